/*
 * Overlay shown when there is no Wi-Fi. Its retry button reports to the owner through
 * NoWifiCallback. show() and hide() set this view's visibility, and isShowing() reads it back.
 * Every touch on the overlay is consumed, so controls beneath it stay inert while it is visible.
 */
package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.ralnonia.ryx.R;

public class NoWifiView extends RelativeLayout {
    /**
     * Null until setCallback() stores a listener; replaced by each later call.
     */
    private NoWifiCallback callback = null;
    public void setCallback(NoWifiCallback callback) {
        this.callback = callback;
    }
    /**
     * Making the view VISIBLE is the whole effect of this call.
     */
    public void show(String videoId) {
        setVisibility(View.VISIBLE);
    }
    public void hide() {
        setVisibility(View.GONE);
    }
    /**
     * INVISIBLE and GONE both report false here.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public NoWifiView(Context context) {
        this(context, null);
    }

    public NoWifiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoWifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout must contain a view with the id first_start_btn, which is used below as the
        // retry button.
        LayoutInflater.from(getContext()).inflate(R.layout.no_wifi_view, this);
        TextView retry = findViewById(R.id.first_start_btn);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a callback is set are ignored instead of failing.
                if(callback != null) callback.onRetry();
            }
        });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so it does not reach the views underneath
        super.onTouchEvent(event);
        return true;
    }

    public interface NoWifiCallback {
        void onRetry();
    }

    private static class NoWifiVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final String videoId;

        NoWifiVideoInfoTask(String videoId) {
            this.videoId = videoId;
        }
        @Override
        protected PolyvVideoVO doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
        }
    }
    }
