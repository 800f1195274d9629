/*
 * Shows one kind of search result for a keyword: online courses, live courses, offline courses or
 * teachers, chosen by the type in the fragment's arguments, with pull-to-refresh and paged
 * load-more. onArgs reads the keyword and type, initListener creates the empty view, and initData
 * then attaches the adapter that matches the type, so each later switch touches only that adapter.
 * lazyLoad sends the request for the type. isRefresh and isLoadMore are set just before it; they
 * decide the page number in getPageNumber and whether the matching show method replaces or appends
 * rows. A NameHolder event carrying a new keyword swaps the keyword and starts again through a
 * refresh.
 */
package com.ralnonia.ryx.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.CartContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SearchListInfo;
import com.ralnonia.ryx.entity.TeacherInfo;
import com.ralnonia.ryx.entity.TeacherListInfo;
import com.ralnonia.ryx.event.NameHolder;
import com.ralnonia.ryx.presenter2.SearchResultPresenter;
import com.ralnonia.ryx.ui.adapter.MySearchOnlineAdapter;
import com.ralnonia.ryx.ui.adapter.SchoolroomAdapter;
import com.ralnonia.ryx.ui.adapter.XkOfflineAdapter;
import com.ralnonia.ryx.ui.adapter.XuankeDirectAdapter;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

