package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * Tells the viewer that the teacher published a questionnaire. The questionnaire the SDK hands
 * over carries no questions, so there is nothing to fill in: the popup is never submitted, and
 * the page shows its "questionnaire ended" notice when the teacher stops it while this is open.
 */
public class MicPopupWindow extends BaseAnimPopup {

    private QuestionnaireInfo questionnaire;

    public MicPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    protected Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_notice_pop;
    }

    @Override
    protected void initView() {
        TextView title = findView(R.id.live_pop_title);
        title.setText("问卷");
        TextView content = findView(R.id.live_pop_content);
        content.setText("讲师发布了一份问卷");
        TextView button = findView(R.id.live_pop_button);
        button.setText("关闭");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        };
        button.setOnClickListener(close);
        findView(R.id.live_pop_close).setOnClickListener(close);
    }

    public void setQuestionnaire(QuestionnaireInfo questionnaire) {
        this.questionnaire = questionnaire;
    }

    public boolean isSubmitted() {
        return false;
    }

    public boolean isCompleted() {
        return isSubmitted();
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
