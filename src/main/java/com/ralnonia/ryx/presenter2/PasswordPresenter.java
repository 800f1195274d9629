/*
 * Checks the three password fields read from the view and, only when all checks pass, sends a
 * change-password request through the model returned by createModel, a CoursePresenter instance.
 * On success the view is told through showPasswordChanged.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

/**
 * Presenter for ShareContract. It sends the old, new and confirmed password getters as the first,
 * second and third password fields.
 */
public class PasswordPresenter extends BasePresenter<ShareContract.View, ShareContract.Model>
        implements ShareContract.Presenter {

    public PasswordPresenter(ShareContract.View view) {
        super(view);
    }

    @Override
    public ShareContract.Model createModel() {
        return new CoursePresenter();
    }

    @Override
    public void changePassword() {
        final String oldPassword = view.getOldPassword();
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        // Checks run in order and stop at the first failure, and only the new password is tested
        // for emptiness. For example, old "a", new "a", confirm "a" gives the same-password toast,
        // old "a", new "a", confirm "b" falls through to the mismatch toast, and old "a", new "b",
        // confirm "b" is sent. The empty case goes through view.showToast, while the other two use
        // ToastUtils.
        if(newPassword.length() < 1){
            view.showToast("密码不能为空");
        }else if(oldPassword.equals(newPassword) && oldPassword.equals(confirmPassword)){
            ToastUtils.show("新密码与旧密码相同,请重新设置");
        }else if(!newPassword.equals(confirmPassword)){
            ToastUtils.show("确认密码和密码不一致");
        }else{
            createModel().changePassword(oldPassword, newPassword, confirmPassword, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showPasswordChanged();
                    }
                }
            });

        }
    }

}
