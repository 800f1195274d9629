/*
 * Backs a VIP card screen: loads the card list, saves an order for the chosen card, and either
 * asks for the call-phone permission or shows the phone dialog. The PermissionHelper is the only
 * state held, built on the first permission check.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.ScanContract;
import com.ralnonia.ryx.presenter.impl.StudyPresenter;

public class PermissionPresenter extends BasePresenter<ScanContract.View, ScanContract.Model> implements ScanContract.Presenter {
    /**
     * Built on the first checkCallPermission call from the view's context and reused afterwards.
     */
    private PermissionHelper permissionHelper;

    public PermissionPresenter(ScanContract.View view) {
        super(view);
    }

    @Override
    public void loadVipCards() {
        // Goes through the inherited model field; the card list reaches showVipCards only while
        // the view is attached.
        model.loadVipCards(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showVipCards(data);
                }
            }
        });

    }

    @Override
    public void checkCallPermission() {

        if (permissionHelper == null) {
            // The view must be attached on the first call, since its context builds the helper;
            // later calls reuse this helper even if the context changes.
            permissionHelper = new PermissionHelper(view.getContext());
        }
        // lacksPermissions is true while a call-phone permission is missing: then it is requested,
        // otherwise the phone dialog is shown.
        if (permissionHelper.lacksPermissions(RyxApplication.callPhonePermissions)) {
            // Neither branch checks the view for null, so this must run only while the screen is
            // attached.
            view.requestCallPermission();
        } else {
            view.showPhoneDialog();
        }
    }

    @Override
    public void saveCardOrder() {
        // The card id is read when this runs. The result is shown through showCardOrder.
        model.saveCardOrder(view.getCardId(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCardOrder(data);
                }
            }
        });
    }

    @Override
    public ScanContract.Model createModel() {
        return new StudyPresenter();
    }
}
