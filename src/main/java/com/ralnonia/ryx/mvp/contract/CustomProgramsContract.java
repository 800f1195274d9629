package com.ralnonia.ryx.mvp.contract;

import com.neo.duan.mvp.view.BaseView;

/**
 * The corporate training form: the view hands over the fields, the presenter submits them or
 * starts a phone consult.
 */
public interface CustomProgramsContract {

    interface View extends BaseView {
        long getRequestId();

        String getName();

        String getPosition();

        String getPhoneNumber();

        String getContactPhone();

        String getMailbox();

        String getCompany();

        void showSubmitSuccess(Object object);

        void onLoadError();

        void openNextPage();

        void showCallDialog();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void submit();

        void phoneConsult();
    }
}
