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
    private PermissionHelper editDialog;

    public ProfileEditPresenter(TicketContract.View view) {
        super(view);
    }

    @Override
    public void updateProfile() {
        String name = view.getUsername();
        String departureCity = view.getGender();
        String destinationCity = view.getEmail();
        String departureTime = view.getIndustry();
        String returnTime = view.getPath();
        String pax = view.getProvince();

        // These five fields must be non-empty. pax is not checked and is sent even when empty. A
        // failure shows one toast and sends nothing.
        if (StringUtils.isEmpty(name) ||
                StringUtils.isEmpty(departureCity) ||
                StringUtils.isEmpty(destinationCity) ||
                StringUtils.isEmpty(departureTime) ||
                StringUtils.isEmpty(returnTime)) {
            ToastUtils.show("请完善个人信息");
            return;
        }

        // The e-mail pattern is matched. A mismatch shows one toast and sends nothing.
        Pattern emailPattern = Pattern.compile("^([a-z0-9A-Z]+[-|_|.+]?)*[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$");
        if (!emailPattern.matcher(destinationCity.trim()).matches()) {
            ToastUtils.show("邮箱格式不正确");
            return;
        }

        // There are seven String arguments in this order. Swapping any two compiles silently, so
        // keep the order in step with updateProfile.
        createModel().updateProfile(name, departureCity, destinationCity, departureTime, returnTime, pax, new BaseCallback(view) {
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
