/*
 * Hosts the course-choosing screen: a tab strip over a ViewPager holding three course pages
 * (online, live and offline), plus title-bar actions that open the search and information screens.
 * initParams sets up the title bar. initListener builds the three pages with their titles, wires
 * the adapter and tab strip, and then jumps to the tab given by the "index" argument. mViewPager
 * and mSlidingTab are bound from the layout set in initView, so initListener relies on that
 * binding having run first.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.QuantityHolder;
import com.ralnonia.ryx.ui.adapter.FragmentListPagerAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChoosingFragment extends BaseToastFragment {

    @Subscribe
    public void messageEventListener(QuantityHolder holder) {

    }

    int initialIndex;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    List<Fragment> fragments;

    @Override
    public void initParams() {

        setTitleBarRightText(true,"选课", R.color.common_black);
        setTitleBarBackIconRes( true,R.mipmap.fangdaj_03);
        // Tapping the back slot opens the search screen, and no back navigation happens here; the
        // right-hand text "选课" opens the information screen.
        setBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                Navigator.getInstance().openSearch(context);
            }
        });
        setTitleBarCenterVisible(false);

        setNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                Navigator.getInstance().openInformation(context);
            }
        });

    }

    @Override
    public void initData() {
        loadPageData();
    }

    @Override
    public void loadData() {


    }

    public void selectTab(int index) {
        mViewPager.setCurrentItem(index);

    }

    @Override
    public void initListener() {

        fragments = new ArrayList();
        List<String> titles = new ArrayList<>();
        fragments.add(new XKOnlineFragment());
        fragments.add(new XkDirectFragment());
        fragments.add(new XkOfflineFragment());
        titles.add("线上课程");
        titles.add("直播课程");
        titles.add("线下课程");

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments, titles);

        // A limit of 2 pages on either side of the current one keeps all three pages alive, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // The tab strip is attached only after the adapter is set, so it can read the pages and
        // their titles from it.
        mSlidingTab.setViewPager(mViewPager);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when "index" is absent, which selects the first tab (online
            // courses); a value of 2 would open offline courses.
            initialIndex = arguments.getInt("index");
            selectTab(initialIndex);
        }

    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_choosing);

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

}
