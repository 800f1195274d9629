package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.ShareContract;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;

/**
 * Presenter for ShareContract. It treats the share image, share content and share title getters as
 * the first, second and third password fields.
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
    public void openShareMenu() {
        final String password1 = view.getShareImage();
        String password2 = view.getShareContent();
        String orderNo = view.getShareTitle();
        // Checks stop at the first hit: an empty second field, then all three fields equal, then
        // the second and third differing. For example, "a","b","b" reaches changePassword, while
        // "a","a","a" stops at the second check. A null second or first value throws here.
        if(password2.length() < 1){
            view.showToast("密码不能为空");
        }else if(password1.equals(password2) && password1.equals(orderNo)){
            ToastUtils.show("新密码与旧密码相同,请重新设置");
        }else if(!password2.equals(orderNo)){
            ToastUtils.show("确认密码和密码不一致");
        }else{
            // Reached only when the second and third values match and the three are not all equal.
            createModel().changePassword(password1, password2, orderNo, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.hideShareMenu();
                    }
                }
            });

        }
    }

}
