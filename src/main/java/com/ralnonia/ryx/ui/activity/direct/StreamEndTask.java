/*
 * Resets playback when the stream ends. It clears the document drawings, pauses, stops and resets
 * the player, hides the progress and RTC surface views, and shows the teacher panel again.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

class StreamEndTask implements Runnable {

  final PcLivePlayListener listener;

  StreamEndTask(PcLivePlayListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // mFloatingRl is hidden only when a document view exists.
    if (this.listener.activity.docView != null) {
      this.listener.activity.docView.clearDrawInfo();
      this.listener.activity.mFloatingRl.setVisibility(View.GONE);
    }
    this.listener.activity.isTeacherRtcEnabled = false;
    this.listener.activity.livePlayer.pause();
    this.listener.activity.livePlayer.stop();
    this.listener.activity.livePlayer.reset();
    // isPrepared is cleared after reset, so code that checks it treats the player as unprepared
    // until it is set up again.
    this.listener.activity.isPrepared = false;
    this.listener.activity.pcPortraitProgressBar.setVisibility(View.GONE);
      this.listener.activity.surfaceLl.setVisibility(View.GONE);
    this.listener.activity.playerSurface = null;
    this.listener.activity.hideLiveIconAndFloating();
      this.listener.activity.mTeacherLin.setVisibility(View.VISIBLE);

  }
}
