/*
 * Shows news categories as ViewPager pages under a sliding tab strip. Each page comes from
 * NewsPagerAdapter, built over the shared courses list. initListener must run before
 * showInfoCategories, because the latter adds the categories plus a leading "全部" entry to that
 * list and then notifies the adapter created there. The list, click and page callbacks here do
 * nothing.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.CourseListInfo;
import com.ralnonia.ryx.presenter2.NewsPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.news.NewsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity2 extends BaseActivity<PayContract.Presenter> implements PayContract.Screen, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.stl_news)
    SlidingTabLayout stl_news;
    @BindView(R.id.vp_news)
    ViewPager vp_news;

    private NewsPagerAdapter pagerAdapter;
    /**
     * This list is handed to NewsPagerAdapter in initListener and filled in showInfoCategories.
     */
    private List<CourseInfo> courses = new ArrayList<>();

    @Override
    public void showInfoCategories(Object info) {
        CourseListInfo listInfo = (CourseListInfo) info;
        // Appends to the same list instance the pager adapter holds, so the adapter sees the new
        // entries after notifyDataSetChanged.
        courses.addAll(listInfo.getList());
        CourseInfo allCourse = new CourseInfo();
        allCourse.setTitle("全部");
        allCourse.setId(0);
        // The extra entry with id 0 is inserted first, so it becomes page and tab 0.
        courses.add(0, allCourse);
        pagerAdapter.notifyDataSetChanged();
        // The tab strip is notified after the pager adapter, so it rebuilds its tabs from the
        // updated pager.
        stl_news.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        presenter.loadInfoCategories();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showNewsList(Object data) {

    }

    @Override
    public void initPage() {
        showTitle(true, "行业资讯");
        showBackButton(true);
    }

    @Override
    public void initListener() {
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), courses);
        vp_news.setAdapter(pagerAdapter);
        stl_news.setViewPager(vp_news);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_news2);
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public String getCurrentPage() {
        // Always null here.
        return null;
    }
}
