/*
 * Shows one message's details. initView reads an InformationInfo from the launching intent's
 * extras under the key "model". It puts the description and duration into two text views and loads
 * the URL into a WebView, with JavaScript enabled and caching off. DetailsWebViewClient keeps any
 * link the user follows inside the same WebView. No presenter is created and loadData and initData
 * do nothing, so all content comes from the intent and the loaded page.
 */
package com.ralnonia.ryx.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.InformationInfo;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class InforDetailsActivity extends BaseActivity {

    /**
     * Bound to the web_content view; initView fills it with the message's description.
     */
    @BindView(R.id.web_content)
    TextView mTitle;

    @BindView(R.id.web_time)
    TextView mTime;

    @BindView(R.id.webview)
    WebView mContent;

    InformationInfo informationInfo;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_infor_details);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initTitleBar() {
        showTitle(true, "消息详情", R.color.common_black);
        showLeftText(true, "返回");
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry a Serializable InformationInfo under "model". The
        // cast and all the getter calls below depend on it.
        informationInfo = (InformationInfo) getIntent().getExtras().getSerializable("model");
        mTitle.setText(informationInfo.getDescr());
        mTime.setText(informationInfo.getDuration());
        mContent.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on every load instead of reusing a
        // cached copy.
        mContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client is installed before loadUrl, so the first page and every later link click
        // pass through DetailsWebViewClient.
        mContent.setWebViewClient(new DetailsWebViewClient());
        mContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mContent.loadUrl(informationInfo.getUrl());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    /**
     * The error and SSL callbacks only hand off to WebViewClient's default handling. The two
     * shouldOverrideUrlLoading overloads cover the older String form and the newer
     * WebResourceRequest form of the callback.
     */
    private class DetailsWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in mContent and returns true to mark the navigation as handled by the
            // app, so the page stays in this WebView.
            mContent.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            mContent.loadUrl(request.getUrl().toString());
            //表示在当前的webview中加载
            return true;
        }
    }
}
