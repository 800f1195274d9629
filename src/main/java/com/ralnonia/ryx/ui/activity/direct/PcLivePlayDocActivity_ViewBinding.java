/*
 * Connects PcLivePlayDocActivity's view fields to views found by id under a root view, attaches
 * click handlers that call the activity's methods, and undoes both in unbind. The constructor
 * looks up every view as required, so the layout must already be inflated under the given root. A
 * missing id or a wrong view type throws, with the field description in the message. The six
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners
 * after nulling the activity fields. unbind works once; a second call throws.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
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

public class PcLivePlayDocActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private PcLivePlayDocActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can clear its listener; this includes
   * the two views that have no activity field.
   */
  private View viewCloseTv;

  private View viewLiveTopLayout;

  private View viewChatSend;

  private View viewFab;

  private View viewShowLiveIv;

  private View viewEmoji;

  @UiThread
  public PcLivePlayDocActivity_ViewBinding(PcLivePlayDocActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // placed the layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcLivePlayDocActivity_ViewBinding(final PcLivePlayDocActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.mDragFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.last_framelayout, "field 'mDragFrameLayout2'", DragFrameLayout.class);
    target.mFloatingRl = Utils.findRequiredViewAsType(source, R.id.floating_rl, "field 'mFloatingRl'", RelativeLayout.class);
    View view;
    // Views with a click handler are first found as a plain View, then cast separately, and also
    // stored locally for unbind.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'mCloseTv' and method 'onClickClose'");
    target.mCloseTv = Utils.castView(view, R.id.close_tv, "field 'mCloseTv'", TextView.class);
    viewCloseTv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current click. The flag is shared, so a fast second tap on any other bound view is
    // dropped too.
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
    viewLiveTopLayout = view;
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
    // Both WebRTC renderers are only assigned here; binding does not set them up, so the activity
    // must do that before use.
    target.localRender = Utils.findRequiredViewAsType(source, R.id.svr_local_render, "field 'localRender'", SurfaceViewRenderer.class);
    target.remoteRender = Utils.findRequiredViewAsType(source, R.id.svr_remote_render, "field 'remoteRender'", SurfaceViewRenderer.class);
    target.surfaceLl = Utils.findRequiredViewAsType(source, R.id.surface_ll, "field 'surfaceLl'", RelativeLayout.class);
    target.mTeacherLin = Utils.findRequiredViewAsType(source, R.id.teacher_lin, "field 'mTeacherLin'", LinearLayout.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", XImageView2.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_title, "field 'mTitle'", TextView.class);
    target.mpicLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'mpicLayout'", RelativeLayout.class);
    target.pcPortraitProgressBar = Utils.findRequiredViewAsType(source, R.id.pc_portrait_progressBar, "field 'pcPortraitProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.show_live_iv, "field 'mIvShowLive' and method 'showLiveIv'");
    target.mIvShowLive = Utils.castView(view, R.id.show_live_iv, "field 'mIvShowLive'", ImageView.class);
    viewShowLiveIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLiveIv();
      }
    });
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_input, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
    target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emoji();
      }
    });
    target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'tagRadioGroup'", RadioGroup.class);
    target.docTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document, "field 'docTag'", RadioButton.class);
    target.chatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'chatTag'", RadioButton.class);
    target.qaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa, "field 'qaTag'", RadioButton.class);
    target.introTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro, "field 'introTag'", RadioButton.class);
    target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'infoLayoutContainer'", ViewPager.class);
    target.docLayout = Utils.findRequiredViewAsType(source, R.id.doc_layout, "field 'docLayout'", RelativeLayout.class);
    // The fab and the send button get click handlers but no activity field; viewFab and
    // viewChatSend are their only references here.
    view = Utils.findRequiredView(source, R.id.fab, "method 'dashangClick'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dashangClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_chat_send, "method 'sendMsg'");
    viewChatSend = view;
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
    PcLivePlayDocActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be released while the activity object still
    // exists; any code that reads these fields after unbind gets null.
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
    target.localRender = null;
    target.remoteRender = null;
    target.surfaceLl = null;
    target.mTeacherLin = null;
    target.teacherImg = null;
    target.mTitle = null;
    target.mpicLayout = null;
    target.pcPortraitProgressBar = null;
    target.mIvShowLive = null;
    target.mEmojiGrid = null;
    target.mChatLayout = null;
    target.mInput = null;
    target.mEmoji = null;
    target.tagRadioGroup = null;
    target.docTag = null;
    target.chatTag = null;
    target.qaTag = null;
    target.introTag = null;
    target.infoLayoutContainer = null;
    target.docLayout = null;

    // Removing each listener drops an anonymous listener that holds the activity. The six view*
    // fields are non-null here because the constructor either sets all of them or throws before a
    // binding exists.
    viewCloseTv.setOnClickListener(null);
    viewCloseTv = null;
    viewLiveTopLayout.setOnClickListener(null);
    viewLiveTopLayout = null;
    viewShowLiveIv.setOnClickListener(null);
    viewShowLiveIv = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
  }
}
