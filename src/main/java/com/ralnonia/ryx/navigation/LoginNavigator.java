package com.ralnonia.ryx.navigation;

import android.app.Activity;

import com.ralnonia.ryx.account.Navigator;

/**
 * Entry points for pages that need a login or a permission first. The screens are opened through
 * Navigator.
 */
public class LoginNavigator {

    public static LoginNavigator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LoginNavigator() {
    }

    /**
     * Opens PermissionsActivity for the permissions. The answer comes back in the activity's
     * onActivityResult under requestCode: PermissionsActivity.RESULT_CANCEL (0) when all are held,
     * RESULT_DENIED (1) when the user refused.
     */
    public void checkPermission(Activity activity, int requestCode, String[] permissions) {
        Navigator.getInstance().requestPermissions(activity, requestCode, permissions);
    }

    public void toLogin(Activity activity) {
        Navigator.getInstance().openLogin(activity);
    }

    private static class SingletonHolder {
        private static final LoginNavigator INSTANCE = new LoginNavigator();
    }
}