//搜索视图层
public class SearchResultFragment extends BaseMvpFragment<CartContract.Presenter> implements CartContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These values are also the switch cases in initData, lazyLoad, onRequestFinished and
     * getPageNumber. A type outside 0 to 3 sends no request and always gets page "1".
     */
    public static final int TYPE_ONLINE = 0;//0 线上精品课程
    public static final int TYPE_DIRECT = 1;//1 直播课程
    public static final int TYPE_OFFLINE = 2;//2 线下研修班课程
    public static final int TYPE_SCHOOLROOM = 3;//3 导师

    private static final String KEY_CONTENT = "content";
    private static final String KEY_TYPE = "type";

    /**
     * Created in initListener and attached by initData to the adapter for the type, so
     * initListener must run before initData.
     */
    NormalEmptyView emptyView5;

    @BindView(R.id.rlv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_search)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts from the fragment arguments and is replaced by onSearchContentChange; getKeyword
     * returns the current value.
     */
    private String keyword;
    /**
     * Read once in onArgs. It selects the adapter, the request, the page count and the result
     * handling.
     */
    private int searchType;
    /**
     * initData creates only the adapter for searchType; the others stay null, except
     * schoolroomAdapter, which initListener sets first.
     */
    MySearchOnlineAdapter onlineAdapter; //线上
    XuankeDirectAdapter directAdapter; //直播
    XkOfflineAdapter offlineAdapter; //线下
    SchoolroomAdapter schoolroomAdapter;//老师堂

    /**
     * Left empty. Requests go through lazyLoad on refresh and load-more.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void showSearchCount(Object response) {

    }

    /**
     * The response must be a SearchListInfo. A refresh replaces rows, and a load-more appends them
     * and closes the load-more footer.
     */
    @Override
    public void showVideoResults(Object response) {//直播搜索

        List<CourseInfo> list = ((SearchListInfo) response).getList();
        if (isRefresh) {
            directAdapter.setNewData(list);
        }
        if (isLoadMore) {
            directAdapter.addData(list);
            directAdapter.loadMoreComplete();//加载更多完成
        }
        // This test checks the page just received, so an empty page ends load-more even on a
        // refresh; otherwise a total not divisible by 12 ends it. Example: 12 rows keep load-more
        // open, and a next page of 7 gives 19, which ends it.
        if (list.size() == 0 || directAdapter.getData().size() % 12 != 0) {//不能被12整除，则无数据
            directAdapter.loadMoreEnd();
        } else {
            if (isLoadMore) {
                if (list.size() == 0) {//无数据    显示最后一条数据
                    directAdapter.loadMoreEnd();
                }
            }
        }
        isRefresh = false;
        isLoadMore = false;
        emptyView5.showText();
    }

    @Override
    public void showOfflineResults(Object response) { //线下搜索
        // Same replace-or-append and end rules as showVideoResults, applied to offlineAdapter.
        List<CourseInfo> list = ((SearchListInfo) response).getList();
        if (isRefresh) {
            offlineAdapter.setNewData(list);
        }
        if (isLoadMore) {
            offlineAdapter.addData(list);
            offlineAdapter.loadMoreComplete();//加载更多完成
        }
        if (list.size() == 0 || offlineAdapter.getData().size() % 12 != 0) {//不能被12整除，则无数据
            offlineAdapter.loadMoreEnd();
        } else {
            if (isLoadMore) {
                if (list.size() == 0) {//无数据    显示最后一条数据
                    offlineAdapter.loadMoreEnd();
                }
            }
        }
        isRefresh = false;
        isLoadMore = false;
        emptyView5.showText();
    }

    @Override
    public void showLoading() {
        // Only a refresh shows the full loading view, so a load-more does not cover the list.
        if (isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void showTeacherResults(Object response) {//老师堂   搜索

        // The response must be a TeacherListInfo; the paging rules match those of the course
        // results.
        List<TeacherInfo> list = ((TeacherListInfo) response).getList();

        if (isRefresh) {
            schoolroomAdapter.setNewData(list);

        }
        if (isLoadMore) {
            schoolroomAdapter.addData(list);
            schoolroomAdapter.loadMoreComplete();//加载更多完成
        }
        if (list.size() == 0 || schoolroomAdapter.getData().size() % 12 != 0) {//不能被12整除，则无数据
            schoolroomAdapter.loadMoreEnd();
        } else {
            if (isLoadMore) {
                if (list.size() == 0) {//无数据    显示最后一条数据
                    schoolroomAdapter.loadMoreEnd();
                }
            }
        }
        isRefresh = false;
        isLoadMore = false;
        emptyView5.showText();
    }

    @Override
    public void initData() {
        // Registers for the NameHolder events handled by onSearchContentChange.
        EventBusUtils.registerSafely(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Flags are set before lazyLoad so getPageNumber returns "1" and the result
                // replaces the list.
                isLoadMore=false;
                isRefresh=true;
                lazyLoad();//刷新相当于第一次进入，则刷新数据
            }
        });

        // Picks the one adapter for searchType. Each is built with the keyword, takes this
        // fragment as its load-more listener and shares emptyView5. A type outside 0 to 3 leaves
        // the adapter set in initListener on the list.
        switch (searchType) {

            case 0://线上
                mRecyclerView.setAdapter(onlineAdapter = new MySearchOnlineAdapter(keyword));
                onlineAdapter.setOnLoadMoreListener(this, mRecyclerView);
                onlineAdapter.setEmptyView(emptyView5);
                break;
            case 1://直播
                mRecyclerView.setAdapter(directAdapter = new XuankeDirectAdapter(keyword));
                directAdapter.setOnLoadMoreListener(this, mRecyclerView);
                directAdapter.setEmptyView(emptyView5);
                break;
            case 2://线下研修班
                mRecyclerView.setAdapter(offlineAdapter = new XkOfflineAdapter(keyword));
                offlineAdapter.setOnLoadMoreListener(this, mRecyclerView);
                offlineAdapter.setEmptyView(emptyView5);
                break;
            case 3://老师堂
                mRecyclerView.setAdapter(schoolroomAdapter = new SchoolroomAdapter(keyword));
                schoolroomAdapter.setOnLoadMoreListener(this, mRecyclerView);
                schoolroomAdapter.setEmptyView(emptyView5);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        switch (searchType) {
            case 0://线上
                presenter.loadOnlineCourses();
                break;
            case 1://直播
                presenter.loadVideoCourses();
                break;
            case 2://线下研修班
                presenter.loadOfflineCourses();
                break;
            case 3://老师堂
                presenter.loadTeachers();
                break;
        }
    }

    @Override//参数获取
    public void onArgs(Bundle bundle) {
        super.onArgs(bundle);
        // Without arguments, keyword stays null and searchType stays 0. A bundle without the type
        // key also gives TYPE_ONLINE.
        if (getArguments() != null) {
            keyword = getArguments().getString(KEY_CONTENT);
            searchType = getArguments().getInt(KEY_TYPE, TYPE_ONLINE);//默认线上课程
        }
    }


    private boolean isLoadMore;//是否为加载更多 true:是  false:不是
    /**
     * isRefresh starts true, so the first request asks for page "1", replaces rows and shows the
     * loading view.
     */
    private boolean isRefresh = true;//是否刷新   true:是  false:不是

    @Override
    public void initListener() {
        // Puts a SchoolroomAdapter built without a keyword on the list as a first adapter, which
        // initData then replaces with the one for searchType. Also creates emptyView5, which
        // initData needs.
        mRecyclerView.setAdapter(schoolroomAdapter = new SchoolroomAdapter());
        emptyView5 = new NormalEmptyView(context);
        emptyView5.setText("没有搜索结果");
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_search_result);
    }

    @Override
    public CartContract.Presenter createPresenter() {

        // SearchResultPresenter is bound to this view and serves the four load calls in lazyLoad.
        return new SearchResultPresenter(this);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log(simpleName, "加载更多");
        // Set before lazyLoad so the result is appended and the page comes from the current
        // count.
        isLoadMore = true;
        isRefresh = false;
        lazyLoad();
    }

    @Subscribe
    public void onSearchContentChange(NameHolder holder) {
        // Null events are ignored. A keyword equal to the current one (case-sensitive equals)
        // triggers nothing, so repeating the same search does not reload.
        if (holder == null) {
            return;
        }
        String keywords = holder.getName();
        if (keyword.equals(keywords)) {//如果搜索内容相同，直接返回，不处理
            return;
        }
        // The keyword is stored before autoRefresh, whose refresh listener calls lazyLoad with
        // isRefresh set, so that request and getKeyword see the new keyword. The adapter is then
        // given it too.
        keyword = keywords;

        mRefreshLayout.autoRefresh();
        switch (searchType) {
            case 0://线上
                onlineAdapter.setKeyword(keyword);
                break;
            case 1://直播
                directAdapter.setKeyword(keyword);
                break;
            case 2://线下研修班
                offlineAdapter.setKeyword(keyword);
                break;
            case 3://老师堂
                schoolroomAdapter.setKeyword(keyword);
                break;
        }
    }


    @Override
    public void showOnlineResults(Object response) {//在线学习搜索
        // Same replace-or-append and end rules as showVideoResults, applied to onlineAdapter.
        List<CourseInfo> list = ((SearchListInfo) response).getList();
        if (isRefresh) {
            onlineAdapter.setNewData(list);
        }
        if (isLoadMore) {
            onlineAdapter.addData(list);
            onlineAdapter.loadMoreComplete();//加载更多完成
        }
        if (list.size() == 0 || onlineAdapter.getData().size() % 12 != 0) {//不能被12整除，则无数据
            onlineAdapter.loadMoreEnd();
        } else {
            if (isLoadMore) {
                if (list.size() == 0) {//无数据    显示最后一条数据
                    onlineAdapter.loadMoreEnd();
                }
            }
        }
        isRefresh = false;
        isLoadMore = false;
        emptyView5.showText();
    }

    //        type 0 线上精品课程
