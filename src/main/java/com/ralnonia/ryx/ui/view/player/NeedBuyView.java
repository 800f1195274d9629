/*
 * Full-screen overlay with a buy button and a start button, whose clicks are passed to a
 * BuyCallback. show() and hide() toggle this view's visibility, and isShowing() reports it. While
 * it is shown, every touch is consumed so nothing underneath reacts. The owner must call
 * setCallback() for clicks to reach it; with no callback set, both buttons do nothing.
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

public class NeedBuyView extends RelativeLayout {

    /**
     * May be null; both click handlers check it before calling.
     */
    private BuyCallback callback;

    public void setCallback(BuyCallback callback) {
        this.callback = callback;
    }

    /**
     * A fresh task is made on each call because an AsyncTask instance can be executed only once.
     * execute() must be called on the UI thread, so show() must be too. Visibility changes at
     * once, without waiting for the task.
     */
    public void show(String videoId) {
        new VideoInfoTask(videoId).execute();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public NeedBuyView(Context context) {
        this(context, null);
    }

    public NeedBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.polyv_player_nedd_buy_view, this);
        TextView buyView = findViewById(R.id.tv_kc_buy);
        TextView startView = findViewById(R.id.first_start_btn);

        // The start button maps to playNextSection() and the buy button to onBuy(), each only if a
        // callback is present.
        startView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    callback.playNextSection();
                }
            }
        });

        buyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    callback.onBuy();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so it does not reach the views underneath
        super.onTouchEvent(event);
        // Returning true also keeps the rest of each gesture coming to this view.
        return true;
    }

    public interface BuyCallback {
        void onBuy();
        void playNextSection();
    }

    private static class VideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final String videoId;

        VideoInfoTask(String videoId) {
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
