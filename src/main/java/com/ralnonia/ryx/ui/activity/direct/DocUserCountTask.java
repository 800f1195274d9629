/*
 * Pushes a new viewer count to both the landscape and portrait view managers, so either
 * orientation shows the same number when it becomes visible.
 */
package com.ralnonia.ryx.ui.activity.direct;

class DocUserCountTask implements Runnable {

    final LiveEventListener listener;
    final int count;

    DocUserCountTask(LiveEventListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    @Override
    public void run() {
        listener.activity.landscapeViewManager.setUserCount(count);
        listener.activity.portraitViewManager.setUserCount(count);
    }
}
