/*
 * Screen for moving the signed-in account to a new mobile number: the user requests an SMS code
 * for the current number and another for the new one, enters both codes, and saves. The activity
 * is the MessageContract view for the PhoneVerifyPresenter it creates; the click handlers delegate
 * to that presenter, and the getters expose the entered values to it. Each reported code send
 * disables its button and starts a 30-second countdown that re-enables it. A reported change
 * writes the new number into the cached UserInfo and closes the screen.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.contract.MessageContract;
import com.ralnonia.ryx.presenter2.PhoneVerifyPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangephoneActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View, TextWatcher {

    @BindView(R.id.tv_verification)
    Button mNCode;
    @BindView(R.id.fe_used_phone)
    FocusEditTextView mUsedPhone;
    @BindView(R.id.fe_new_phone)
    FocusEditTextView mNewPhone;
    @BindView(R.id.tv_used_verification)
    Button mOCode;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_verification)
    EditText etverification;
    @BindView(R.id.et_used_verification)
    EditText usedverification;
    @BindView(R.id.rl_used_verification)
    RelativeLayout usedrelativeLayout;
    @BindView(R.id.rl_verification)
    RelativeLayout relativeLayout;
    /**
     * Created in initData and cancelled in onDestroy; each timer drives the label of one code
     * button.
     */
    CountDownTimer newPhoneTimer, usedPhoneTimer;

    /**
     * Cached account loaded in loadData; getOldPhone reads its full mobile, while the screen shows
     * only the masked form.
     */
    UserInfo userInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_changephone);
    }

    @Override
    public void initToolbar() {
        showTitle(true, "更改手机号码", R.color.common_black);
        showBack(true, "返回");
    }

    @Override
    public void loadData() {
        // getUserInfo must not return null here. Its mobile is read later as the old phone and
        // overwritten on success.
        userInfo = RyxApplication.getInstance().getUserInfo();
        mUsedPhone.setText("您的手机号码：" + userInfo.getSecretMobile());
        mUsedPhone.setEnabled(false);
    }

    @Override
    public void initData() {
        // The timer runs 30000 ms with 1000 ms ticks, and onTick shows whole seconds left by
        // integer division: with 29400 ms left, 29400 / 1000 = 29, shown as 已发送(29s). Only
        // onFinish re-enables the button; disabling happens when a sent code is reported.
        usedPhoneTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mOCode.setText(String.valueOf("已发送(" + millisUntilFinished / 1000 + "s)"));
                mOCode.setTextColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                mOCode.setEnabled(true);
                mOCode.setText("获取验证码");
                mOCode.setTextColor(getResources().getColor(R.color.dark_orange));
            }
        };
        // Same countdown for the new-number button, kept separate so both codes can be pending at
        // once.
        newPhoneTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mNCode.setText(String.valueOf("已发送(" + millisUntilFinished / 1000 + "s)"));
                mNCode.setTextColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                mNCode.setEnabled(true);
                mNCode.setText("获取验证码");
                mNCode.setTextColor(getResources().getColor(R.color.dark_orange));
            }
        };
    }

    @Override
    public void initListener() {
        // Focus changes the background of the surrounding row, not of the field itself, to
        // highlight the active code input.
        usedverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    usedrelativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_style));
                } else {
                    usedrelativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_normal));
                }
            }
        });
        etverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_style));
                } else {
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_et_normal));
                }
            }
        });
        // One watcher covers all four inputs, so afterTextChanged recomputes whether saving is
        // allowed after any edit.
        usedverification.addTextChangedListener(this);
        etverification.addTextChangedListener(this);
        mUsedPhone.addTextChangedListener(this);
        mNewPhone.addTextChangedListener(this);
    }

    @OnClick(R.id.btn_login)
    public void saveClick() {
        // No checks are made here, because btn_login is enabled only while all four fields are
        // non-empty.
        mPresenter.changeMobile();
    }

    @OnClick(R.id.tv_used_verification)
    public void usedVerify() {
        // The old number is not validated because it comes from the stored account, not from user
        // input.
        mPresenter.sendOldPhoneCode();
    }


    @OnClick(R.id.tv_verification)
    public void unusedVerify() {
        // Only the new number is checked before a code is requested; an empty or invalid entry
        // shows a toast and sends no request.
        if (isValidPhone(mNewPhone.getText())) {
            mPresenter.sendNewPhoneCode();
        } else {
            ToastUtils.show("请输入正确手机号");
        }
    }

    // Accepts 11-digit numbers starting with 13, 15 or 18
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // matches() requires the whole string to fit, so 13812345678 passes, while a twelfth digit
        // or surrounding spaces make it fail.
        Pattern p = Pattern.compile("[1][358]\\d{9}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // mUsedPhone holds the label text set in loadData, so once that has run the result depends
        // on the other three fields; clearing any of them disables saving again.
        if (etverification.length() > 0 && usedverification.length() > 0 && mNewPhone.length() > 0 && mUsedPhone.length() > 0) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    @Override
    public void showOldPhoneCodeSent(Object var) {
        ToastUtils.show("短信发送成功");
        // The button stays disabled until the timer's onFinish, and it is locked only after a send
        // has been reported.
        mOCode.setEnabled(false);
        mOCode.setTextColor(getResources().getColor(R.color.gray_text));
        usedPhoneTimer.start();
    }

    @Override
    public void showNewPhoneCodeSent(Object var) {
        ToastUtils.show("短信发送成功");
        mNCode.setEnabled(false);
        mNCode.setTextColor(getResources().getColor(R.color.gray_text));
        newPhoneTimer.start();
    }

    @Override
    public void showMobileChanged(Object var) {
        ToastUtils.show("修改成功");
        // Stores the new number in the cached account and hands the updated object back to the
        // application before closing.
        userInfo.setMobile(getNewPhone());
        RyxApplication.getInstance().setUserInfo(userInfo);
        finishActivity();
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        // Passing this binds the presenter to this view, and the getters below supply its inputs.
        return new PhoneVerifyPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the buttons of a destroyed screen; both
        // timers are dereferenced without a check, so initData must have run before this.
        usedPhoneTimer.cancel();
        newPhoneTimer.cancel();
        super.onDestroy();
    }

    @Override
    public String getNewPhone() {
        // Returns the new phone number, which showMobileChanged also stores as the account mobile.
        return mNewPhone.getText().toLowerCase();
    }

    @Override
    public String getOldVerifyCode() {
        // Returned as typed, with no trimming or format check.
        return usedverification.getText().toString();
    }

    @Override
    public String getNewVerifyCode() {
        return etverification.getText().toString();
    }

    @Override
    public String getOldPhone() {
        // Returns the full stored mobile, unlike the masked text shown in mUsedPhone.
        return userInfo.getMobile();
    }
}
