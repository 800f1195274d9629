/*
 * WebView set up to show HTML fragments that fit the screen width: single-column layout, wide
 * viewport, overview mode, JavaScript on, zoom off and scrollbars hidden. setHtml loads a string
 * with no base URL. When each page finishes, a script is injected that stretches every img to full
 * width. Link taps are handed to other apps through ACTION_VIEW. onMeasure gives the view a very
 * large AT_MOST height so it can grow to its content.
 */
package com.ralnonia.ryx.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.neo.duan.util.Logger;

/**
 * 类描述： 自动适应的webview
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        //滚动条是否显示
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = getSettings();

        //适应屏幕的设置
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);

        // Needed for the javascript: URL that scaleImagesToFit loads after each page.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(false);

        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        //其他细节操作
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDefaultTextEncodingName("UTF-8");

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                // Logs the size the view currently holds after the page finished.
                Logger.log("重新测绘后","宽："+getMeasuredWidth()+"---高："+getMeasuredHeight());
                // Runs on every finished page, so content loaded again through setHtml is scaled
                // as well.
                scaleImagesToFit();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL goes to an outside app and true is returned, so the WebView itself
                // never follows a link; if no app can handle the URL it is only logged.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.log("shouldOverrideUrlLoading", "no app to open: " + url);
                }
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) keeps the size within the 30 bits MeasureSpec leaves
        // for it, and AT_MOST lets the content choose any height up to that bound.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        Logger.log("onMeasure","宽："+getMeasuredWidth()+"---高："+getMeasuredHeight());
    }

    public void setHtml(String html){
        // A null base URL means relative links in the HTML have no base to resolve against.
        this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /// 让页面中的图片宽度适应屏幕
    private void scaleImagesToFit() {
            String width = "img.style.width = '100%';       ";
            String height = "img.style.height = 'auto';   ";
        // For each img element found, the script sets width to 100% and height to auto, so images
        // fill the width and keep their aspect ratio.
        loadUrl(
                "javascript:(function(){"
                        +"var objs = document.getElementsByTagName('img'); "
                        +"for(var i=0;i<objs.length;i++) "
                        +" {"
                        +"var img = objs[i];       "
                        + width
                        + height
                        +"}"
                        +"})()");
    }
}
