/*
 * Shows the user's courses in three swipeable tabs, online, live and offline, with each page a
 * separate fragment. initAdapter builds the fragment list and the matching title list, hands both
 * to a FragmentListPagerAdapter, and then attaches the PagerSlidingTabStrip to the pager. There is
 * no presenter.
 */
package com.ralnonia.ryx.ui.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.FragmentListPagerAdapter;
import com.ralnonia.ryx.ui.fragment.mine.MyOfflineFragment;
import com.ralnonia.ryx.ui.fragment.mine.MyOnlineFragment;
import com.ralnonia.ryx.ui.fragment.mine.MyVideoFragment;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCoursesActivity extends BaseActivity{

    /**
     * Filled in initAdapter; entry i is the page for tab i.
     */
    List<Fragment> fragments;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add( new MyOnlineFragment());
        fragments.add( new MyVideoFragment());
        fragments.add( new MyOfflineFragment());

        // Titles are matched to fragments by position, so both lists must be added to in the same
        // order and keep the same length: index 1 is MyVideoFragment under "直播课程".
        titles.add("线上课程");
        titles.add("直播课程");
        titles.add("线下课程");
        FragmentListPagerAdapter mAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setViewPager(mViewPager);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_courses);
    }

    @Override
    public void initToolbar() {
        showTitleWithColor(true,"我的课程",R.color.common_black);
        showLeftText(true, "返回");
    }
}
