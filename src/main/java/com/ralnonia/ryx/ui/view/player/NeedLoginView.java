/*
 * Overlay whose single button opens the login screen. show(), hide() and isShowing() work on this
 * view's visibility, and show() also starts a background task for the given id. Touches on the
 * overlay are consumed so the player behind it does not react while it is up.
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
import com.ralnonia.ryx.account.Navigator;

public class NeedLoginView  extends RelativeLayout {
    /**
     * Starts null and holds whatever setCallback() last stored.
     */
    private LoginCallback callback = null;
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
    public void show(String videoId) {
        // A new task is needed each time because an AsyncTask instance executes only once. Call
        // this on the UI thread.
        new LoginVideoInfoTask(videoId).execute();
        setVisibility(View.VISIBLE);
    }
    public void hide() {
        setVisibility(View.GONE);
    }
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public NeedLoginView(Context context) {
        this(context, null);
    }

    public NeedLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The button uses the id first_start_btn, the same id the other overlays use for their
        // main button.
        LayoutInflater.from(getContext()).inflate(R.layout.polyv_player_first_start_view2, this);
        TextView play = findViewById(R.id.first_start_btn);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes straight to the Navigator singleton, using the context this view
                // was built with.
                Navigator.getInstance().openLogin(getContext());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so it does not reach the views underneath
        super.onTouchEvent(event);
        // True claims the whole gesture, so nothing underneath sees later moves or the release.
        return true;
    }

    public interface LoginCallback {
        void onConfirm();
    }


    private static class LoginVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final String videoId;

        LoginVideoInfoTask(String videoId) {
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
