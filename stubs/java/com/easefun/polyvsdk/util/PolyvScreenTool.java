// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowManager;

public class PolyvScreenTool {

    /**
     * Hides the status bar in landscape and shows it in portrait.
     */
    public static void reSetStatusBar(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
