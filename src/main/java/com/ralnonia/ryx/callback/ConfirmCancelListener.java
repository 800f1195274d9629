/*
 * Two-way callback, with one method for confirm and one for cancel.
 */
package com.ralnonia.ryx.callback;

public interface ConfirmCancelListener {
    void onConfirm();

    void onCancel();
}
