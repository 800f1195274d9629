/*
 * Collects name, position, phone, company and mailbox for an in-house training request and lets
 * the presenter read them back through the View getters when submitting. The phone consult path is
 * a login check and then presenter.phoneConsult. Separately, openNextPage starts a call-permission
 * check whose outcome comes back through onActivityResult under REQUEST_CALL_PHONE, ending in
 * either a toast or the call dialog. The chat consult button applies the same login check and then
 * opens a dialog whose contact line launches the chat client only when its package is installed.
 */
package com.ralnonia.ryx.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.navigation.LoginNavigator;
import com.ralnonia.ryx.mvp.contract.CustomProgramsContract;
import com.ralnonia.ryx.mvp.presenter.CustomProgramsPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

import java.util.List;

/**
 * Form screen: the presenter reads the fields through the View getters when submitting, and the
 * two consult buttons open contact dialogs.
 */
public class CustomProgramsActivity extends BaseActivity<CustomProgramsContract.Presenter> implements CustomProgramsContract.View {

  @BindView(R.id.fetv_name)
  FocusEditTextView fetvName;
  @BindView(R.id.fetv_position)
  FocusEditTextView fetvPosition;
  @BindView(R.id.fetv_phone)
  FocusEditTextView fetvPhone;
  @BindView(R.id.fetv_company)
  FocusEditTextView fetvCompany;
  @BindView(R.id.fetv_mailbox)
  FocusEditTextView fetvmailbox;
  @BindView(R.id.activity_customprograms)
  View mainView;

  /**
   * Request code passed to the permission check in openNextPage and matched in onActivityResult,
   * so both sides must use this same value.
   */
  private static final int REQUEST_CALL_PHONE = 0;

  @Override
  public int getLayoutId() {
    return 4;
  }

  @Override
  public CustomProgramsContract.Presenter createPresenter() {
    return new CustomProgramsPresenter(this);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_customprograms);
  }

  @Override
  public void setupTitleBar() {
    setCenterTitle(true, "企业内训", R.color.common_black);
    setLeftTitle(true, "返回");
  }

  /**
   * Only delegates; the presenter pulls each field value itself through getName, getPosition and
   * the other getters.
   */
  @OnClick(R.id.btn_submit)
  public void submitClick() {
    mPresenter.submit();
  }

  @Override
  public void onLoadError() {

  }

  @Override
  public void showSubmitSuccess(Object object) {
    ToastUtils.show("资料已提交，客服马上到");
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public long getRequestId() {
    return 0;
  }

  @Override
  public String getName() {
    return fetvName.getText();
  }

  @Override
  public String getPosition() {
    return fetvPosition.getText();
  }

  @Override
  public String getPhoneNumber() {
    return fetvPhone.getText();
  }

  /**
   * Reads the same phone field as getPhoneNumber, so both getters return identical text.
   */
  @Override
  public String getContactPhone() {
    return fetvPhone.getText();
  }

  @Override
  public String getMailbox() {
    return fetvmailbox.getText();
  }

  @Override
  public String getCompany() {
    return fetvCompany.getText();
  }

  @Override
  public void openNextPage() {

    // The outcome of this check is delivered to onActivityResult with requestCode
    // REQUEST_CALL_PHONE rather than returned here.
    LoginNavigator.getInstance().checkPermission(this, REQUEST_CALL_PHONE, RyxApplication.callPhonePermissions);
  }


  @OnClick(R.id.phone_consult)
  public void phone() {

    // Guests are sent to login and nothing else happens, so after logging in the user must tap
    // consult again.
    if (!RyxApplication.getInstance().isLoggedIn()) {

      LoginNavigator.getInstance().toLogin(mActivity);
    } else {

      mPresenter.phoneConsult();
    }

  }

  /**
   * Scans every installed package with flag 0, so no extra package details are loaded, comparing
   * packageName for an exact match; returns false on a null list or when nothing matches.
   */
  public static boolean isQqInstalled(Context context) {

    List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);

    if (packageList != null) {
      for (int i = 0; i < packageList.size(); i++) {
        PackageInfo pf = packageList.get(i);
        if (pf.packageName.equals("com.tencent.mobileqq")) {
          return true;
        }
      }
    }
    return false;
  }

  @OnClick(R.id.qq_consult)
  public void qqconsult() {

    // Same login gate as phone(); the dialog is only built for logged-in users.
    if (!RyxApplication.getInstance().isLoggedIn()) {
      LoginNavigator.getInstance().toLogin(mActivity);
    } else {

      AlertDialog.Builder mdialog = new AlertDialog.Builder(mActivity);
      View dialogView = View.inflate(getApplicationContext(), R.layout.phone_dialog, null);
      mdialog.setView(dialogView);
      mdialog.setCancelable(true);
      final AlertDialog dia = mdialog.create();
      dia.show();
      dia.setCanceledOnTouchOutside(true);
      // Views are looked up inside the inflated dialogView, not the activity layout, because the
      // dialog content is a separate hierarchy.
      ImageView Dialog = (ImageView) dialogView.findViewById(R.id.dialog_ima);
      Dialog.setBackgroundResource(R.mipmap.neixun_qq);
      final TextView call = (TextView) dialogView.findViewById(R.id.phone_call);
      call.setText("QQ: 123456789");

      // The dialog stays open either way; a missing client just yields a short toast instead of
      // starting the chat intent.
      call.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (isQqInstalled(mActivity)) {

            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
          } else {
            Toast.makeText(mActivity, "您的手机暂未安装QQ客户端", Toast.LENGTH_SHORT).show();
          }
        }
      });


    }
  }

  /**
   * Reuses the phone_dialog layout without setting its image, and shows the dial number on the
   * tappable line.
   */
  @Override
  public void showCallDialog() {

    AlertDialog.Builder mdialog = new AlertDialog.Builder(mActivity);
    View dialogView = View.inflate(getApplicationContext(), R.layout.phone_dialog, null);
    mdialog.setView(dialogView);
    mdialog.setCancelable(true);
    final AlertDialog dia = mdialog.create();
    dia.show();
    dia.setCanceledOnTouchOutside(true);
    final TextView call = (TextView) dialogView.findViewById(R.id.phone_call);
    call.setText("0755-12345678");
    call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_CALL dials directly, so the permission check below makes a tap silently do
        // nothing while CALL_PHONE is not granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0755-12345678"));
        if (ContextCompat.checkSelfPermission(CustomProgramsActivity.this,
          android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          return;
        }
        mActivity.startActivity(intent);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // RESULT_DENIED means the permission was not granted
        if (resultCode == PermissionsActivity.RESULT_DENIED) {
          ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
        } else {
          // Any result code other than RESULT_DENIED, including a cancel, opens the call dialog.
          showCallDialog();
        }
        break;
    }
  }
}
