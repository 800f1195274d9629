package com.ralnonia.ryx.utils.screen;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * Screen state of a video page: landscape plays full screen, portrait keeps the status bar.
 */
public class ActivityScreenUtils {
    private ActivityScreenUtils() {
        throw new AssertionError();
    }

    /**
     * Matches the window to the current orientation: full screen (no status bar) in landscape,
     * status bar shown in portrait.
     */
    public static void initScreen(Activity activity) {
        if (isLandscape(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
