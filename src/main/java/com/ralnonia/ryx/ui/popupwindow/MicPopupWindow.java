package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

/**
 * Tells the viewer that the teacher published a questionnaire. The questionnaire the SDK hands
 * over carries no questions, so there is nothing to fill in: the popup is never submitted, and
 * the page shows its "questionnaire ended" notice when the teacher stops it while this is open.
 */
public class MicPopupWindow extends LiveNoticePop {

    private QuestionnaireInfo questionnaire;

    public MicPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        titleText.setText("问卷");
        contentText.setText("讲师发布了一份问卷");
        button.setText("关闭");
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
