/*
 * Passes a count and type to settingsPop and shows it over contentView; updateSize runs first, so
 * the popup opens with the new values.
 */
package com.ralnonia.ryx.ui.activity.direct;

class UpdateSizeRunnable implements Runnable {
    final PcLivePlayListener listener;

    final int count;

    final int type;

    UpdateSizeRunnable(PcLivePlayListener pcLivePlayListener, int i, int i2) {
        this.listener = pcLivePlayListener;
        this.count = i;
        this.type = i2;
    }

    @Override
    public void run() {
        this.listener.activity.settingsPop.updateSize(count, type);
        this.listener.activity.settingsPop.show(this.listener.activity.contentView);
    }
}
