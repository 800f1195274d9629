/*
 * Connects FamousTroopshHomeActivity to its layout. Each view is looked up by id in the given
 * root, cast, and stored in the activity's field, and the follow view also gets a click listener
 * that calls followClick. ButterKnife.bind builds this object; BaseActivity.setContentView calls
 * it after adding the layout. unbind later nulls the same fields and detaches the listener, so the
 * activity holds no views afterwards.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;

/**
 * Binds FamousTroopshHomeActivity's header views and course list, and routes the follow button to
 * followClick. unbind reverses both.
 */
public class FamousTroopshHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FamousTroopshHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewFollow;

  @UiThread
  public FamousTroopshHomeActivity_ViewBinding(FamousTroopshHomeActivity target) {
    // Searches the whole window, so the ids may sit anywhere in activity_base or in the content
    // inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTroopshHomeActivity_ViewBinding(final FamousTroopshHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing or the view has another type; the string
    // names the field in that message.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", XImageView2.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTagsTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTagsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv' and method 'followClick'");
    target.mFollowTv = Utils.castView(view, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
    viewFollow = view;
    // The debouncing listener ignores a second tap until its posted reset runs, so a fast double
    // tap calls followClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followClick();
      }
    });
    target.mCourseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'mCourseCountTv'", TextView.class);
    target.mFollowCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mFollowCountTv'", TextView.class);
    target.mHitsTv = Utils.findRequiredViewAsType(source, R.id.tv_hits, "field 'mHitsTv'", TextView.class);
    target.mIntroductionTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mIntroductionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_courses, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTroopshHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mTagsTv = null;
    target.mFollowTv = null;
    target.mCourseCountTv = null;
    target.mFollowCountTv = null;
    target.mHitsTv = null;
    target.mIntroductionTv = null;
    target.mRecyclerView = null;

    viewFollow.setOnClickListener(null);
    viewFollow = null;
  }
}
