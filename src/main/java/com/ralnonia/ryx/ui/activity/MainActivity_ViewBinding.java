/*
 * Binds MainActivity's two view fields: the constructor looks them up in the given root, by
 * default the window's decor view, failing with the field name if one is absent, and unbind nulls
 * both.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.MyMainNavTabBarView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredView(source, R.id.activity_main, "field 'mainView'");
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mTabBar'", MyMainNavTabBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.mTabBar = null;
  }
}
