/*
 * Decides the first screen after launch. loadData either shows the consent dialog or, once consent
 * is stored, asks the presenter for the ad. The presenter answers with showAd or
 * showAdPlaceholder, which both start a two-second timer, or with closeAd, which leaves at once.
 * Every way out goes through openNext, which the leaving flag lets run only once, and which picks
 * the guide or the main screen by the first-open flag.
 */
package com.ralnonia.ryx.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.config.AppConstants;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.AdContract;
import com.ralnonia.ryx.dialog.ProtocolDialog;
import com.ralnonia.ryx.entity.AdInfo;
import com.ralnonia.ryx.presenter2.SplashPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.AdBannerAdapter;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

/**
 * The launcher. On first run the consent dialog comes first: only agreeing goes on (and lets the
 * SDKs start); disagreeing closes the app. Then the cached splash ad, or its placeholder, shows for
 * a moment, then the guide on first open, else the main screen. Tapping the ad opens the screen
 * its type names, as a banner does.
 */
public class SplashActivity extends BaseActivity<AdContract.Presenter> implements AdContract.View {
    /**
     * How long the ad or placeholder stays before openNext runs.
     */
    private static final long SHOW_MILLIS = 2000;

    XImageView2 adView;
    TextView versionView;

    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            openNext();
        }
    };
    /**
     * Set by the first openNext, so a tap, the timer and closeAd cannot open a second screen.
     */
    private boolean leaving;

    @Override
    public AdContract.Presenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_splash);
        setTitleBarVisible(false);
        adView = findViewById(R.id.iv_splash_ad);
        versionView = findViewById(R.id.tv_version);
    }

    @Override
    public void loadData() {
        // Consent defaults to false, so the dialog appears until the flag is stored as true.
        if (PreferencesUtils.getBoolean(this, AppConstants.agreeProtocol, false)) {
            mPresenter.loadAd();
            return;
        }
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.setProtocolListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onAgree() {
                // These two init calls run before loadAd, and only after the user agrees.
                RyxApplication.getInstance().initPgyerSdk();
                RyxApplication.getInstance().initDeviceAndApp();
                mPresenter.loadAd();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showAd(final AdInfo ad) {
        adView.setImageUrl(ad.getImageUrl());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openNext starts the guide or main screen first; the ad's screen, started after
                // it, opens on top.
                openNext();
                AdBannerAdapter.openAd(SplashActivity.this, ad);
            }
        });
        handler.postDelayed(next, SHOW_MILLIS);
    }

    @Override
    public void showAdPlaceholder() {
        adView.setPlaceholderImage(R.mipmap.splash_placeholder);
        // Removing first makes a repeat call restart the two seconds instead of queueing a second
        // run.
        handler.removeCallbacks(next);
        handler.postDelayed(next, SHOW_MILLIS);
    }

    @Override
    public void openAdLink(String appNameAndVersion) {
        // Only sets versionView's text.
        versionView.setText(appNameAndVersion);
    }

    @Override
    public void closeAd() {
        openNext();
    }

    private void openNext() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Drops the pending timer so it does not fire after leaving.
        handler.removeCallbacks(next);
        if (PreferencesUtils.getBoolean(this, AppConstants.firstOpen, true)) {
            Navigator.getInstance().openGuide(this);
        } else {
            Navigator.getInstance().openMain(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a timer still pending, so the handler does not run openNext once the activity is
        // gone.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
