// Stand-in for the Pgyer update SDK (renamed here com.lantevan.pgyersdk): update-check callback.
package com.lantevan.pgyersdk.callback;

import com.lantevan.pgyersdk.model.CheckSoftModel;

public interface CheckoutCallBack {

    void onNewVersionExist(CheckSoftModel model);

    void onNonentityVersionExist(String message);

    void onFail(String message);
}
