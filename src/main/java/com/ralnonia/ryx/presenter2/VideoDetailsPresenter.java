/*
 * Drives a course detail screen: follow and unfollow, apply for the course, load its detail,
 * create a tip order, and request WeChat or Alipay payment for an order. Each action builds a new
 * ScorePresenter through createModel, reads the course id from the view at call time where it
 * needs one, and passes a successful reply to one matching view method. No state is kept between
 * calls.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.PermissionHelper;
import com.ralnonia.ryx.contract.CouponContract;
import com.ralnonia.ryx.presenter.impl.ScorePresenter;

/**
 * Presenter for course actions. Every request builds its model through createModel() and hands the
 * result to one view method per action.
 */
public class VideoDetailsPresenter extends BasePresenter<CouponContract.View, CouponContract.Model> implements CouponContract.Presenter {
    private PermissionHelper permissionHelper;

    public VideoDetailsPresenter(CouponContract.View view) {
        super(view);
    }

    @Override
    public void applyCourse() {

        // The course id is read from the view when this runs. The view must be attached here,
        // because it is used before any null check.
        String courseId = view.getCourseId();
        createModel().applyCourse(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showApplyOrder(data);
                }
            }
        });
    }

    @Override
    public CouponContract.Model createModel() {
        return new ScorePresenter();
    }

    @Override
    public void createTipOrder(float amount, int type) {

        // type is not sent to the model; it only picks the view method when the reply arrives.
        // amount is passed as given, and the course id is read from the view when the call runs.
        createModel().createTipOrder(amount, view.getCourseId(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    // A type of 0 shows the tip order. Any other value, including negatives,
                    // shows the tip result.
                    if (type == 0){
                        view.showTipOrder(data);
                    }else {
                        view.showTipResult(data);
                    }

                }
            }
        });
    }

    @Override
    public void requestWxPay(String orderId) {
        // The order id is passed through unchecked, and the reply goes to showWxPayOrder.
        createModel().requestWxPay(orderId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showWxPayOrder(data);
                }
            }
        });
    }

    @Override
    public void unfollow() {
        String courseId = view.getCourseId();
        // unfollow and follow have the same shape: read the course id, call the model, report
        // through their own view method. How the follow state then changes on screen is up to the
        // view.
        createModel().unfollow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showUnfollowed(data);
                }
            }
        });
    }

    @Override
    public void follow() {
        String courseId = view.getCourseId();
        createModel().follow(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showFollowed(data);
                }
            }
        });
    }

    @Override
    public void requestAlipay(String orderId) {
        // Works like requestWxPay, but the reply goes to showAlipayOrder.
        createModel().requestAlipay(orderId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showAlipayOrder(data);
                }
            }
        });
    }

    @Override
    public void getCourseDetail() {
        String courseId = view.getCourseId();
        // The course id is read on each call, so once the view's id changes, the next call loads
        // the new course.
        createModel().getCourseDetail(courseId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showCourseDetail(data);
                }
            }
        });
    }
}
