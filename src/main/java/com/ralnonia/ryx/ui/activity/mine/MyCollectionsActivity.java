/*
 * Shows the user's collections as tabbed pages. A SlidingTabLayout and a ViewPager bound from the
 * layout are joined in initAdapter through a CourseTabPagerAdapter, and the pages come from that
 * adapter rather than from this class. There is no presenter, and hideLoading only defers to the
 * base class.
 */
package com.ralnonia.ryx.ui.activity.mine;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.CourseTabPagerAdapter;

public class MyCollectionsActivity extends BaseActivity{

    @BindView(R.id.stl_collect)
    SlidingTabLayout stlCollect;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        CourseTabPagerAdapter pagerAdapter = new CourseTabPagerAdapter(getSupportFragmentManager());
        vpCollect.setAdapter(pagerAdapter);
        // The pager must already have its adapter here, since the tab strip reads its pages from
        // it.
        stlCollect.setViewPager(vpCollect);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_collections);
    }

    @Override
    public void initToolbar() {
        showTitleWithColor(true,"我的收藏",R.color.common_black);
        showLeftText(true, "返回");
    }
}
