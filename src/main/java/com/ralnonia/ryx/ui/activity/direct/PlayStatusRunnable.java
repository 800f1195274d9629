/*
 * Applies a player state change to the live page's views on the UI thread. PREPARING shows the
 * teacher placeholder and hides the progress bar, title, live icon and floating window, while
 * PLAYING does the reverse and may show the document. Any other status changes nothing.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;

class PlayStatusRunnable implements Runnable {

    final PcLivePlayListener listener;

    final DWLive.PlayStatus status;

    PlayStatusRunnable(PcLivePlayListener pcLivePlayListener, DWLive.PlayStatus playStatus) {
        this.listener = pcLivePlayListener;
        this.status = playStatus;
    }

    @Override
    public void run() {
        switch (status) {
            case PREPARING:
                // isPrepared stays false until PLAYING arrives, and this case clears it again.
                this.listener.activity.isPrepared=false;
                this.listener.activity.pcPortraitProgressBar.setVisibility(View.GONE);
                this.listener.activity.mTeacherLin.setVisibility(View.VISIBLE);
                this.listener.activity.mRightLayout.setVisibility(View.VISIBLE);
                this.listener.activity.mpicLayout.setVisibility(View.VISIBLE);
                this.listener.activity.mTitle.setVisibility(View.INVISIBLE);
                this.listener.activity.hideLiveIcon();
                this.listener.activity.hideFloating();
                return;
            case PLAYING:
                this.listener.activity.hideRtcViews();
                this.listener.activity.isPrepared=true;
                this.listener.activity.pcPortraitProgressBar.setVisibility(View.VISIBLE);
                this.listener.activity.mTeacherLin.setVisibility(View.GONE);
                this.listener.activity.mpicLayout.setVisibility(View.VISIBLE);
                this.listener.activity.mTitle.setVisibility(View.VISIBLE);
                // docView can be null, and only a non-null one is made visible.
                if (this.listener.activity.docView != null) {
                    this.listener.activity.docView.setVisibility(View.VISIBLE);
                }
                this.listener.activity.surfaceLl.setVisibility(View.VISIBLE);
                // The floating document window, the document layout and the switch icon appear
                // only when the template's pdf view value equals pdfViewType; otherwise they are
                // left as they were.
                if (this.listener.activity.pdfViewType.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
                    this.listener.activity.mFloatingRl.setVisibility(View.VISIBLE);
                    this.listener.activity.docLayout.setVisibility(View.VISIBLE);
                    this.listener.activity.showSwitchIcon();
                    return;
                }
                return;
        }
    }
}
