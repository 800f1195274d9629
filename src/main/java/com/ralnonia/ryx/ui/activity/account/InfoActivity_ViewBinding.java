/*
 * Connects InfoActivity's annotated fields to the views in its layout by id, and attaches the
 * three click handlers for the portrait change, submit and later actions. The constructor does all
 * lookups at once, so every bound id must already exist in the inflated view tree. unbind reverses
 * the work: it clears the fields and removes the listeners, and may run only once.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.brirozo.PacketView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.InfoTextView;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners.
   */
  private View uploadClickView;

  private View submitView;

  private View laterView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // With no source given, lookups search the activity's whole window from the decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the stated type; the description string names
    // the field or method in the error raised when the id is missing.
    target.activity_info = Utils.findRequiredViewAsType(source, R.id.activity_info, "field 'activity_info'", RelativeLayout.class);
    target.mheadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mheadPortrait'", XImageView2.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mdate'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", InfoTextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'username'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'gender'", InfoTextView.class);
    target.mailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'mailbox'", EditText.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'industry'", InfoTextView.class);
    target.seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'seat'", InfoTextView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'couponText'", TextView.class);
    target.mPvPacket = Utils.findRequiredViewAsType(source, R.id.pv_register_packet, "field 'mPvPacket'", PacketView.class);
    // tv_genghuan is looked up once and used twice: it is cast into mUpdateHeadPic and also gets
    // the checkTouxiang handler.
    view = Utils.findRequiredView(source, R.id.tv_genghuan, "field 'mUpdateHeadPic' and method 'checkTouxiang'");
    target.mUpdateHeadPic = Utils.castView(view, R.id.tv_genghuan, "field 'mUpdateHeadPic'", TextView.class);
    uploadClickView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTouxiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'laterClick'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.laterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second call fails, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_info = null;
    target.mheadPortrait = null;
    target.mName = null;
    target.mdate = null;
    target.phone = null;
    target.username = null;
    target.gender = null;
    target.mailbox = null;
    target.industry = null;
    target.seat = null;
    target.couponText = null;
    target.mPvPacket = null;
    target.mUpdateHeadPic = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
