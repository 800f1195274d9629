/*
 * Attaches the thirteen child views that CustomPolyvView reads from its layout, then detaches them
 * again. The constructor looks up each view by id under source and writes it straight into a field
 * of target. unbind() later writes null into the same fields. The binding holds target only
 * between these two calls, so unbind() can succeed once per binding.
 */
package com.ralnonia.ryx.ui.view.player;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnonia.ryx.R;

public class CustomPolyvView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), where it becomes null to mark the bindings as
   * cleared.
   */
  private CustomPolyvView target;

  /**
   * Uses the target itself as the view to search, so target must already contain its inflated
   * layout when this runs.
   */
  @UiThread
  public CustomPolyvView_ViewBinding(CustomPolyvView target) {
    this(target, target);
  }

  @UiThread
  public CustomPolyvView_ViewBinding(CustomPolyvView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class. The quoted text names the field in that error message, so a layout change that drops
    // or retypes a view fails here, at bind time.
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'videoView'", PolyvVideoView.class);
    target.playerPlayView = Utils.findRequiredViewAsType(source, R.id.polyv_player_play_view, "field 'playerPlayView'", PolyvPlayerPlayView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", PolyvPlayerMediaController.class);
    target.pb_video_progress = Utils.findRequiredViewAsType(source, R.id.pb_video_progress, "field 'pb_video_progress'", ProgressBar.class);
    target.needloginView = Utils.findRequiredViewAsType(source, R.id.polyv_need_login_view, "field 'needloginView'", NeedLoginView.class);
    target.noWifiView = Utils.findRequiredViewAsType(source, R.id.no_wifi_view, "field 'noWifiView'", NoWifiView.class);
    target.noNetworkView = Utils.findRequiredViewAsType(source, R.id.no_network_view, "field 'noNetworkView'", NoNetworkView.class);
    target.needBuyView = Utils.findRequiredViewAsType(source, R.id.polyv_need_buy_view, "field 'needBuyView'", NeedBuyView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'lightView'", PolyvPlayerLightView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'progressView'", PolyvPlayerProgressView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPolyvView target = this.target;
    // Only the first unbind() passes this check, because the field is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views are nulled makes any later call stop at the check above
    // instead of running again.
    this.target = null;

    // Dropping these references lets the child views be collected even while the target object
    // lives on.
    target.viewLayout = null;
    target.videoView = null;
    target.playerPlayView = null;
    target.mediaController = null;
    target.pb_video_progress = null;
    target.needloginView = null;
    target.noWifiView = null;
    target.noNetworkView = null;
    target.needBuyView = null;
    target.lightView = null;
    target.volumeView = null;
    target.progressView = null;
    target.loadingProgress = null;
  }
}
