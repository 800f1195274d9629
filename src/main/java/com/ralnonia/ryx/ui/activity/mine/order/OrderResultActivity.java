/*
 * Shows whether a payment succeeded, using flags read from intent extras in setLayout. initData
 * uses those flags to choose the image, the text of the continue button and whether the
 * view-orders link appears, so setLayout must run before initData. The continue button opens a
 * course's detail page only after a successful course payment. Every button path closes the page.
 */
package com.ralnonia.ryx.ui.activity.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class OrderResultActivity extends BaseActivity {
    @BindView(R.id.check_tv)
    TextView checkTv;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * These default to false when there are no extras, which gives the failure layout.
     */
    boolean paySuccess;
    private int id;
    boolean isCourse;

    @Override
    public void initViews() {

    }

    @Override
    public void initTitleBar() {
        setTitleText(true, "支付结果", R.color.common_black);
        setBackText(true, "返回");
    }

    @OnClick(R.id.check_tv)
    public void checkClick() {
        // Opens the order list, then closes this result page.
        Navigator.getInstance().openOrders(mActivity);
        closePage();

    }

    @OnClick(R.id.continue_tv)
    public void continueClick() {
        if (paySuccess) {
            // A course id of 0 means none was passed, so nothing is opened; either way the page
            // closes.
            if(isCourse && id!=0){
                Navigator.getInstance().openCourseDetails((Context) mActivity,id);
            }
            closePage();
        } else {
            closePage();
        }
    }

    @Override
    public void initData() {
        // Three cases: success for a course ("立即学习"), success for something else ("返回"), or
        // failure ("重新支付") with the order link hidden.
        if (paySuccess) {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.pay_success));
            if (isCourse) {
                continueTv.setText("立即学习");
            } else {
                continueTv.setText("返回");
            }
            checkTv.setVisibility(View.VISIBLE);
        } else {
            iv.setImageDrawable(getResources().getDrawable(R.mipmap.pay_failed));
            continueTv.setText("重新支付");
            checkTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order_result);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paySuccess = bundle.getBoolean("result");
            isCourse=bundle.getBoolean("is_course");
            // The id is read only for course payments; otherwise it stays 0, which continueClick
            // treats as no course.
            if(isCourse){
                id=bundle.getInt("id");
            }
        }

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
