package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.ScanContract;
import com.ralnonia.ryx.presenter.impl.StudyPresenter;

public class PermissionPresenter extends BasePresenter<ScanContract.View, ScanContract.Model> implements ScanContract.Presenter {
    private PermissionHelper permissionDialog;

    public PermissionPresenter(ScanContract.View view) {
        super(view);
    }

    @Override
    public void startScan() {
        model.decodeScan(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showScanResult(data);
                }
            }
        });

    }

    @Override
    public void stopScan() {

        // The helper is created once, from the view's context on the first call, and reused after
        // that. The view must be non-null here.
        if (permissionDialog == null) {
            permissionDialog = new PermissionHelper(view.getContext());
        }
        // The scanner is hidden when the call-phone permission check passes and shown otherwise.
        if (permissionDialog.checkPermissions(RyxApplication.callPhonePermissions)) {
            view.hideScanner();
        } else {
            view.showScanner();
        }
    }

    @Override
    public void toggleFlash() {
        // The scan hint is read when this runs. The result is shown through showScanError.
        model.recognizeCode(view.getScanHint(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showScanError(data);
                }
            }
        });
    }

    @Override
    public ScanContract.Model createModel() {
        return new StudyPresenter();
    }
}