//        1 直播课程
//        2 线下研修班课程
//        3 导师
    public static SearchResultFragment newInstance(String string, int type) {
        // The keyword and type are stored under the keys that onArgs reads back.
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, string);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestFinished(boolean success) {//刷新数据/加载更多数据  请求后回调
        switch (searchType) {
            case 0://线上
                // For the active type, a failed load-more marks that adapter's footer as failed
                // instead of leaving it loading. A failed refresh touches no adapter.
                if (onlineAdapter.isLoading()) {//正在加载    即加载更多回调
                    if (success == false) {
                        onlineAdapter.loadMoreFail();
                    }
                }
                break;
            case 1://直播
                if (directAdapter.isLoading()) {//正在加载    即加载更多回调
                    if (success == false) {
                        directAdapter.loadMoreFail();//加载更多失败
                    }
                }
                break;
            case 2://线下研修班
                if (offlineAdapter.isLoading()) {//正在加载    即加载更多回调
                    if (success == false) {
                        offlineAdapter.loadMoreFail();//加载更多失败
                    }
                }
                break;
            case 3://老师堂
                if (schoolroomAdapter.isLoading()) {//正在加载    即加载更多回调
                    if (success == false) {
                        schoolroomAdapter.loadMoreFail();//加载更多失败
                    }
                }
                break;
        }
        // Runs for every type, including one outside 0 to 3, so the loading view and the refresh
        // header are always closed.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public String getPageNumber() {
        // Example: 36 teacher rows with isRefresh false give 36 / 12 + 1 = "4". A total such as 30
        // would give "3" again, but 30 % 12 != 0 has already ended load-more.
        if (isRefresh) {//刷新第一页面
            return "1";
        }
        switch (searchType) {
            case 0://线上
                return ((ListUtils.getCount(onlineAdapter.getData()) / 12) + 1) + "";
            case 1://直播
                return ((ListUtils.getCount(directAdapter.getData()) / 12) + 1) + "";
            case 2://线下研修班
                return ((ListUtils.getCount(offlineAdapter.getData()) / 12) + 1) + "";
            case 3://老师堂
                return ((ListUtils.getCount(schoolroomAdapter.getData()) / 12) + 1) + "";
        }
        return "1";
    }
}
