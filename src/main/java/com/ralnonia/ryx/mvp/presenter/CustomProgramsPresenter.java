/*
 * Sends a custom-program application. submit reads seven form fields from the view, wraps them
 * with a fixed 0 into one CreateApplyRequest and runs it through a BaseModelImpl. The outcome goes
 * back to the view as either a success or a load error. phoneConsult sends no request and only
 * asks the view to open its next page.
 */
package com.ralnonia.ryx.mvp.presenter;

import com.neo.duan.mvp.model.BaseModelImpl;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.api.request.CreateApplyRequest;
import com.ralnonia.ryx.mvp.contract.CustomProgramsContract;

/**
 * Sends the training form with createApplyApi; a phone consult first checks the call permission
 * through the view.
 */
public class CustomProgramsPresenter extends BasePresenter<CustomProgramsContract.View, BaseModelImpl>
        implements CustomProgramsContract.Presenter {

    public CustomProgramsPresenter(CustomProgramsContract.View view) {
        super(view);
    }

    @Override
    public BaseModelImpl createModel() {
        return new BaseModelImpl();
    }

    @Override
    public void submit() {
        // Every getter is read now, before the request exists, so the view must be attached here;
        // the eighth argument is always 0.
        model.execute(new CreateApplyRequest(view.getName(), view.getPhoneNumber(), view.getMailbox(),
                view.getContactPhone(), view.getCompany(), view.getPosition(), view.getRequestId(), 0),
                new BaseCallback(view) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (view != null) {
                            view.showSubmitSuccess(data);
                        }
                    }

                    // On failure the base handling runs first and then onLoadError, and the
                    // message itself is not passed on to the view.
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        if (view != null) {
                            view.onLoadError();
                        }
                    }
                });
    }

    @Override
    public void phoneConsult() {
        // No permission check happens in this method; the view decides what opening the next page
        // involves.
        view.openNextPage();
    }
}
