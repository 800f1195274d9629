/*
 * Drives a drop-down connect panel built from one inflated layout with five sibling sections, of
 * which showOnly keeps exactly one visible. The constructor wires the apply, cancel, hang-up and
 * both permission buttons, sizes the window and starts on the apply section. Each call to show
 * checks the camera and microphone permissions again and reads the page's rtcConnected,
 * isNetworkAvailable and rtcRequesting, so the section matches the current state rather than the
 * last click. Every dismissal, whether by button, outside tap or back, goes through the window's
 * own listener to the single DismissListener.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayDocActivity;
import com.ralnonia.ryx.utils.DensityUtils;

/**
 * The voice-connect (连麦) panel of the document live page, dropped down from the hand icon. It
 * shows one state at a time: camera or microphone permission missing (a tap opens the app's
 * settings), no network, apply, applied (cancel) or connected (hang up). The buttons call the
 * page, which must be a PcLivePlayDocActivity.
 */
public class ConnectPopup {

    public interface DismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final View noNetworkLayout;
    private final View permissionLayout;
    private final View applyLayout;
    private final View appliedLayout;
    private final View connectedLayout;
    /**
     * The only mutable field. While it is null, dismissals are not reported to anyone.
     */
    private DismissListener dismissListener;

    public ConnectPopup(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_rtc_layout, null);
        noNetworkLayout = contentView.findViewById(R.id.ll_rtc_no_network);
        permissionLayout = contentView.findViewById(R.id.ll_rtc_permission);
        applyLayout = contentView.findViewById(R.id.ll_rtc_apply);
        appliedLayout = contentView.findViewById(R.id.ll_rtc_applyed);
        connectedLayout = contentView.findViewById(R.id.ll_rtc_connected);
        // The panel switches to the applied section before the page is asked to connect, and the
        // window stays open. If the context is not a PcLivePlayDocActivity, only the view changes.
        contentView.findViewById(R.id.btn_rtc_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnly(appliedLayout);
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity) context).startVoiceConnect();
                }
            }
        });
        contentView.findViewById(R.id.btn_rtc_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel resets to apply before it closes. A later show whose context is not a
                // PcLivePlayDocActivity picks no section, so without this reset it would reopen on
                // the stale applied section.
                showApplyLayout();
                dismiss();
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity) context).cancelApplySpeak();
                }
            }
        });
        contentView.findViewById(R.id.btn_rtc_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same reset-then-dismiss order as cancel, so after hanging up the
                // panel reopens ready to apply.
                showApplyLayout();
                dismiss();
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity) context).disconnectSpeak();
                }
            }
        });
        // Both permission rows share this listener. It closes the panel and then opens this app's
        // details page in the system settings. FLAG_ACTIVITY_NEW_TASK lets startActivity work when
        // the context is not an Activity.
        View.OnClickListener openSettings = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        contentView.findViewById(R.id.rtc_camera_permission).setOnClickListener(openSettings);
        contentView.findViewById(R.id.rtc_audio_permission).setOnClickListener(openSettings);

        // 158 by 101 dp is the size for every section except permission. The last argument makes
        // the window focusable, so back and outside taps reach it.
        popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(context, 158), DensityUtils.dip2px(context, 101), true);
        // A non-null background together with outside-touchable lets a tap outside close the
        // window, including on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // This fires on every dismissal path, including the dismiss calls inside the button
        // handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        showApplyLayout();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Drops the panel down from the anchor, offset by x and y, in the state that fits the
     * permissions, the network and the page's connect state. The permission state needs the
     * bigger size.
     */
    public void show(ImageView anchor, int x, int y) {
        // Both permissions must be granted. If either one is missing, the permission section is
        // shown whatever the connection or network state.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            showOnly(permissionLayout);
            popupWindow.setWidth(DensityUtils.dip2px(context, 187));
            popupWindow.setHeight(DensityUtils.dip2px(context, 134));
        } else {
            // The size is reset on every show, because an earlier permission state may have
            // enlarged the window.
            popupWindow.setWidth(DensityUtils.dip2px(context, 158));
            popupWindow.setHeight(DensityUtils.dip2px(context, 101));
            // The order of checks matters: a live connection beats a lost network, so a connected
            // user can still hang up offline. A lost network beats a pending request. A context of
            // another type keeps whatever section was last set.
            if (context instanceof PcLivePlayDocActivity) {
                PcLivePlayDocActivity activity = (PcLivePlayDocActivity) context;
                if (activity.rtcConnected) {
                    showOnly(connectedLayout);
                } else if (!activity.isNetworkAvailable()) {
                    showOnly(noNetworkLayout);
                } else if (activity.rtcRequesting) {
                    showOnly(appliedLayout);
                } else {
                    showOnly(applyLayout);
                }
            }
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * Puts the panel back to its first state, ready for a new application.
     */
    public void showApplyLayout() {
        showOnly(applyLayout);
    }

    /**
     * Each section is compared by identity with the argument, so passing any view other than these
     * five hides all of them.
     */
    private void showOnly(View layout) {
        noNetworkLayout.setVisibility(layout == noNetworkLayout ? View.VISIBLE : View.GONE);
        permissionLayout.setVisibility(layout == permissionLayout ? View.VISIBLE : View.GONE);
        applyLayout.setVisibility(layout == applyLayout ? View.VISIBLE : View.GONE);
        appliedLayout.setVisibility(layout == appliedLayout ? View.VISIBLE : View.GONE);
        connectedLayout.setVisibility(layout == connectedLayout ? View.VISIBLE : View.GONE);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    public boolean isPopupShown() {
        return isShowing();
    }

    /**
     * This does nothing when the window is already hidden, so the button handlers can call it
     * safely.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void dismissPopup() {
        dismiss();
    }
}
