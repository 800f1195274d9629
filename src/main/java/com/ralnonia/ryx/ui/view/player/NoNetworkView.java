/*
 * Overlay shown for a missing network connection. Its one button asks the owner to retry through
 * NoNetworkCallback. show() and hide() only toggle this view's visibility, and isShowing() reports
 * it. While shown, the overlay consumes every touch so the player underneath stays still.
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

public class NoNetworkView extends RelativeLayout {
    /**
     * Stays null until setCallback(), so a retry click before then is dropped.
     */
    private NoNetworkCallback callback = null;
    public void setCallback(NoNetworkCallback callback) {
        this.callback = callback;
    }
    public void show(String videoId) {
        setVisibility(View.VISIBLE);
    }
    public void hide() {
        setVisibility(View.GONE);
    }
    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public NoNetworkView(Context context) {
        this(context, null);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The retry button is found by the id first_start_btn inside the no_network_view layout,
        // so that layout must define it.
        LayoutInflater.from(getContext()).inflate(R.layout.no_network_view, this);
        TextView retry = findViewById(R.id.first_start_btn);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, the click has no effect.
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

    public interface NoNetworkCallback {
        void onRetry();
    }

    private static class NoNetworkVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final String videoId;

        NoNetworkVideoInfoTask(String videoId) {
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
