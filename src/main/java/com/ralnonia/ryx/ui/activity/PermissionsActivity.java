/*
 * Checks and requests a set of runtime permissions on behalf of another activity and reports back
 * through the activity result. startForResult puts the permission array into the intent, and
 * onCreate throws if that extra is missing. Each onResume re-checks the permissions: it finishes
 * with RESULT_CANCEL when all are held, and otherwise shows a rationale dialog for three known
 * sets or requests the rest directly. A denial shows a dialog offering app settings or quitting
 * with RESULT_DENIED. The permissionsGranted flag skips the one onResume that follows a denial, so
 * the check runs again when the user returns from settings.
 */
package com.ralnonia.ryx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;

import java.util.Arrays;

public class PermissionsActivity extends AppCompatActivity {

    /**
     * Returned when every requested permission is held, so callers must treat it as success.
     */
    public static final int RESULT_CANCEL = 0;
    /**
     * Returned when the user refuses, either in the rationale dialog or in the denied dialog.
     */
    public static final int RESULT_DENIED = 1;

    private static final int REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";
    private static final String PACKAGE_SCHEME = "package:";

    private PermissionHelper permissionHelper;

    /**
     * Starts as true so the first onResume runs the check; onRequestPermissionsResult sets it to
     * false on a denial to skip the next check once.
     */
    private boolean permissionsGranted;

    private void finishWithCancel() {
        setResult(RESULT_CANCEL);
        finish();
    }

    private String[] getRequestedPermissions() {
        Intent intent = getIntent();
        // onCreate has already ensured this extra exists, so the array is not null here.
        String[] permission = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        return permission;
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        // Quitting returns RESULT_DENIED to the caller.
        builder.setNegativeButton(R.string.permission_quit, (dialog, which) -> {
            setResult(RESULT_DENIED);
            finish();
        });
        // The settings button keeps this screen open, so the check runs again in onResume when the
        // user comes back.
        builder.setPositiveButton(R.string.permission_settings, (dialog, which) -> {
            openAppSettings();
        });
        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens the settings page for this app.
        Uri uri = Uri.parse(PACKAGE_SCHEME + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The caller gets the answer in onActivityResult with the requestCode it passed here.
     */
    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        permissionHelper = new PermissionHelper(this);
        // The helper is created here because onResume uses it and always runs after onCreate.
        permissionsGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults means the request was interrupted, so it does not count as
        // granted.
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && allGranted(grantResults)) {
            permissionsGranted = true;
            finishWithCancel();
        } else {
            permissionsGranted = false;
            showPermissionDeniedDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (permissionsGranted) {
            String[] permissions = getRequestedPermissions();
            boolean isDenied = permissionHelper.lacksPermissions(permissions);
            if (isDenied) {
                // Arrays.equals compares content and order, so a known set given in a different
                // order is requested without a rationale.
                if (Arrays.equals(permissions, RyxApplication.callPhonePermissions)) {
                    showRationaleDialog("使用拨号咨询、联系客服功能，需要您同意使用拨打电话功能", permissions);
                } else if (Arrays.equals(permissions, RyxApplication.cameraAndStoragePermissions)) {
                    showRationaleDialog("使用更换头像功能需要您授予拍照和文件存取权限", permissions);
                } else if (Arrays.equals(permissions, RyxApplication.storagePermissions)) {
                    showRationaleDialog("下载数据需要您同意授予文件存取权限", permissions);
                } else {
                    requestPermissions(permissions);
                }
            } else {
                finishWithCancel();
            }
        } else {
            // Resetting the flag makes the next onResume, for example after returning from
            // settings, check again.
            permissionsGranted = true;
        }
    }

    private void showRationaleDialog(String message, final String[] permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.hint);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.Deny, (dialog, which) -> {
            setResult(RESULT_DENIED);
            finish();
        });
        builder.setPositiveButton(R.string.Allow, (dialog, which) -> {
            requestPermissions(permissions);
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    /**
     * Returns false on the first denied result; an empty array returns true, which is why the
     * caller also checks the length.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

}
