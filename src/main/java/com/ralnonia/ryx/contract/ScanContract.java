package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface ScanContract {

    interface View extends BaseView {
        void showScanner();
        void hideScanner();
        void showScanResult(Object scanResult);
        String getScanHint();
        void showScanError(Object scanError);
    }

    /**
     * Scanning is started and stopped explicitly, and the flash is a toggle with no explicit
     * state.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startScan();
        void stopScan();
        void toggleFlash();
    }

    interface Model extends BaseModel {
        /**
         * Takes no input, whereas recognizeCode takes a code String that has already been read.
         */
        void decodeScan(Callback callback);
        void recognizeCode(String code, Callback callback);
    }
}
