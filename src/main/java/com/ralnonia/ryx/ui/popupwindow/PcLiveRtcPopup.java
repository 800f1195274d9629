/*
 * Drives a small popup for asking to speak in a live session over RTC. It switches among five
 * layouts: no network, missing permission, apply, applied and connected. Each show re-checks the
 * camera and microphone permissions and the hosting PcLivePlayActivity's network and connection
 * flags to choose the layout and size, then starts a one-second Timer that watches the network and
 * swaps layouts when it changes. Button clicks update the layout, dismiss where needed and pass
 * the action on to the activity. Several paths cast the context directly, so the popup must be
 * built with a PcLivePlayActivity.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bokecc.sdk.mobile.live.DWLive;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PcLiveRtcPopup {

    /**
     * Last network state seen by polling; layouts change only when a poll finds it different, so a
     * steady state causes no repeated work.
     */
    boolean liveActive;
    /**
     * Cancelled before a replacement is scheduled, so repeated shows do not leave several tasks
     * running.
     */
    private TimerTask statusTask;
    /**
     * One listener serves all three action buttons and routes by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_rtc_apply:
                    onApplyClicked();
                    break;

                case R.id.btn_rtc_cancel:
                    onCancelClicked();
                    break;

                case R.id.btn_rtc_hangup:
                    onHangupClicked();
                    break;
            }
        }
    };
    /**
     * Created lazily because stopStatusPolling cancels it, and a cancelled java.util.Timer rejects
     * new tasks.
     */
    private Timer timer;
    /**
     * Attached only to the permission texts whose permission is missing, so tapping one opens the
     * app's system settings page.
     */
    private View.OnClickListener permissionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openAppSettings();
        }
    };

    Context context;
    PopupWindow popupWindow;
    View contentView;
    TextView counterText;
    LinearLayout noNetworkLayout;
    LinearLayout permissionLayout;
    LinearLayout applyLayout;
    LinearLayout appliedLayout;
    LinearLayout connectedLayout;
    TextView cameraPermissionText;
    TextView audioPermissionText;
    Button applyButton;
    Button cancelButton;
    Button hangupButton;
    /**
     * Each is notified, in the order added, every time the window is dismissed.
     */
    ArrayList<DismissListener> dismissListeners = new ArrayList<>();
    /**
     * Both start true and are refreshed by updatePermissionState; startStatusPolling reads them to
     * decide whether the no-network layout may replace the permission layout.
     */
    boolean cameraGranted = true;
    boolean audioGranted = true;

    private void onApplyClicked() {
        // The applied layout is shown before the activity is asked to start, so it appears even
        // when the context is not a PcLivePlayActivity.
        hideAllLayouts();
        appliedLayout.setVisibility(View.VISIBLE);
        if (context instanceof PcLivePlayActivity) {
            PcLivePlayActivity activity = (PcLivePlayActivity) context;
            activity.startRtcSpeak();
        }
    }

    private void onCancelClicked() {
        // Resets to the apply layout before dismissing, then lets the activity withdraw its
        // request.
        showApplyLayout();
        dismissPopup();
        if (context instanceof PcLivePlayActivity) {
            PcLivePlayActivity activity = (PcLivePlayActivity) context;
            activity.cancelApplySpeak();
        }
    }

    /**
     * Picks the one visible layout in priority order: missing permission first, then no network
     * while not connected, then connected, requesting or apply from the activity's flags. A
     * missing permission gets full white text, no drawable and a click listener to settings. A
     * granted one gets dimmed text with a trailing drawable and no listener. It touches views
     * directly, so it must run on the UI thread.
     */
    private void updatePermissionState() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setGrantedStyle(cameraPermissionText);
            cameraGranted = false;
            cameraPermissionText.setOnClickListener(permissionClickListener);
        } else {
            setDeniedStyle(cameraPermissionText);
            cameraPermissionText.setOnClickListener(null);
            cameraGranted = true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            setGrantedStyle(audioPermissionText);
            audioGranted = false;
            audioPermissionText.setOnClickListener(permissionClickListener);
        } else {
            setDeniedStyle(audioPermissionText);
            audioPermissionText.setOnClickListener(null);
            audioGranted = true;
        }
        // A missing permission outranks every network or call state, so the user is sent to fix
        // permissions first.
        if (!audioGranted || !cameraGranted) {
            hideAllLayouts();
            permissionLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Without network and without an active connection only the no-network state is shown
        if (context instanceof PcLivePlayActivity && !((PcLivePlayActivity) context).isNetworkAvailable() && !((PcLivePlayActivity) context).isRtcConnected) {
            showNoNetworkLayout();
            return;
        }
        // From here the context is cast without a check; the fallback order is connected, then
        // requesting, then apply.
        hideAllLayouts();
        if (((PcLivePlayActivity) context).isRtcConnected) {
            connectedLayout.setVisibility(View.VISIBLE);
        } else if (((PcLivePlayActivity) context).isRtcRequesting) {
            appliedLayout.setVisibility(View.VISIBLE);
        } else {
            applyLayout.setVisibility(View.VISIBLE);
        }
    }

    private Intent buildAppSettingsIntent() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from any Context, not only an
        // Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the app details screen by a package URI; older levels name the
        // Settings component directly and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    private void openAppSettings() {
        // Closing the popup also stops polling before the settings screen takes over.
        dismissPopup();
        context.startActivity(buildAppSettingsIntent());
    }

    private void onHangupClicked() {
        // Resets to the apply layout and dismisses, then tells the activity to end speaking.
        showApplyLayout();
        dismissPopup();
        if (context instanceof PcLivePlayActivity) {
            PcLivePlayActivity activity = (PcLivePlayActivity) context;
            activity.endSpeak();
        }
    }

    public PcLiveRtcPopup(Context context) {
        this.context = context;
        initPopup();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void addDismissListener(DismissListener dismissListener) {
        dismissListeners.add(dismissListener);
    }

    /**
     * Seeds liveActive from the current network state, so the first poll reacts only to a real
     * change. When offline, the no-network layout replaces the one chosen by updatePermissionState
     * only if both permissions are granted and no connection is up, which keeps the same priority
     * order.
     */
    private void startStatusPolling() {
        if (null != statusTask) {
            statusTask.cancel();
        }
        if (((PcLivePlayActivity) context).isNetworkAvailable()) {
            liveActive = true;
        } else {
            liveActive = false;
            if (cameraGranted && audioGranted && !((PcLivePlayActivity) context).isRtcConnected) {
                showNoNetworkLayout();
            }
        }
        // Checks the network state every second and switches the shown layout on changes
        statusTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. Getting the network back posts a full layout recompute
                // to the UI thread, while losing it calls showNoNetworkLayout, which posts its own
                // view changes.
                if (((PcLivePlayActivity) context).isNetworkAvailable()) {
                    if (!liveActive) {
                        ((PcLivePlayActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updatePermissionState();
                            }
                        });
                        liveActive = true;
                    }
                } else {
                    if (liveActive) {
                        showNoNetworkLayout();
                        liveActive = false;
                    }
                }
            }
        };
        if (null == timer) {
            timer = new Timer();
        }
        // Delay 0 and period 1000 ms run the first check at once and then once a second until the
        // task or timer is cancelled.
        timer.schedule(statusTask, 0, 1000);
    }

    /**
     * Cancels the task and the timer and drops the timer, so the next startStatusPolling builds a
     * new one. The null checks let it run again after an earlier stop, as happens when
     * dismissPopup and the dismiss listener both call it.
     */
    private void stopStatusPolling() {
        if (null != statusTask) {
            statusTask.cancel();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Posts through runOnUiThread, so it may be called from any thread.
     */
    public void showApplyLayout() {
        ((PcLivePlayActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAllLayouts();
                applyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Every show path calls this first, so only the layout made visible next stays on screen.
     */
    void hideAllLayouts() {
        noNetworkLayout.setVisibility(View.GONE);
        permissionLayout.setVisibility(View.GONE);
        applyLayout.setVisibility(View.GONE);
        appliedLayout.setVisibility(View.GONE);
        connectedLayout.setVisibility(View.GONE);
    }

    /**
     * Changes views without posting, so callers must already be on the UI thread.
     */
    public void showConnectedLayout() {
        hideAllLayouts();
        connectedLayout.setVisibility(View.VISIBLE);
    }

    public void showNoNetworkLayout() {
        // Closes the camera on the calling thread, which may be the polling thread, before posting
        // the layout switch.
        DWLive.getInstance().closeCamera();
        ((PcLivePlayActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAllLayouts();
                noNetworkLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showAtAnchor(View anchor, int offsetX, int offsetY) {
        // The permission check runs first because it also decides the size: 158 by 101 dp when
        // both permissions are granted, 187 by 134 dp for the larger permission layout.
        updatePermissionState();
        if (cameraGranted && audioGranted) {
            popupWindow.setWidth(DensityUtils.dip2px(context, 158));
            popupWindow.setHeight(DensityUtils.dip2px(context, 101));

        } else {
            popupWindow.setWidth(DensityUtils.dip2px(context, 187));
            popupWindow.setHeight(DensityUtils.dip2px(context, 134));
        }
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable are set after showing, so update() is needed to apply
        // them to the visible window.
        popupWindow.update();
        // Polling starts only once the window is shown and stops again on dismissal.
        startStatusPolling();
    }

    /**
     * Generic, so callers can assign the result to the view type they need without a cast.
     */
    public <T extends View> T findView(View contentView, int resId) {
        return contentView.findViewById(resId);
    }


    /**
     * Must run before anything reads the layout, button or text fields; initPopup calls it right
     * after inflating.
     */
    void bindViews() {
        noNetworkLayout = findView(contentView, R.id.ll_rtc_no_network);
        permissionLayout = findView(contentView, R.id.ll_rtc_permission);
        applyLayout = findView(contentView, R.id.ll_rtc_apply);
        appliedLayout = findView(contentView, R.id.ll_rtc_applyed);
        connectedLayout = findView(contentView, R.id.ll_rtc_connected);

        applyButton = findView(contentView, R.id.btn_rtc_apply);
        applyButton.setOnClickListener(clickListener);

        cancelButton = findView(contentView, R.id.btn_rtc_cancel);
        cancelButton.setOnClickListener(clickListener);

        hangupButton = findView(contentView, R.id.btn_rtc_hangup);
        hangupButton.setOnClickListener(clickListener);

        counterText = findView(contentView, R.id.tv_rtc_counter);
        cameraPermissionText = findView(contentView, R.id.rtc_camera_permission);
        audioPermissionText = findView(contentView, R.id.rtc_audio_permission);
    }

    void initPopup() {
        popupWindow = new PopupWindow(context);
        // Inflated with a null parent; the 158 by 101 dp size set below is overridden by
        // showAtAnchor on each show.
        contentView = LayoutInflater.from(context).inflate(R.layout.live_rtc_layout, null);
        bindViews();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(DensityUtils.dip2px(context, 158));
        popupWindow.setHeight(DensityUtils.dip2px(context, 101));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, including a tap outside, stops polling and notifies the listeners.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopStatusPolling();
                if (dismissListeners.size() > 0) {
                    for (DismissListener dismissListener : dismissListeners) {
                        dismissListener.onDismiss();
                    }
                }
            }
        });
    }

    public void setCounter(int seconds) {
        // Example: 125 seconds becomes 2 minutes and 5 seconds, shown as 02:05 after a fixed
        // label.
        String talkTime = formatTalkTime(seconds);
        counterText.setText(talkTime);
    }

    private String formatTalkTime(int seconds) {
        // Minutes are not carried into hours, so 3725 seconds gives 62:05.
        int minutes = seconds / 60;
        int left = seconds % 60;
        return "\u8bed\u97f3\u8fde\u9ea6\u4e2d: " + padTwoDigits(minutes) + ":" + padTwoDigits(left);
    }

    private String padTwoDigits(int value) {
        // Only single digits are padded: 7 becomes 07, 12 stays 12, and 100 stays three digits.
        if (value > 9) {
            return String.valueOf(value);
        } else {
            return String.valueOf("0" + value);
        }
    }

    /**
     * updatePermissionState applies this to a permission that is not granted: opaque white text
     * and no drawable.
     */
    private void setGrantedStyle(TextView textView) {
        textView.setTextColor(Color.argb(255, 255, 255, 255));
        textView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Applied to a granted permission: white text at alpha 102 of 255 with a drawable on the
     * right. setBounds is required because setCompoundDrawables draws nothing without bounds.
     */
    private void setDeniedStyle(TextView textView) {
        textView.setTextColor(Color.argb(102, 255, 255, 255));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.line_btn_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(10);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
        // Polling is stopped here as well as in the dismiss listener; when offline, the layout is
        // then reset to apply.
        stopStatusPolling();
        if (!((PcLivePlayActivity) context).isNetworkAvailable()) {
            showApplyLayout();
        }
    }

    /**
     * Callback run after each dismissal of the popup window.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
