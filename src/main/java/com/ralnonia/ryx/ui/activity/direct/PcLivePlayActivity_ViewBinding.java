/*
 * Binds PcLivePlayActivity's layout views to its fields and wires six click handlers, following
 * the ButterKnife Unbinder pattern. The constructor looks up each view by id in the source view
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field so that unbind can later detach its listener. unbind nulls every activity field and every
 * listener, and may run only once per binding. Every lookup is required, so binding must happen
 * after the activity's layout has been set.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.BarrageLayout;
import com.ralnonia.ryx.ui.view.DragFrameLayout;

import org.webrtc.SurfaceViewRenderer;

public class PcLivePlayActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. It is null after unbind, which is how a second unbind call is detected.
   */
  private PcLivePlayActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the other View fields below serve the
   * same purpose for their views.
   */
  private View closeTvView;

  private View liveTopLayoutView;

  private View emojiView;

  private View showLiveView;

  private View fabView;

  private View sendView;

  @UiThread
  public PcLivePlayActivity_ViewBinding(PcLivePlayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcLivePlayActivity_ViewBinding(final PcLivePlayActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that also gets a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not of the given type, so the layout and the field types must match.
    target.mDragFrameLayout = Utils.findRequiredViewAsType(source, R.id.pc_live_main_framelayout, "field 'mDragFrameLayout'", FrameLayout.class);
    target.mDragFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.last_framelayout, "field 'mDragFrameLayout2'", DragFrameLayout.class);
    target.mFloatingRl = Utils.findRequiredViewAsType(source, R.id.floating_rl, "field 'mFloatingRl'", RelativeLayout.class);
    // Clickable views are first found untyped and then cast, so the same instance can be kept for
    // unbind. The description string names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'mCloseTv' and method 'onClickClose'");
    target.mCloseTv = Utils.castView(view, R.id.close_tv, "field 'mCloseTv'", TextView.class);
    this.closeTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    target.pc_live_main = Utils.findRequiredViewAsType(source, R.id.pc_live_main, "field 'pc_live_main'", LinearLayout.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.textureview_pc_live_play, "field 'mPlayerContainer'", TextureView.class);
    target.blPcBarrage = Utils.findRequiredViewAsType(source, R.id.bl_pc_barrage, "field 'blPcBarrage'", BarrageLayout.class);
    target.rtcView = Utils.findRequiredViewAsType(source, R.id.jvshou, "field 'rtcView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pc_live_top_layout, "field 'rlLiveTopLayout' and method 'onPlayOnClick'");
    target.rlLiveTopLayout = Utils.castView(view, R.id.rl_pc_live_top_layout, "field 'rlLiveTopLayout'", RelativeLayout.class);
    this.liveTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayOnClick();
      }
    });
    target.rlLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_landscape_layout, "field 'rlLandscapeLayout'", RelativeLayout.class);
    target.rlPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_portrait_layout, "field 'rlPortraitLayout'", RelativeLayout.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_right_layout, "field 'mRightLayout'", LinearLayout.class);
    target.rlSoundLayout = Utils.findRequiredViewAsType(source, R.id.rl_sound_layout, "field 'rlSoundLayout'", RelativeLayout.class);
    target.rlLiveInfosLayout = Utils.findRequiredViewAsType(source, R.id.pc_live_infos_layout, "field 'rlLiveInfosLayout'", RelativeLayout.class);
    target.livingSign = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'livingSign'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", XImageView2.class);
    // Both WebRTC renderers are only found and assigned here; nothing in this binding initialises
    // them.
    target.localRender = Utils.findRequiredViewAsType(source, R.id.svr_local_render, "field 'localRender'", SurfaceViewRenderer.class);
    target.remoteRender = Utils.findRequiredViewAsType(source, R.id.svr_remote_render, "field 'remoteRender'", SurfaceViewRenderer.class);
    target.surfaceLl = Utils.findRequiredViewAsType(source, R.id.surface_ll, "field 'surfaceLl'", RelativeLayout.class);
    target.mTeacherLin = Utils.findRequiredViewAsType(source, R.id.teacher_lin, "field 'mTeacherLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_title, "field 'mTitle'", TextView.class);
    target.mpicLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'mpicLayout'", RelativeLayout.class);
    target.pcPortraitProgressBar = Utils.findRequiredViewAsType(source, R.id.pc_portrait_progressBar, "field 'pcPortraitProgressBar'", ProgressBar.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_input, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
    target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    this.emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_live_iv, "field 'mIvShowLive' and method 'showLiveIv'");
    target.mIvShowLive = Utils.castView(view, R.id.show_live_iv, "field 'mIvShowLive'", ImageView.class);
    this.showLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLiveIv();
      }
    });
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'tagRadioGroup'", RadioGroup.class);
    target.docTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document, "field 'docTag'", RadioButton.class);
    target.chatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'chatTag'", RadioButton.class);
    target.qaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa, "field 'qaTag'", RadioButton.class);
    target.introTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro, "field 'introTag'", RadioButton.class);
    target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'infoLayoutContainer'", ViewPager.class);
    target.docLayout = Utils.findRequiredViewAsType(source, R.id.doc_layout, "field 'docLayout'", RelativeLayout.class);
    // The fab and send views have no activity field. This binding is the only place they are held,
    // so its private fields are what unbind uses to clear their listeners.
    view = Utils.findRequiredView(source, R.id.fab, "method 'dashangClick'");
    this.fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dashangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_chat_send, "method 'sendMsg'");
    this.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PcLivePlayActivity target = this.target;
    // The target is read and then nulled first, so a repeated call fails fast with
    // IllegalStateException instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so nothing may use them
    // once unbind has run.
    target.mDragFrameLayout = null;
    target.mDragFrameLayout2 = null;
    target.mFloatingRl = null;
    target.mCloseTv = null;
    target.pc_live_main = null;
    target.mPlayerContainer = null;
    target.blPcBarrage = null;
    target.rtcView = null;
    target.rlLiveTopLayout = null;
    target.rlLandscapeLayout = null;
    target.rlPortraitLayout = null;
    target.mRightLayout = null;
    target.rlSoundLayout = null;
    target.rlLiveInfosLayout = null;
    target.livingSign = null;
    target.teacherImg = null;
    target.localRender = null;
    target.remoteRender = null;
    target.surfaceLl = null;
    target.mTeacherLin = null;
    target.mTitle = null;
    target.mpicLayout = null;
    target.pcPortraitProgressBar = null;
    target.mChatLayout = null;
    target.mInput = null;
    target.mEmoji = null;
    target.mIvShowLive = null;
    target.mEmojiGrid = null;
    target.tagRadioGroup = null;
    target.docTag = null;
    target.chatTag = null;
    target.qaTag = null;
    target.introTag = null;
    target.infoLayoutContainer = null;
    target.docLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as its target.
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    liveTopLayoutView.setOnClickListener(null);
    liveTopLayoutView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    showLiveView.setOnClickListener(null);
    showLiveView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
