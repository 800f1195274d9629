/*
 * Drives a MediaPlayer through the activity's life cycle. initViews creates the player and
 * prepares it asynchronously, and the TextureView callbacks attach its output Surface and detach
 * it again. onPause and onResume share the paused and startOnResume flags with the prepared
 * callback, so a prepare that finishes in the background waits until the screen returns. onDestroy
 * releases the control manager before the player, and orientation changes swap between a
 * fixed-height video area with tabs and full-screen video.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.manger.ReplayPlayerManager;
import com.ralnonia.ryx.ui.activity.base.RyxBaseActivity;
import com.ralnonia.ryx.utils.DensityUtils;

import java.io.IOException;

/**
 * Replay of a past live class: the recording at the "url" extra plays on a TextureView under the
 * play controls of ReplayPlayerManager, with the "title" extra on top. Below it are the
 * document, chat and Q&A tabs; a recording played this way carries none of them, so each tab says
 * so. A tap on the video shows or hides the controls.
 */
public class ReplayActivity extends RyxBaseActivity implements TextureView.SurfaceTextureListener {

    /**
     * One placeholder per tab, in the same order as the buttons in initTabs; its length sets the
     * pager's page count.
     */
    private static final String[] EMPTY_TABS = {"暂无文档", "暂无聊天", "暂无问答"};

    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout rlLiveTopLayout;
    @BindView(R.id.textureview_pc_live_play)
    TextureView mPlayerContainer;
    @BindView(R.id.replay_player_control_layout)
    RelativeLayout playerControlLayout;
    @BindView(R.id.pc_live_infos_layout)
    RelativeLayout rlLiveInfosLayout;
    @BindView(R.id.pc_portrait_progressBar)
    ProgressBar pcPortraitProgressBar;
    @BindView(R.id.rg_infos_tag)
    RadioGroup tagRadioGroup;
    @BindView(R.id.live_portrait_info_document)
    RadioButton docTag;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton chatTag;
    @BindView(R.id.live_portrait_info_qa)
    RadioButton qaTag;
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager infoLayoutContainer;

    /**
     * Created in initViews and set to null in onDestroy, which is why the surface callback checks
     * it for null.
     */
    MediaPlayer player;
    ReplayPlayerManager playerManager;
    Surface surface;
    /**
     * paused is true from onPause until onResume; startOnResume marks a prepare that completed
     * during that span.
     */
    private boolean paused;
    private boolean startOnResume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay;
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        player = new MediaPlayer();
        // The manager gets the player before the listeners below are set, and it is notified from
        // onPrepared.
        playerManager = new ReplayPlayerManager(this, playerControlLayout, player);
        playerManager.setTitle(getIntent().getStringExtra("title"));
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pcPortraitProgressBar.setVisibility(View.GONE);
                // A prepare that completes while the activity is paused does not start playback;
                // onResume starts it instead.
                if (paused) {
                    startOnResume = true;
                } else {
                    mp.start();
                }
                playerManager.onPrepared();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pcPortraitProgressBar.setVisibility(View.GONE);
                showToast("回放无法播放");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            }
        });
        // Video output reaches the screen only once onSurfaceTextureAvailable gives the player a
        // Surface; preparation can run before that.
        mPlayerContainer.setSurfaceTextureListener(this);
        initTabs();

        String url = getIntent().getStringExtra("url");
        // A missing or empty url ends setup with an idle player; onResume then has nothing to
        // start, and onDestroy still releases it.
        if (TextUtils.isEmpty(url)) {
            pcPortraitProgressBar.setVisibility(View.GONE);
            showToast("暂无回放");
            return;
        }
        try {
            player.setDataSource(url);
            // prepareAsync returns at once, and the listeners above report success or failure. The
            // catch covers an IOException from setDataSource and runtime exceptions, such as a bad
            // argument or a wrong player state.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            pcPortraitProgressBar.setVisibility(View.GONE);
            showToast("回放无法播放");
        }
    }

    /**
     * The pages and the radio buttons follow each other.
     */
    private void initTabs() {
        // Index i in this array matches page i, and both listeners below depend on that order.
        final RadioButton[] tabs = {docTag, chatTag, qaTag};
        infoLayoutContainer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return EMPTY_TABS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(EMPTY_TABS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        infoLayoutContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which asks for the page already
                // showing, so the two listeners do not keep calling each other.
                tabs[position].setChecked(true);
            }
        });
        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId that matches no button, such as -1 when the group is cleared, leaves
                // the page unchanged.
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i].getId() == checkedId) {
                        infoLayoutContainer.setCurrentItem(i, true);
                    }
                }
            }
        });
        // Checking the first tab at start runs the group listener and shows page 0.
        docTag.setChecked(true);
    }

    @OnClick(R.id.rl_pc_live_top_layout)
    void onPlayOnClick(View view) {
        playerManager.toggleControls();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps the texture each time it becomes available, and
        // onSurfaceTextureDestroyed releases it.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            // The player is detached before the Surface is released, so it never holds a released
            // Surface.
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Landscape gives the video the whole screen; portrait puts the tabs back under it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rlLiveInfosLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        // In portrait the video area has a fixed height of 220dp under the status bar; in
        // landscape it fills the screen and the tabs are gone.
        rlLiveTopLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                landscape ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dp2px(this, 220)));
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back only requests portrait; a second Back leaves the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (startOnResume) {
            startOnResume = false;
            // Starts the playback that onPrepared put off while the activity was paused.
            player.start();
        }
    }

    @Override
    protected void onPause() {
        // paused is set before the manager pauses, so a prepare that completes from here on is
        // held back for onResume.
        paused = true;
        playerManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The manager is released first because it was built around this player; the player is
        // released next and its field cleared.
        playerManager.release();
        player.release();
        player = null;
        super.onDestroy();
    }
}
