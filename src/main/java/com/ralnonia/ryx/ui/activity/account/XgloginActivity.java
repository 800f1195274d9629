/*
 * Screen for changing the login password. Three fields, old, new and confirmation, gate the
 * confirm button, and the confirm click goes to a PasswordPresenter that reads the values through
 * the getters. On success, showPasswordChanged stores the cached user back into the application,
 * logs out and opens the login screen. It then posts a SizeHolder event and closes itself, so the
 * user has to sign in again.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.event.SizeHolder;
import com.ralnonia.ryx.presenter2.PasswordPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class XgloginActivity extends BaseActivity<ShareContract.Presenter> implements ShareContract.View,TextWatcher{
    @BindView(R.id.et_password)
    FocusEditTextView password;
    @BindView(R.id.et_new_password)
    FocusEditTextView newPassword;
    @BindView(R.id.et_used_password)
    FocusEditTextView usedPassword;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确认按钮
    /**
     * Cached application user. It is read in initListener and stored back into the application in
     * showPasswordChanged.
     */
    UserInfo userInfo;
    @Override
    public void loadData() {

    }

    /**
     * This screen has a single mode, so the title is fixed here. The payment screen instead
     * chooses its title from an extra.
     */
    @Override
    public void initExtras() {
        setTitleBar(true, "修改登录密码", R.color.common_black);
        setBackButton(true,"返回");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_xglogin);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit to the three watched fields. The confirm button is enabled only while
     * the old, new and confirmation fields are all non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (password.getTextLength() > 0 && usedPassword.getTextLength() > 0
                && newPassword.getTextLength() > 0) {
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }


    @Override
    public void initListener() {
        // userInfo is loaded here rather than in loadData. showPasswordChanged writes it back.
        userInfo=RyxApplication.getInstance().getUserInfo();
        // All three fields share this activity as their watcher, so afterTextChanged sees every
        // edit.
        password.addTextChangedListener(this);
        usedPassword.addTextChangedListener(this);
        newPassword.addTextChangedListener(this);
    }

    @Override
    public String getConfirmPassword() {
        // The presenter reads values through these getters: the confirmation is the
        // et_used_password field, the new password et_new_password, the old one et_password.
        return usedPassword.getText();
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText();
    }

    @Override
    public String getOldPassword() {
        return password.getText();
    }

    /**
     * 验证旧密码
     */
    private boolean checkOldPassword() {
        if (StringUtils.isEmpty(userInfo.getPassword())) {
            ToastUtils.show("请输入旧密码");
            return false;
        }
        return true;
    }

    /**
     * The password change itself is handled by the presenter. Success is reported through
     * showPasswordChanged.
     */
    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        presenter.changePassword();
    }

    @Override
    public ShareContract.Presenter createPresenter() {
        return new PasswordPresenter(this);
    }

    /**
     * The order matters. The user is saved and the toast shown before logout. The login screen
     * opens and the event is posted before this activity closes.
     */
    @Override
    public void showPasswordChanged() {
        RyxApplication.getInstance().setUserInfo(userInfo);
        ToastUtils.show("修改成功,请重新登录");
        RyxApplication.getInstance().logout();
        Navigator.getInstance().openLogin(context);
        EventBusUtils.post(new SizeHolder());
        closeActivity();
    }
}
