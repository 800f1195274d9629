/*
 * Home screen that lays out several course sections and fills them all from one index request.
 * initData sets up the layout managers, item spacing and pull-to-refresh. initListener creates the
 * adapters and wires the section "more" buttons, which either post a StateHolder with a section
 * index or open a screen through Navigator. loadData asks the presenter for the index and the
 * splash ads. The results come back in showIndexData, which fills whichever sections are present
 * and keeps the first topic ad for topicClick, and in showSplashAds, which caches the first splash
 * ad in preferences.
 */
package com.ralnonia.ryx.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.utils.DisplayUtils;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.QuantityHolder;
import com.ralnonia.ryx.event.StateHolder;
import com.ralnonia.ryx.entity.AdInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SplashAdInfo;
import com.ralnonia.ryx.entity.jsonObject.IndexJson;
import com.ralnonia.ryx.contract.ReportContract;
import com.ralnonia.ryx.presenter2.IndexPresenter;
import com.ralnonia.ryx.ui.adapter.AdBannerAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeDirectAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeTeacherAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeThemeAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeXSAdapter;
import com.ralnonia.ryx.ui.adapter.home.HomeXXAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.DirectMoreView;
import com.ralnonia.ryx.ui.view.TitleTextView2;
import com.ralnonia.ryx.utils.DensityUtils;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen. Each section is filled from the index result delivered to showIndexData; the top
 * banner and topic image come from the same result.
 */
public class HomeFragment extends BaseToastFragment<ReportContract.Presenter> implements ReportContract.View {

