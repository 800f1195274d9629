/*
 * Collects feedback text and a contact phone, enables submit only when both are filled, and sends
 * them through RankPresenter along with the user's id and nickname from the launching intent. A
 * contact action dials a service number. When call permission is missing, it first requests it
 * through Navigator and finishes the dial in onActivityResult.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.AppConfig;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.presenter.impl.RankPresenter;
import com.ralnonia.ryx.ui.activity.PermissionsActivity;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class FeedBackActivity extends BaseActivity implements TextWatcher {

    /**
     * This request code is shared by the permission request and the check in onActivityResult, so
     * both must use the same value.
     */
    private static final int REQUEST_CALL_PHONE = 0;
    @BindView(R.id.et_feedbackcontent)EditText et_feedbackcontent;
    @BindView(R.id.et_or_phone)EditText et_or_phone;
    @BindView(R.id.btn_submit)Button btn_submit;

    // 联系服务，拨打电话
    private PermissionHelper permissionHelper = null;
    /**
     * Filled from the launching intent's "id", "nick" and "phone" extras; any of them is null when
     * its extra is absent.
     */
    private String userId,userNick,userPhone;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initTitle() {
        setBackVisible(true);
        setTitle(true, "帮助反馈");

        Intent intent = getIntent();
        // initView uses userPhone, so reading the extras here relies on initTitle running before
        // initView.
        userId = intent.getStringExtra("id");
        userNick = intent.getStringExtra("nick");
        userPhone = intent.getStringExtra("phone");
    }

    @Override
    public void initData() {

    }



    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A phone passed in by the caller is prefilled. The watcher is added afterwards, so this
        // setText does not re-evaluate the submit button, which keeps the layout's enabled state
        // until the next edit.
        if (! TextUtils.isEmpty(userPhone)) {
            et_or_phone.setText(userPhone);
        }
        // One watcher serves both fields, so afterTextChanged checks both fields whichever one
        // changed.
        et_or_phone.addTextChangedListener(this);
        et_feedbackcontent.addTextChangedListener(this);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is disabled when either field is empty; for example, typed feedback with a
        // cleared phone leaves it disabled.
        if (et_or_phone.length() == 0 || et_feedbackcontent.length() == 0) {
            btn_submit.setEnabled(false);
        } else {
            btn_submit.setEnabled(true);
        }
    }

    /**
     * 去负责人电话
     */
    @OnClick(2131297610)
    public void onContactService() {
        // The PermissionHelper is created on the first tap and reused after that.
        if(permissionHelper == null){
            permissionHelper =new PermissionHelper(this);
        }

        boolean callPermissions = permissionHelper.lacksPermissions(RyxApplication.callPhonePermissions);
        // When the permission is missing, the dial waits for onActivityResult; otherwise dialing
        // starts at once.
        if (callPermissions) {
            Navigator.getInstance().requestPermissions(this, REQUEST_CALL_PHONE, RyxApplication.callPhonePermissions);
        } else {
            dialServicePhone();
        }
    }
    public void dialServicePhone(){
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent2 = new Intent(Intent.ACTION_DIAL);
        intent2.setData(Uri.parse("tel:0755-12345678"));
        startActivity(intent2);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        String content = et_feedbackcontent.getText().toString();
        String phone = et_or_phone.getText().toString();
        // Repeats the empty check that afterTextChanged uses for the button, so this method never
        // passes an empty field to createFeedback.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入完整的反馈内容");
            return;
        }

        String version = AppConfig.config.versionName;
        // The version and device type are appended to the content itself, so they are sent as part
        // of the feedback text.
        content += "      提交版本：" + version + "  设备类型：Android";

        RankPresenter pre = new RankPresenter();
        // The callback shows a toast and closes the screen only in onSuccess.
        pre.createFeedback(userId,  userNick,phone , content, "3", new BaseCallback(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                ToastUtils.show("反馈成功");
                FeedBackActivity.this.finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CALL_PHONE) {
            // RESULT_DENIED shows the no-permission toast; any other result dials.
            if (resultCode == PermissionsActivity.RESULT_DENIED) {
                ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
            } else {
                dialServicePhone();
            }
        }
    }

}
