/*
 * Applies a live play status to the activity's layout on the UI thread, setting its liveEnded and
 * docEnabled flags and the visibility of its panels; PLAYING and PREPARING are handled, and any
 * other status changes nothing.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;

class PlayStatusTask implements Runnable {
	final LiveEventListener listener;

	final DWLive.PlayStatus status;

	PlayStatusTask(final LiveEventListener listener, final DWLive.PlayStatus status) {
		this.listener = listener;
		this.status = status;
	}

	@Override
	public void run() {
		switch (status) {
			case PLAYING:
				listener.activity.hideRtcViews();
				listener.activity.liveEnded = true;
		        listener.activity.pcPortraitProgressBar.setVisibility(View.VISIBLE);
		        listener.activity.mTeacherLin.setVisibility(View.GONE);
				listener.activity.mpicLayout.setVisibility(View.VISIBLE);
				listener.activity.mTitle.setVisibility(View.VISIBLE);

				// autoRotateOn makes the first PLAYING toggle the document view once; clearing it
				// stops later PLAYING events from toggling it again.
				if (listener.activity.autoRotateOn) {
					listener.activity.toggleDocView();
					listener.activity.autoRotateOn = false;
				}

				if (listener.activity.docView != null) {
					listener.activity.docView.setVisibility(View.VISIBLE);
				}

				listener.activity.surfaceLl.setVisibility(View.VISIBLE);
				// The floating area, doc layout and live icon are shown, and docEnabled set, only
				// when templateFlag equals the template's pdfView value.
				if (listener.activity.templateFlag.equals(DWLive.getInstance().getTemplateInfo().getPdfView())) {
					listener.activity.mFloatingRl.setVisibility(View.VISIBLE);
					listener.activity.docLayout.setVisibility(View.VISIBLE);
		            listener.activity.showLiveIcon();
					listener.activity.docEnabled = true;
				}
				break;
			case PREPARING:
				// PREPARING reverses much of PLAYING: it hides the progress bar, live icon and
				// floating layout, shows the teacher panel, and clears docEnabled.
				listener.activity.liveEnded = false;
				listener.activity.pcPortraitProgressBar.setVisibility(View.GONE);
				listener.activity.mTeacherLin.setVisibility(View.VISIBLE);
				listener.activity.mRightLayout.setVisibility(View.VISIBLE);
				listener.activity.mpicLayout.setVisibility(View.VISIBLE);
				listener.activity.mTitle.setVisibility(View.INVISIBLE);
				listener.activity.hideLiveIcon();
				listener.activity.hideFloatingLayout();
				listener.activity.docEnabled = false;
				break;
			default:
				break;
		}
	}
}
