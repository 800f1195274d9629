/*
 * A WebView configured for rendered HTML content. It enables JavaScript and DOM storage and uses
 * UTF-8. After each page load it scales every image to the view's width. onMeasure lets the view
 * report its full content height, for use inside a scrolling parent. setHtml loads an HTML string
 * directly. On a long press over an image, the image is loaded and decoded as a barcode on a
 * background thread.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ScrollWebView extends WebView implements View.OnLongClickListener {
    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureSettings();
    }

    private void configureSettings() {
        WebSettings settings = this.getSettings();

        //设置是否支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setPluginState(WebSettings.PluginState.ON);
        //设置是否开启DOM storage API 功能接口
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // Pages loaded from file URLs may not reach other origins or other file URLs.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop onward.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished page load, so images inserted later by scripts are not
                // resized.
                fitImagesToWidth();
            }
        });

    }

    private void fitImagesToWidth() {
        // The injected script sets each img element to 100% width with automatic height, which
        // keeps the aspect ratio.
        loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];    " +
                "   img.style.width = '100%';       img.style.height = 'auto';   }})()");
    }


    @Override
    public boolean onLongClick(View v) {
        HitTestResult hitTestResult = this.getHitTestResult();
        // 如果是图片类型
        if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE) {
            final String imageUrl = hitTestResult.getExtra();

            // Creates a new single-thread executor on every long press. Glide's blocking get()
            // must not run on the UI thread.
            Executor singleThreadPool = Executors.newSingleThreadExecutor();
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Hashtable hints = new Hashtable<>();
                        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                        // Loads the image at a target size of 200x200 and blocks until the bitmap
                        // is ready.
                        Bitmap bitmap = Glide.with(getContext())
                                .asBitmap()
                                .load(imageUrl)
                                .submit(200, 200)
                                .get();
                        int inWidth = bitmap.getWidth();
                        int inHeight = bitmap.getHeight();
                        int[] pixels = new int[inWidth * inHeight];
                        // Copies the ARGB pixels row by row (stride = width) into the array that
                        // RGBLuminanceSource reads.
                        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);

                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader reader = new MultiFormatReader();
                        // 尝试将图片解析为二维码，解析结果未被继续使用
                        reader.decode(binaryBitmap, hints).getText().length();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Returns false so the long press is not consumed and the default handling still runs.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of MAX_VALUE >> 2 lets the view measure its full content height. The
        // shift keeps the size within the 30 bits that a MeasureSpec keeps for size, clear of the
        // mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    public void setHtml(String enText) {
        // Loads the string with no base URL and no history URL, as HTML in UTF-8.
        loadDataWithBaseURL(null, enText, "text/html", "UTF-8", null);
    }
}
