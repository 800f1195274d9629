/*
 * Looks up each view the course details page needs under a root view, stores it in the matching
 * field of the activity, and hooks the clickable ones to the activity's handler methods; unbind
 * undoes all of it. It must be built once after the page's layout is in place and unbound at most
 * once. Each lookup fails at once with an exception that names the field or method if the id is
 * absent or the view has another type, so a layout change shows up here rather than as a later
 * null.
 */
package com.ralnonia.ryx.ui.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.likebutton.LikeButtonView;
import com.ralnonia.ryx.ui.view.player.CustomPolyvView;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

/**
 * Hand-written binding for CourseDetailsActivity (the build runs no annotation processor): the
 * fields and clicks its @BindView and @OnClick annotations name.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private CourseDetailsActivity target;
  /**
   * Click views are kept apart from the activity's fields so unbind can take their listeners off;
   * for the share view this is the only reference.
   */
  private View likeView;
  private View experienceView;
  private View evaluateView;
  private View collectView;
  private View downloadView;
  private View shareView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The decor view is the window's root, so every id in the content layout is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting this description, when the id
    // is missing.
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mCourseTitle'", TextView.class);
    target.mCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mCourseTeacher'", TextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTv'", TextView.class);
    target.mAvaliDay = Utils.findRequiredViewAsType(source, R.id.tv_avali, "field 'mAvaliDay'", TextView.class);
    // Lookup and cast are split so the same view can feed both the field and the listener; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.lbv_collect, "field 'lbv_collect' and method 'onCollectClick'");
    target.lbv_collect = Utils.castView(view, R.id.lbv_collect, "field 'lbv_collect'", LikeButtonView.class);
    likeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one, and that flag is shared by all such listeners, so
    // a fast double tap, even on two buttons, runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClick(v);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_experience, "field 'experienceBtn' and method 'expericePay'");
    target.experienceBtn = Utils.castView(view, R.id.btn_experience, "field 'experienceBtn'", Button.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no view, unlike onCollectClick and onClickevaluater.
        target.expericePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mStatusBtn' and method 'onClickevaluater'");
    target.mStatusBtn = Utils.castView(view, R.id.btn_evaluate, "field 'mStatusBtn'", Button.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickevaluater(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollectIv' and method 'collectClick'");
    target.mCollectIv = Utils.castView(view, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collectClick();
      }
    });
    target.mCheckedMoney = Utils.findRequiredViewAsType(source, R.id.checked_money, "field 'mCheckedMoney'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.mainView = Utils.findRequiredView(source, R.id.activity_course_details, "field 'mainView'");
    target.mCustomPloyView = Utils.findRequiredViewAsType(source, R.id.customPloyView, "field 'mCustomPloyView'", CustomPolyvView.class);
    target.mCourseRl = Utils.findRequiredViewAsType(source, R.id.course_rl, "field 'mCourseRl'", RelativeLayout.class);
    target.mAlreadyBuy = Utils.findRequiredViewAsType(source, R.id.already_buy, "field 'mAlreadyBuy'", LinearLayout.class);
    target.mNoBuy = Utils.findRequiredViewAsType(source, R.id.no_buy, "field 'mNoBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'mDownloadTv' and method 'downLoadTv'");
    target.mDownloadTv = Utils.castView(view, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downLoadTv();
      }
    });
    target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.total_price_ll, "field 'mPriceLl'", LinearLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTab'", PagerSlidingTabStrip.class);
    // Only a click handler is wired here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickshare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickshare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind ends here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references stops the page from using these views after unbinding.
    target.mCourseTitle = null;
    target.mCourseTeacher = null;
    target.mFollowTv = null;
    target.mAvaliDay = null;
    target.lbv_collect = null;
    target.mBottomLl = null;
    target.experienceBtn = null;
    target.mStatusBtn = null;
    target.mCollectIv = null;
    target.mCheckedMoney = null;
    target.mainView = null;
    target.mCustomPloyView = null;
    target.mCourseRl = null;
    target.mAlreadyBuy = null;
    target.mNoBuy = null;
    target.mDownloadTv = null;
    target.mPriceLl = null;
    target.mSlidingTab = null;

    // Each listener captured the activity when it was built, so it has to be removed from its
    // view; clearing this.target alone would leave the views holding the page.
    likeView.setOnClickListener(null);
    likeView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