    @BindView(R.id.refresh_course)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.roll_pager_view)
    RollPagerView mRollPagerView;

    @BindView(R.id.rlv_share)
    RecyclerView mRecyclerView;//主题分享

    @BindView(R.id.refresh_direct)
    HorizontalSmoothRefreshLayout mDirectRefresh;//直播课程刷新
    @BindView(R.id.rlv_direct)
    RecyclerView mDirectRecyclerView;

    @BindView(R.id.rlv_xs_kecheng)
    RecyclerView mxsRecyclerView;//线上课程
    @BindView(R.id.rlv_xx_kecheng)
    RecyclerView mxxRecyclerView;//线下课程
    @BindView(R.id.rlv_home_mingshi)
    RecyclerView mTeacherRecyclerView;//课堂明师
    //topic
    @BindView(R.id.topic)
    XImageView2 mTopicIv;

    //更多按钮
    @BindView(R.id.clv_xianshang)
    TitleTextView2 mTitleOnlineMore;//线上课程的更多按钮
    @BindView(R.id.clv_direct)
    TitleTextView2 mTitleDirectMore;//直播课程的更多按钮
    @BindView(R.id.clv_xx)
    TitleTextView2 mTitleXXMore;//线下课程的更多按钮
    @BindView(R.id.clv_mingshi)
    TitleTextView2 mTitleTeachereMore;//大师课堂的更多按钮
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    AdBannerAdapter bannerAdapter;//首页顶图
    HomeThemeAdapter themeAdapter;//主题分享
    HomeDirectAdapter directAdapter;//直播课程
    HomeXSAdapter xsAdapter;
    HomeXXAdapter xxAdapter;//线下课程
    HomeTeacherAdapter teacherAdapter;//大师课堂

    /**
     * First topic entry of the latest index result whose topic list was non-empty. It stays null
     * until such a result arrives, which is why topicClick returns early on null, and a later
     * result without topics does not clear it.
     */
    AdInfo topicAd;

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_home);
    }

    @Override
    public void initParams() {
        // The back slot shows a search icon, and its listener opens search instead of closing the
        // screen; the white right-hand text opens the information screen.
        setTitleBarRightText(true, "示例课堂", R.color.common_white);
        setTitleBarColor(R.color.dark_orange);
        setTitleBarCenterVisible(false);
        setTitleBarBackIconRes(true, R.mipmap.white_search_02);
        setBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                Navigator.getInstance().openSearch(context);
            }
        });
        setNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                Navigator.getInstance().openInformation(context);
            }
        });
    }

    @Override
    public ReportContract.Presenter createPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    public void initData() {
        registerEventBus();

        // Theme-share grid with four items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));


        // Live courses scroll sideways in one row inside mDirectRefresh, whose horizontal pull is
        // handled by the listener set in initListener.
        mDirectRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Two-column staggered grid; the decoration below sets each item's margins from its
        // adapter position.
        mxsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//线上课程
        mxsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Worked example with the 5 dp unit: if dp2px returns 10, then h is 10 and v is 5.
                // An even position gets left 10 and right 5, and an odd one gets left 5 and right
                // 10, so two neighbours sit 5+5=10 apart, the same as the outer edges. Every item
                // gets 5 below, and positions 0 and 1 also get 5 above.
                int h = (int) DisplayUtils.dp2px(context, 5.0F);
                int v = h / 2;
                outRect.bottom = v;
                //按位置奇偶设置左右间距，前两项加顶部间距
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = v;
                    outRect.left = h;
                } else {
                    outRect.left = v;
                    outRect.right = h;
                }
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                    outRect.top = v;
                }
            }
        });
        // Offline courses use the same two-column layout and the same spacing rules as the online
        // list, through a separate decoration instance.
        mxxRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mxxRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int h = (int) DisplayUtils.dp2px(context, 5.0F);
                int v = h / 2;
                outRect.bottom = v;
                //按位置奇偶设置左右间距，前两项加顶部间距
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = v;
                    outRect.left = h;
                } else {
                    outRect.left = v;
                    outRect.right = h;
                }
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                    outRect.top = v;
                }
            }
        });//线下课程


        mTeacherRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));//大师课堂
        // Vertical teacher list, with items separated by the line_divider_travel drawable.
        mTeacherRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1,
                R.drawable.line_divider_travel));
        //刷新控件的监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads both the index and the splash ads; the spinner stops when
                // hideLoading or showIndexData calls finishRefresh.
                loadData();
            }
        });
    }

    /**
     * Both requests start back to back and nothing here makes one wait for the other, so the two
     * view callbacks arrive independently.
     */
    @Override
    public void loadData() {
        // The index result arrives in showIndexData, not showSplashAds.
        presenter.loadIndexData();
        presenter.loadSplashAds();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Finishing the pull-to-refresh here as well stops the spinner even when loading ends
        // without a showIndexData call.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initListener() {

        // Allows over-scroll dragging and bouncing on the outer refresh layout.
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setEnableOverScrollBounce(true);

        // showIndexData writes to bannerAdapter, xsAdapter, directAdapter, xxAdapter and
        // teacherAdapter without null checks. All of them must be created here before the first
        // index result arrives.
        mRecyclerView.setAdapter(themeAdapter = new HomeThemeAdapter());

        // The banner adapter is given the pager itself. The hint dots use the red image for the
        // current page and the gray one for the others, at 16 dp converted to pixels.
        mRollPagerView.setAdapter(bannerAdapter = new AdBannerAdapter(mRollPagerView));
        mRollPagerView.setHintView(new IconHintView(
                getContext(),
                R.mipmap.red,
                R.mipmap.gray,
                DensityUtils.dipToPx(getActivity(), 16)));

        // The horizontal live-course strip accepts both refresh and load-more pulls, with header
        // drag resistance 5.0, footer resistance 2.0 and no minimum loading time.
        mDirectRefresh.setDisableRefresh(false);
        mDirectRefresh.setDisableLoadMore(false);
        mDirectRefresh.setResistance(5.0f);
        mDirectRefresh.setResistanceOfFooter(2.0f);
        mDirectRefresh.setLoadingMinTime(0);
        mDirectRefresh.setEnableOverScroll(true);
        // The view revealed when the strip is dragged past its end is a DirectMoreView.
        DirectMoreView footerView = new DirectMoreView(getActivity());
        mDirectRefresh.setFooterView(footerView);
        mDirectRefresh.setOnRefreshListener(new me.dkzwm.widget.srl.d_2() {
            @Override
            public void a(boolean isRefresh) {
                // Either pull direction (isRefresh true or false) completes at once and posts
                // StateHolder(1), the same event as the live-course "more" button, so pulling the
                // strip behaves like tapping that button.
                mDirectRefresh.refreshComplete();
                EventBusUtils.post(new StateHolder(1));
            }
        });

        directAdapter = new HomeDirectAdapter();
        // Attached to its list through bindToRecyclerView rather than setAdapter.
        directAdapter.bindToRecyclerView(mDirectRecyclerView);

        mxsRecyclerView.setAdapter(xsAdapter = new HomeXSAdapter());
        mxxRecyclerView.setAdapter(xxAdapter = new HomeXXAdapter());
        mTeacherRecyclerView.setAdapter(teacherAdapter = new HomeTeacherAdapter());

        // The online, live and offline "more" buttons post StateHolder with 0, 1 and 2; the
        // teacher button below navigates directly instead of posting.
        mTitleOnlineMore.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new StateHolder(0));
            }
        });
        mTitleDirectMore.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new StateHolder(1));
            }
        });
        mTitleXXMore.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new StateHolder(2));
            }
        });
        //点击更多跳转到大师课堂更多界面
        mTitleTeachereMore.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openSchoolroom(context);
            }
        });

        // Turns off nested scrolling on all five lists, so none of them takes part in
        // nested-scroll dispatch with its scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mDirectRecyclerView.setNestedScrollingEnabled(false);
        mxsRecyclerView.setNestedScrollingEnabled(false);
        mxxRecyclerView.setNestedScrollingEnabled(false);
        mTeacherRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Receives QuantityHolder events once registerEventBus has run in initData; the body does
     * nothing with them.
     */
    @Subscribe
    public void messageEventListener(QuantityHolder quantityHolder) {
    }

    /**
     * The type id of topicAd selects a Navigator screen and passes it getOTypeId, as a string for
     * type 7; any other type id opens getUrl in a web view. A tap before any topic has arrived
     * does nothing.
     */
    @OnClick(R.id.topic)
    public void topicClick() {
        if (topicAd == null) return;
        switch (topicAd.getTypeId()) {
            case 1:
                Navigator.getInstance().openCourseDetails(context, topicAd.getOTypeId());
                break;
            case 4:
                Navigator.getInstance().openFamousTroopsHome(context, topicAd.getOTypeId());
                break;
            case 7:
                Navigator.getInstance().openAd(context, "" + topicAd.getOTypeId());
                break;
            case 10:
                Navigator.getInstance().openOfflineDetails(context, topicAd.getOTypeId());
                break;
            case 18:
                Navigator.getInstance().openVideoDetails(context, topicAd.getOTypeId());
                break;
            case 19:
                Navigator.getInstance().openXianshangkc(context, topicAd.getOTypeId());
                break;
            case 20:
                Navigator.getInstance().openTeacherListByCategory(context, topicAd.getOTypeId());
                break;
            default:
                Navigator.getInstance().openWebView(context, topicAd.getUrl());
                break;
        }
    }

    @Override
    public void showSplashAds(Object results) {
        // Only a SplashAdInfo is handled; any other result is ignored and the cached value is left
        // as it is.
        if (results instanceof SplashAdInfo) {
            List<AdInfo> list = ((SplashAdInfo) results).getList();
            // Only the first ad is cached under splash_ad_info, as its JSON text. A null or empty
            // list overwrites that key with an empty string, so an older ad does not survive.
            if (list != null && list.size() > 0) {
                String spInfo = JSON.toJSONString(list.get(0));
                PreferencesUtils.putString(getContext(), "splash_ad_info", spInfo);
            } else {
                PreferencesUtils.putString(getContext(), "splash_ad_info", "");
            }

        }
    }

    @Override
    public void showIndexData(Object results) {
        // results must be an IndexJson or null; any other type makes this cast throw
        // ClassCastException.
        IndexJson indexJson = (IndexJson) results;
        if (indexJson != null) {
            // Each section is replaced only when the result carries it, so a missing list leaves
            // the previous content on screen.
            if (indexJson.getBanners() != null)
                bannerAdapter.setAds(indexJson.getBanners());
            if (indexJson.getOnlineCourse() != null)
                xsAdapter.setNewData(indexJson.getOnlineCourse());
            if (indexJson.getVideoList() != null) {
                List<CourseInfo> videoList = indexJson.getVideoList();
                // Sorts the received list in place by getTstart, largest first: starts 100, 300,
                // 200 become 300, 200, 100.
                Collections.sort(videoList, new Comparator<CourseInfo>() {
                    @Override
                    public int compare(CourseInfo o1, CourseInfo o2) {
                        return (int) (o2.getTstart() - o1.getTstart());
                    }
                });
                directAdapter.setNewData(videoList);
            }
            if (indexJson.getOfflineCourse() != null)
                xxAdapter.setNewData(indexJson.getOfflineCourse());
            if (indexJson.getTeacher() != null)
                teacherAdapter.setNewData(indexJson.getTeacher());
            // Only the first topic is used, both for the image and for topicClick.
            if (indexJson.getTopic() != null && indexJson.getTopic().size() > 0) {
                topicAd = indexJson.getTopic().get(0);
                mTopicIv.setImageUrl(indexJson.getTopic().get(0).getImageUrl());
            }
            // tv_complete shows after any non-null result and hides after a null one; both
            // branches end the pull-to-refresh.
            tv_complete.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefresh();
            tv_complete.setVisibility(View.GONE);
        }
    }

}
