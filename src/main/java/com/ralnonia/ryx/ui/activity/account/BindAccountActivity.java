/*
 * Screen for binding an existing account with a phone number and password. loadData fills the
 * phone field with the cached account name when there is one, and a shared TextWatcher enables the
 * bind button only while both fields hold text. Tapping bind starts the LoginCarrier passed in the
 * intent, if any, and then posts ToggleHolder(true) on the event bus. Because initData registers
 * this activity for ToggleHolder, that post also finishes it, along with any other registered
 * subscriber such as BindRegisterActivity. The remaining links open protocol pages and password
 * retrieval.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.CommentContract;
import com.ralnonia.ryx.event.ToggleHolder;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;
import com.ralnonia.ryx.utils.LoginCarrier;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定手机
 */

public class BindAccountActivity extends BaseActivity<CommentContract.Presenter> implements CommentContract.View, TextWatcher {

    @BindView(R.id.telnoFetv)
    FocusEditTextView telnoFetv;
    @BindView(R.id.passwordFetv)
    FocusEditTextView passwordFetv;
    @BindView(R.id.btn_register)
    Button btn_register;


    @Override
    public void loadData() {
        // Only a non-null cached name is copied in; otherwise the field keeps its layout default.
        if (AppCache.getInstance(mContext).getAccountName()!=null){
            telnoFetv.setText(AppCache.getInstance(mContext).getAccountName());
        }
    }

    @Override
    public void setupToolbar() {
        showTitle(true,"绑定手机");

    }

    @Override
    public void initData() {
            // Registration is what lets onThirdPartLogin receive the ToggleHolder this screen
            // posts itself.
            registerEventBus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (telnoFetv.getTextLength() > 0 && passwordFetv.getTextLength() > 0) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        telnoFetv.addTextChangedListener(this);
        passwordFetv.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_account);
    }

    @OnClick(R.id.btn_register)
    public void goToBindAccount() {
        // BindRegisterActivity forwards this extra when it opens this screen; without it, bind
        // only posts the event.
        LoginCarrier loginCarrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
        if (loginCarrier != null) {
            loginCarrier.start(this);
        }
        EventBusUtils.post(new ToggleHolder(true));
    }

    @OnClick(R.id.tv_hide)
    public void hideClick() {
        // Passes 1, while agreementClick passes 0 for the user agreement.
        Navigator.getInstance().openProtocol(mContext, 1);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_agreement)
    public void agreementClick() {
        Navigator.getInstance().openProtocol(mContext, 0);
    }


    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget_password)
    public void goToResetPassword() {
        Navigator.getInstance().openRetrieve(mContext);
    }

    @Subscribe
    public void onThirdPartLogin(ToggleHolder holder) {
        // Any non-null event closes the screen; the holder's flag is not read.
        if (holder != null) {
            finish();
        }
    }

    @Override
    public CommentContract.Presenter createPresenter() {
        return null;
    }
}
