/*
 * Settings screen for the logged-in user: it shows phone verification, WeChat binding, cache size
 * and a push on/off switch, and sends most rows to other screens through Navigator. loadData runs
 * on every onResume and reads the user from RyxApplication. The WeChat row either unbinds through
 * CoursePresenter, or first authorizes with WeChat via UMShareAPI and then binds the unionid it
 * returns. Cache clearing deletes the cache directory recursively and measures it again. The push
 * switch is a boolean preference that is flipped and redrawn. Logout, a zero-size SizeHolder event
 * or a RESULT_LOGOUT result closes the screen.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.widget.ClickItemView2;
import com.neo.duan.util.Logger;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.event.SizeHolder;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SetupActivity extends BaseActivity{
    /**
     * Rebuilt on each logout click and used only to show the confirm dialog.
     */
    AlertDialog.Builder logoutDialogBuilder;
    /**
     * Refreshed in loadData; the click handlers read and update its mobile and WeChat union id.
     */
    UserInfo userInfo;
    /**
     * Created lazily on the first WeChat row click and reused afterwards.
     */
    private CoursePresenter wechatBindPresenter;//微信绑定和解绑接口
    @Override
    public void initView() {
        setContentView(R.layout.activity_setup);
    }
    @BindView(R.id.clv_change_renzheng)
    ClickItemView2 mChangeRenzhengCv;
    @BindView(R.id.clv_bind_wechat)
    ClickItemView2 mBindWeChat;
    @BindView(R.id.clv_change_huancun)
    ClickItemView2 mChangeHuancun;
    @BindView(R.id.push_state_tv)
    TextView mPushStateTv;
    @BindView(R.id.push_state_img)
    ImageView mPushStateImg;

    @Override
    public void initTitleBar() {
        setTitleText(true,"设置",R.color.common_black);
        setBackButton(true,"返回");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // phone verification.
        loadData();
    }
    @Override
    public void initData() {
       // Registers for the SizeHolder events handled by Login.
       registerEventBus();
    }
    @Override
    public void loadData() {
        // With no user info the screen sends the user to login and gives way to it, but the cache
        // size and push switch below are still refreshed.
        userInfo = RyxApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            // When the mobile is empty, the row's text and icon are left as they were.
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                mChangeRenzhengCv.setRightText("已认证");
                mChangeRenzhengCv.setMiddleIv(R.mipmap.phone_01);
            }
            // A non-empty union id means the account is bound; the empty id set after unbinding
            // shows it as unbound.
            if(!StringUtils.isEmpty(userInfo.getWeixinUnionId())) {

                mBindWeChat.setRightText("已绑定");
                mBindWeChat.setMiddleIv(R.mipmap.weixin_01);
            }
            else
                mBindWeChat.setRightText("未绑定");
        }else{
            Navigator.getInstance().openLogin(mActivity);
            finish();
        }

        // Formatter.formatFileSize turns the byte count into readable text; for example, 1536
        // bytes becomes roughly 1.5 kB.
        mChangeHuancun.setRightText(Formatter.formatFileSize(this, getCacheSize()));
        refreshPushSwitch();

    }
    @Subscribe
    public void Login(SizeHolder holder){
        if(holder.getSize()==0){
            closeActivity();
        }
    }

    @Override
    public void initListener() {

    }
    @OnClick(R.id.clv_change_renzheng)
    public void onClickrenzheng(View view){
        // Opens verification only when no mobile is on record; otherwise it just tells the user
        // the phone is already verified.
        if(StringUtils.isEmpty(userInfo.getMobile()))
            Navigator.getInstance().openAuthentication(mActivity);
        else{
            ToastUtils.show("手机号已认证");
        }
    }
    @OnClick(R.id.clv_bind_wechat)
    public void onClickBindWeChat() {
        if(wechatBindPresenter == null)
            wechatBindPresenter = new CoursePresenter();
        // A bound account is unbound and the method returns; only an unbound account goes on to
        // WeChat authorization.
        if (!StringUtils.isEmpty(userInfo.getWeixinUnionId())) {
            wechatBindPresenter.unbindWeChat(RyxApplication.getInstance().getLoginUserId(),userInfo.getWeixinUnionId(),new BaseCallback(this) {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    ToastUtils.show("微信绑定已解除");
                    // Clearing the local union id lets the next click take the bind path without
                    // reloading the user.
                    userInfo.setWeixinUnionId("");
                    mBindWeChat.setLeftText("绑定微信");
                    mBindWeChat.setRightText("未绑定");
                    mBindWeChat.setMiddleIv(0);
                }
            });
            return;
        }
        UMShareAPI api = UMShareAPI.get(this);
        // Authorization comes first; binding happens only in onComplete, using the unionid that
        // WeChat returns.
        api.getversion(this, SHARE_MEDIA.WEIXIN);
        api.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.debug("第三方登录", "开始授权");
                    // The loading indicator shown here is hidden again in each of onComplete,
                    // onError and onCancel.
                    showLoading();

            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                hideLoading();
                Logger.debug("第三方登录", "完成");
                // Final so the nested callback can store it in userInfo once binding succeeds.
                final String unionId = data.get("unionid");
                wechatBindPresenter.bindWeChat(RyxApplication.getInstance().getLoginUserId(),unionId,new BaseCallback(SetupActivity.this) {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        ToastUtils.show("微信已绑定");
                        mBindWeChat.setLeftText("解除绑定");
                        mBindWeChat.setRightText("已绑定");
                        // Storing the id makes the next click of this row take the unbind path.
                        userInfo.setWeixinUnionId(unionId);
                        mBindWeChat.setMiddleIv(R.mipmap.weixin_01);
                    }
                });
            }
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                hideLoading();
                 }
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                hideLoading();
            }
        });
    }
    @OnClick(R.id.clv_change_message)
    public void onClickmessage(View view){
        Navigator.getInstance().openMyMessages(mActivity);
    }
    @OnClick(R.id.clv_change_huancun)
    public void clv_change_huancun(){
        // Asks for confirmation before deleting; the cancel button only dismisses the dialog.
        new MaterialDialog.Builder(this).title("清除缓存")
                .content((CharSequence) "确定要删除缓存数据吗").positiveColorRes(R.color.dark_orange)
                .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                File file = getCacheDir();
                // Deletes the whole cache directory tree, then measures it again so the row shows
                // the new size.
                if (file.exists()) {
                    deleteDirectory(file);
                    ToastUtils.show("已清除缓存");
                    mChangeHuancun.setRightText(Formatter.formatFileSize(SetupActivity.this, getCacheSize()));
                }
            }
        }).negativeColorRes(R.color.gray_text).negativeText("取消").show();

    }
    /**
     * Works depth-first: files are deleted, subdirectories are recursed into, and the directory
     * itself is deleted last. A null, missing or non-directory argument does nothing.
     */
    public static void deleteDirectory(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteDirectory(f);
                }
            }
            file.delete();
        }
    }
    @OnClick(R.id.clv_service)
    public void onClickService(View view){
        // The second argument picks the page: 0 is passed from the service row and 1 from the
        // zhengce row.
        Navigator.getInstance().openProtocol(mActivity,0);
    }
    @OnClick(R.id.clv_zhengce)
    public void onClickZc(View view){
        Navigator.getInstance().openProtocol(mActivity,1);
    }
    @OnClick(R.id.clv_change_genggai)
    public void onClickphone(View view){
        Navigator.getInstance().openChangePhone(mActivity);
    }
    @OnClick(R.id.tv_logout)
    public void logoutClick(){
        logoutDialogBuilder = new AlertDialog.Builder(mActivity, R.style.MyAlertDialogStyle);
        logoutDialogBuilder = new AlertDialog.Builder(mActivity);
        logoutDialogBuilder.setTitle("提示");
        logoutDialogBuilder.setMessage("你确定要退出登录吗?");
        logoutDialogBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The user is logged out before the screen closes; choosing no only dismisses the
                // dialog.
                RyxApplication.getInstance().logout();
                closeActivity();
            }
        });
        logoutDialogBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        logoutDialogBuilder.create().show();
    }
    @OnClick(R.id.clv_change_denglu)
    public void onClickxiugaidenglu(View view){
        Navigator.getInstance().openXgLogin(mActivity);
    }
    @OnClick(R.id.clv_change_zhifu)
    public void onClickxiugaizhifu(View view){
        Navigator.getInstance().openXgPayment(mActivity);
    }
    @OnClick(R.id.push_state_img)
    public void onClickPushState(View view ){
        // The flag defaults to true, so push counts as on until it is first turned off; each click
        // flips the flag and redraws the switch.
        if(PreferenceUtils.getBoolean(getContext(),"push_open_state",true)){
            new HashSet<>();
            PreferenceUtils.putBoolean(getContext(),"push_open_state",false);
        }else{
            PreferenceUtils.putBoolean(getContext(),"push_open_state",true);
        }
        refreshPushSwitch();
    }
    private void refreshPushSwitch(){
        // Uses the same key and true default as onClickPushState, so the image matches the stored
        // flag.
        if(PreferenceUtils.getBoolean(getContext(),"push_open_state",true)){
            mPushStateImg.setImageResource(R.mipmap.item_switch_on);
        }else{
            mPushStateImg.setImageResource(R.mipmap.item_switch_off);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_LOGOUT from any child screen closes this one, whatever the requestCode.
        if(resultCode == InfoActivity.RESULT_LOGOUT)
            closeActivity();
    }

    /**
     * Sums file sizes over every subdirectory recursively; an empty directory gives 0. Any
     * exception is passed up to getCacheSize.
     */
    private long getDirectorySize(File file) throws Exception {
        long size = 0;
        File flist[] = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);

            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }
    private long getFileSize(File file) throws Exception {
        long size = 0;
        // A missing file counts as 0; otherwise the size is the stream's available() count, read
        // once before the stream is closed.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        }
        return size;
    }

    /**
     * Returns 0 when the cache directory is missing or measuring it throws, so the row then shows
     * a zero size.
     */
    private long getCacheSize() {
        File file = getContext().getCacheDir();
        if (file.exists()) {
            try {
                return getDirectorySize(file);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return 0;
    }

    @Override
    public Presenter createPresenter() {
        // Returns no presenter; the WeChat calls use the separately created wechatBindPresenter.
        return null;
    }
}
