/*
 * Shows an announcement in a popup built on BaseAnimPopup. This class gives BaseAnimPopup its
 * landscape layout id and the show and dismiss animations from AnimationFactory. In initView it
 * wires the close icon to an animated dismiss and finds the content text view. setAnnounceContent
 * then fills that view with HTML or a placeholder.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

public class LandscapeAnnouncePop extends BaseAnimPopup {

    ImageView closeButton;
    TextView contentText;

    private Button confirmButton, cancelButton;
    private TextView titleView;
    private boolean dismissed = false;

    public LandscapeAnnouncePop(Context context) {
        super(context);
    }

    public LandscapeAnnouncePop(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Needs initView to have run first, since contentText is assigned there. The movement method
     * makes the text scroll within its own bounds, and scrollTo(0, 0) returns a reused popup to
     * the top.
     */
    public void setAnnounceContent(String announceContent) {
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentText.scrollTo(0, 0);

        // Null or empty input shows a fixed placeholder; any other input is parsed as HTML.
        if (TextUtils.isEmpty(announceContent)) {
            contentText.setText("暂无公告");
        } else {
            contentText.setText(Html.fromHtml(announceContent));
        }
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
        return R.layout.announce_landscape_layout;
    }

    @Override
    protected void initView() {
        closeButton = (ImageView) findView(R.id.announce_popup_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithAnimation();
            }
        });

        contentText = (TextView) findView(R.id.tv_announce_content);
    }

    /**
     * isShown is true only when the icon and all its ancestors are visible and attached to a
     * window.
     */
    public boolean isCloseButtonShown() {
        return closeButton.isShown();
    }
}
