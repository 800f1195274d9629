/*
 * Sends one list update to both orientation managers on the UI thread, each getting the same type,
 * item list and player surface.
 */
package com.ralnonia.ryx.ui.activity.direct;

import java.util.List;

class UpdateListsRunnable implements Runnable {
    final PcLivePlayListener listener;

    final int type;

    final List items;

    UpdateListsRunnable(PcLivePlayListener pcLivePlayListener, int i, List list) {
        this.listener = pcLivePlayListener;
        this.type = i;
        this.items = list;
    }

    @Override
    public void run() {
        PcLivePlayActivity pcLivePlayActivity = this.listener.activity;
        // Landscape is updated first, then portrait, so both hold the same list whichever
        // orientation is active.
        pcLivePlayActivity.landscapeViewManager.updateList(type, items, pcLivePlayActivity.playerSurface);
        PcLivePlayActivity pcLivePlayActivity2 = this.listener.activity;
        pcLivePlayActivity2.portraitViewManager.updateList(type, items, pcLivePlayActivity2.playerSurface);
    }
}
