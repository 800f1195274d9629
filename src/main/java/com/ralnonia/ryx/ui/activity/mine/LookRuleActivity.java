/*
 * Shows the invite-rules screen: a fixed layout under a toolbar with a back control and the title
 * "邀请规则", with no presenter, data load or adapter.
 */
package com.ralnonia.ryx.ui.activity.mine;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

/**
 * 查看邀请规则
 */
public class LookRuleActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public Presenter createPresenter() {
        // Returning null means the screen has no presenter; every hook other than layout and
        // toolbar is left empty.
        return null;
    }


    @Override
    public void initView() {
    }

    /**
     * 设置加载view
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_look_rule);
    }

    /**
     * appToolbar
     */
    @Override
    public void initToolbar() {
        showToolbar(true);
        showBack(true);
        showTitle(true, "邀请规则");
    }

    @Override
    public void initAdapter() {
    }

}
