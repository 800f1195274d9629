package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.TicketContract;
import com.ralnonia.ryx.presenter.impl.CartPresenter;

import java.util.regex.Pattern;

public class ProfileEditPresenter extends BasePresenter<TicketContract.View, TicketContract.Model> implements TicketContract.Presenter {
    private PermissionHelper permissionHelper;

    public ProfileEditPresenter(TicketContract.View view) {
        super(view);
    }

    @Override
    public void updateProfile() {
        String name = view.getUsername();
        String gender = view.getGender();
        String email = view.getEmail();
        String industry = view.getIndustry();
        String path = view.getPath();
        String province = view.getProvince();

        // These five fields must be non-empty. province is not checked and is sent even when empty.
        // A failure shows one toast and sends nothing.
        if (StringUtils.isEmpty(name) ||
                StringUtils.isEmpty(gender) ||
                StringUtils.isEmpty(email) ||
                StringUtils.isEmpty(industry) ||
                StringUtils.isEmpty(path)) {
            ToastUtils.show("请完善个人信息");
            return;
        }

        // The e-mail pattern is matched. A mismatch shows one toast and sends nothing.
        Pattern emailPattern = Pattern.compile("^([a-z0-9A-Z]+[-|_|.+]?)*[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$");
        if (!emailPattern.matcher(email.trim()).matches()) {
            ToastUtils.show("邮箱格式不正确");
            return;
        }

        // There are seven String arguments in this order. Swapping any two compiles silently, so
        // keep the order in step with updateProfile.
        createModel().updateProfile(name, gender, email, industry, path, province, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showProfileUpdated(data);
                }
            }
        });
    }

    @Override
    public void loadUserInfo() {
        // Goes through the inherited model field. The reply is shown through showUserInfo.
        model.loadUserInfo(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showUserInfo(data);
                }
            }
        });
    }

    @Override
    public TicketContract.Model createModel() {
        return new CartPresenter();
    }
}
