/*
 * Shows one ad page in a WebView and lets the user share it. initTitleBar takes the ad id from the
 * "id" extra, and closes the page if it is missing. showAd receives the presenter's AdJson, keeps
 * it in adJson and loads its page. The share icon opens a popup. An IdRequest event then picks the
 * share channel, and an IndexedRequest event reports the outcome as a toast. adJson stays null
 * until showAd runs, and both share paths check it.
 */
package com.ralnonia.ryx.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.LoginContract;
import com.ralnonia.ryx.entity.jsonObject.AdJson;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.presenter2.ProfilePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.popupwindow.CourseDetailsSharePop;
import com.ralnonia.ryx.utils.ShareUtils;

import org.greenrobot.eventbus.Subscribe;

public class AdActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Ad id from the "id" extra, returned to the contract through getId. It stays null when the
     * page is closed for lack of the extra.
     */
    String id;
    /**
     * Null until showAd runs. It is the source of the title, content and relative url used for
     * sharing.
     */
    private AdJson adJson;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.content)
    WebView webView;
    /**
     * A new popup is built on each share tap. listenShare dismisses the current one.
     */
    CourseDetailsSharePop sharePop;

    /**
     * Address last loaded into the WebView, set in showAd.
     */
    private String url;

    @Override
    public void loadData() {
        // Uses the id read in initTitleBar. The AdJson result is handled in showAd.
        mPresenter.loadAd(id);
    }

    @Override
    public void initTitleBar() {
        showTitleBar(true);
        showBackButton(true);
        showTitle(true, "活动详情");
        showRightIcon(true, R.mipmap.fenxiang_01);
        Bundle bundle = getIntent().getExtras();
        // Without extras or without the "id" key, the page is closed. The share listener below is
        // still installed.
        if (bundle != null && bundle.containsKey("id")) {
            String id = bundle.getString("id");
            this.id = id;
        } else {
            closePage();
        }
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onRightClick() {
                // Sharing does nothing until showAd has stored the ad, because listenShare
                // needs its title, content and url.
                if (adJson == null)
                    return;
                sharePop = new CourseDetailsSharePop(mContext);
                sharePop.showAtBottom(ll_main);
            }
        });


    }

    @Override
    public void initData() {
        reload();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void initListener() {

        // JavaScript is on and caching follows the normal HTTP rules, so ad pages that rely on
        // scripts still work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        WebSettings webSettings = webView.getSettings();
        // Single-column layout together with a wide viewport and overview mode fits the page to
        // the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Zoom is turned off both as on-screen controls and as gesture support, so the fitted
        // width stays fixed.
        webSettings.setBuiltInZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // UTF-8 is used for pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    @Subscribe
    public void listenShare(IdRequest event) {
        // The popup is closed first, so it disappears for every channel id, even when the ad is
        // not loaded.
        sharePop.dismiss();
        if (adJson == null) {
            ToastUtils.show("数据加载错误，请重新进入再试");
            return;
        }
        String content = adJson.getAd().getContent();
        String title = adJson.getAd().getTitle();
        // This is the same link that showAd loads: the fixed host plus the ad's relative url.
        String url = "http://m.learning.example" + adJson.getAd().getUrl();
        // Ids 0 to 3 select WeChat, Moments, QQ and Weibo. Any other id only closes the popup.
        switch (event.getId()) {
            case 0:
                ShareUtils.shareToWeixin(this, title, content, url);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, content, url);
                break;
            case 2:
                ShareUtils.shareToQQ(this, title, content, url);
                break;
            case 3:
                ShareUtils.shareToSina(this, title, content, url);
                break;
        }
    }

    /**
     * Index 2 means success, 3 failure and 4 cancel. Any other index shows nothing.
     */
    @Subscribe
    public void listenShareResult(IndexedRequest event) {

        switch (event.getIndex()) {
            case 2:
                showCustomToast("分享成功");
                break;
            case 3:
                showCustomToast("分享失败");
                break;
            case 4:
                showCustomToast("分享取消");
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_ad);
    }

    @Override
    public ProfilePresenter createPresenter() {
        // mPresenter is a ProfilePresenter bound to this view, and loadAd is called on it.
        return new ProfilePresenter(this);
    }

    @Override
    public void showAd(Object result) {
        // The result must be an AdJson, or the cast throws ClassCastException.
        adJson = (AdJson) result;
        url = "http://m.learning.example" + adJson.getAd().getUrl();
        webView.loadUrl(url);
        Logger.info("网址", url);

    }
}
