/*
 * Shows a static invitation-rules page from activity_exclusive, with the back and right title
 * items visible; it loads no data, sets no listeners and has no presenter.
 */
package com.ralnonia.ryx.ui.activity.mine;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class ExclusiveActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_exclusive);

    }

    @Override
    public void initTitle() {
        setRightVisible(true);
        setBackVisible(true);
        setTitle(true, "邀请规则");
    }

    @Override
    public void initData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {

    }
}
