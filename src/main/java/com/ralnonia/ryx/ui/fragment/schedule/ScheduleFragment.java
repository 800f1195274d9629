/*
 * Hosts the online, live, offline and VIP schedule tabs in a ViewPager driven by a sliding tab
 * strip. The title bar's right button opens a category popup. Category choices arrive as
 * IndexHolder events on the event bus, and CounterHolder events only close the popup. The bold
 * centre title "分类" is shown only while the VIP page is current and a non-zero category is
 * selected. Both the page-change listener and the category handler re-check that rule. An "index"
 * argument picks the starting tab.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.CounterHolder;
import com.ralnonia.ryx.event.IndexHolder;
import com.ralnonia.ryx.ui.adapter.FragmentListPagerAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.popupwindow.ClassifyPopup;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleFragment extends BaseToastFragment {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    List<Fragment> fragments;
    ClassifyPopup categoryPopup;
    /**
     * Declared but not assigned in this class.
     */
    VipScheduleFragment vipFragment;

    /**
     * 0 means no category is chosen; any other value sets categorySelected.
     */
    int categoryIndex = 0;
    /**
     * Position of VipScheduleFragment in the fragments list built in initListener.
     */
    int vipPageIndex = 3;
    boolean categorySelected = false;

    @Override
    public void loadData() {
        if (!RyxApplication.getInstance().isLoggedIn()) {
            // A logged-out user is sent to the login screen.
            Navigator.getInstance().openLogin(context);
        }
    }

    @Override
    public void initParams() {
        setTitleBarRightText(true, "我的课表", R.color.common_black);
        setTitleBarBackVisible(false);

        // The popup starts with the current categoryIndex, which is 0 at creation.
        categoryPopup = new ClassifyPopup(context, categoryIndex);
        categoryPopup.applyDefaultDim();

        setNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onRightClick() {
                // Drops the popup below the title bar's right container, with a dim value of 0.3f.
                categoryPopup.showDropDownWithDim(titleBar.findViewById(R.id.fl_top_bar_right_container), 0.3f);
            }
        });
    }

    @Override
    public void initData() {
        // Registering here lets the two @Subscribe handlers below receive events.
        registerEventBus();
    }

    @Subscribe
    public void checkCategory(IndexHolder holder) {
        if (holder != null) {
            // Closes the popup first, then stores the choice and passes it back to the popup so
            // the popup shows it next time.
            categoryPopup.dismiss();
            categoryIndex = holder.getIndex();
            categoryPopup.setClassifyId(categoryIndex);
            // For example, index 2 marks a category as selected, and index 0 clears it.
            categorySelected = categoryIndex != 0;

            // The title shows only while the VIP page (position 3) is current; on any other page
            // it is hidden.
            if (mViewPager.getCurrentItem() == vipPageIndex && categorySelected) {
                setTitleBarTextBold(true, "分类", true);
            } else {
                setTitleBarCenterVisible(false);
            }
        }
    }

    @Subscribe
    public void checkCategory(CounterHolder holder) {
        // Any CounterHolder event just closes the popup.
        categoryPopup.dismiss();
    }

    public void setCurrentPage(int positon) {
        // Positions 0 to 3 select the online, live, offline and VIP tabs, in that order.
        mViewPager.setCurrentItem(positon);
    }

    @Override
    public void initListener() {
        fragments = new ArrayList<>();
        List<String> stringList = new ArrayList<>();

        // The fragments and titles must stay in the same order, with the VIP page at vipPageIndex.
        fragments.add(new OnlineScheduleFragment());
        fragments.add(new DirectScheduleFragment());
        fragments.add(new OfflineScheduleFragment());
        fragments.add(new VipScheduleFragment());
        stringList.add("线上课程");
        stringList.add("直播课程");
        stringList.add("线下课程");
        stringList.add("VIP课程");

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments, stringList);
        // A limit of 3 pages on each side keeps all four pages alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);

        // Registered through the tab strip, and applies the same title rule as checkCategory on
        // every page change.
        mSlidingTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == vipPageIndex && categorySelected) {
                    setTitleBarTextBold(true, "分类", true);
                } else {
                    setTitleBarCenterVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when "index" is absent, which opens the first tab.
            setCurrentPage(bundle.getInt("index"));
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_schedule);
    }

    @Override
    public Presenter createPresenter() {
        // This fragment uses no presenter.
        return null;
    }
}
