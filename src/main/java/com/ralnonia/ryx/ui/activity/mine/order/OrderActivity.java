/*
 * Shows the user's orders as two swipeable pages, unpaid first and paid second, with a tab strip
 * tied to the pager. When an OrderDetailHolder event arrives, it writes a new expiry time for each
 * purchased course into the download database. initData builds the fragment list and the title
 * list in the same order, so the adapter pairs each page with its title. The downloader exists
 * only after initData, so the event handler depends on initData having run first.
 */
package com.ralnonia.ryx.ui.activity.mine.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.entity.OrderdetailListInfo;
import com.ralnonia.ryx.event.OrderDetailHolder;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.FragmentListPagerAdapter;
import com.ralnonia.ryx.ui.fragment.HavePaymentFragment;
import com.ralnonia.ryx.ui.fragment.NotPaymentFragment;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;
import com.ralnonia.ryx.utils.download.DownloadDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private DownloadDbHelper downloader;

    /**
     * Page order here must match the title order built in initData, because the adapter pairs them
     * by index.
     */
    List<Fragment> fragments;

    @Override
    public void initViews() {

    }

    @Override
    public void initTitleBar() {
        setTitleText(true, "我的订单", R.color.common_black);
        setBackText(true, "返回");
    }

    @Override
    public void initData() {
        List<String> titles;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();


        // Index 0 is the unpaid page and index 1 the paid page; the titles below are added in the
        // same order.
        fragments.add(new NotPaymentFragment());
        fragments.add(new HavePaymentFragment());

        titles.add("待支付");
        titles.add("已支付");
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentListPagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        // Created here and not in a constructor, so onBuySuccess needs initData to have run.
        downloader=new DownloadDbHelper(this);
    }

    /**
     * Expiry is now plus the course's available days in milliseconds; for example, 30 days adds
     * 30*24*60*60*1000 = 2,592,000,000 ms. The 24L makes the product long, because int arithmetic
     * would overflow from 25 days on. A null detail list changes nothing.
     */
    @Subscribe
    public void onBuySuccess(OrderDetailHolder orderDetailHolder){
        List<OrderdetailListInfo> information= orderDetailHolder.getOrderDetails();
        if(information!=null){
            for(OrderdetailListInfo info:information){
                String vid=info.getCourse().getVid();
                long exTime=System.currentTimeMillis()+info.getCourse().getAvaiDay()*24L*60*60*1000;
                downloader.updateExpireTime(vid,RyxApplication.getInstance().getLoginUserId(),
                        exTime);
            }

        }
    }
    @Override
    public void loadData() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
