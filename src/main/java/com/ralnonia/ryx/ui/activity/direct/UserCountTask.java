/*
 * Pushes the online viewer count to both the landscape and the portrait view managers, so either
 * orientation shows the current value.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UserCountTask implements Runnable {

  final PcLivePlayListener listener;

  final int count;

  UserCountTask(PcLivePlayListener listener, int count) {
    this.listener = listener;
    this.count = count;
  }

  @Override
  public void run() {
    this.listener.activity.landscapeViewManager.setOnlineCount(count);
    this.listener.activity.portraitViewManager.setOnlineCount(count);
  }
}
