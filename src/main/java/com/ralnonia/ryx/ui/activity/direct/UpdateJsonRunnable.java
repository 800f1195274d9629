/*
 * Hands a JSON result to settingsPop and shows it over contentView; the result is set before
 * showing, so the popup appears with the new data.
 */
package com.ralnonia.ryx.ui.activity.direct;

import org.json.JSONObject;

class UpdateJsonRunnable implements Runnable {
    final PcLivePlayListener listener;

    final JSONObject json;

    UpdateJsonRunnable(PcLivePlayListener pcLivePlayListener, JSONObject jSONObject) {
        this.listener = pcLivePlayListener;
        this.json = jSONObject;
    }

    @Override
    public void run() {
        this.listener.activity.settingsPop.updateResult(this.json);
        this.listener.activity.settingsPop.show(this.listener.activity.contentView);
    }
}
