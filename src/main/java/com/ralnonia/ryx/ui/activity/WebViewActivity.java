/*
 * Opens a web page whose address comes from the url intent extra and keeps every link the page
 * follows inside the same WebView. PageClient shows a loading indicator when a page starts and
 * hides it when it finishes. It shows a toast on load errors reported with a WebResourceRequest.
 * The screen has no presenter and loads nothing in loadData; initTitleBar must set url before
 * initView passes it to loadUrl.
 */
package com.ralnonia.ryx.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

/**
 * @desc: WebView页面
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.content)
    WebView webView;

    /**
     * Set from the extras in initTitleBar; stays null if the url extra is missing.
     */
    String url;

    @Override
    public void loadData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initTitleBar() {
        showNavBar(true);
        showNavLeft(true);
        setNavTitle(true, "活动详情");

        // The url is required; a missing one calls closePage. Without a title (openWebView sends
        // none) the page keeps 活动详情.
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey("url")) {
            url = args.getString("url");
        } else {
            closePage();
        }
        if (args != null && args.containsKey("title")) {
            setNavTitle(true, args.getString("title"));
        }
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);        // 设置缓存模式
        // Routes navigation and page events through PageClient below.
        webView.setWebViewClient(new PageClient());
        // Replaced later in this method by another WebChromeClient, which only forwards progress
        // to the default.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        // 设置属性
        final WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport together with overview mode lays a page out at its own width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);//support Javascript
        webSettings.setLoadWithOverviewMode(true);//缩放到适合手机屏幕
        webSettings.setBuiltInZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Zoom is off and the built-in controls are hidden, so pages stay at the fitted scale.
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_web_view);
    }

    // 使用自定义WebViewClient
    private class PageClient extends WebViewClient {
        /**
         * Loading the url in this WebView and returning true keeps navigation in the app instead
         * of passing it to another app. The platform calls this String variant where the
         * request-based one below is not used.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Fires for every page start, including followed links and redirects, so the indicator
            // reappears until onPageFinished.
            showLoading("加载中");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Defers to the default handling, which cancels the load on an SSL error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only this variant shows a toast; the errorCode variant above only forwards to the
            // default.
            ToastUtils.show("加载失败，请检查网络设置");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            webView.loadUrl(request.getUrl().toString());
            return true;
        }
    }
}
