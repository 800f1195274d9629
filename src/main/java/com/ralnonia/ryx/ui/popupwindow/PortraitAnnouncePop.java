/*
 * Shows an announcement in a portrait popup built on BaseAnimPopup. This class supplies the layout
 * id and the AnimationFactory show and dismiss animations. initView wires the close icon to an
 * animated dismiss and finds the content text view. setAnnounceContent fills that view with HTML
 * or a placeholder. After the next layout, it keeps the scrollbar permanently visible when the
 * text runs past three lines.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

public class PortraitAnnouncePop extends BaseAnimPopup {

    ImageView closeButton;
    TextView contentText;

    private Button confirmButton, cancelButton;
    private TextView titleView;
    private boolean dismissed = false;

    public PortraitAnnouncePop(Context context) {
        super(context);
    }

    public PortraitAnnouncePop(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * Needs initView to have run first, since contentText is assigned there. Resetting the scroll
     * position means a reused popup starts at the top.
     */
    public void setAnnounceContent(String announceContent) {
        contentText.scrollTo(0, 0);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Null or empty input shows a fixed placeholder; any other input is parsed as HTML.
        if (TextUtils.isEmpty(announceContent)) {
            contentText.setText("暂无公告");
        } else {
            contentText.setText(Html.fromHtml(announceContent));
        }

        // Keep the scrollbar visible once the text is long enough to scroll
        contentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The line count is only known after layout, hence the listener. Example: five
                // lines keep the scrollbar always visible, while two lines let it fade.
                if (contentText.getLineCount() > 3) {
                    contentText.setScrollbarFadingEnabled(false);
                } else {
                    contentText.setScrollbarFadingEnabled(true);
                }

                // Removing itself makes the check run once per call. Without it, every later
                // layout would repeat the check, and each call would stack another listener.
                contentText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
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
        return R.layout.announce_pc_portrait_layout;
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
