/*
 * Shows how many results a keyword has in four categories and opens the matching detail list when
 * a category is tapped. The keyword arrives in the "search_content" intent extra and fills the
 * text field and the heading. The presenter reads it back through getKeyword when loadSearchCounts
 * runs. showSearchCount reveals each of the four result views and sets its count, while the
 * per-category result callbacks go unused. Searching again from the icon or the keyboard updates
 * the heading and reloads the counts with whatever the field holds at that moment.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.CartContract;
import com.ralnonia.ryx.entity.SearchCountInfo;
import com.ralnonia.ryx.presenter2.SearchResultPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.view.SearchResultView;
import com.ralnonia.ryx.utils.StatusBarUtils;

/**
 * 首页-搜索结果
 */
public class SearchContentActivity extends BaseActivity<CartContract.Presenter> implements CartContract.View {

    /**
     * Starts as an empty object and is replaced by each count response.
     */
    SearchCountInfo searchCountInfo = new SearchCountInfo();
    /**
     * Holds the keyword exactly as the intent delivered it. Later searches change the field and
     * heading but never this value.
     */
    private String searchContent;
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.clv_change_xianshang)
    SearchResultView online;
    @BindView(R.id.clv_change_xianxia)
    SearchResultView offline;
    @BindView(R.id.clv_change_zhibo)
    SearchResultView video;
    @BindView(R.id.clv_change_minshi)
    SearchResultView teacher;

    @Override
    public void initTitleBar() {
        showTitleBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The answer arrives through showSearchCount, and the presenter pulls its query from
        // getKeyword and getPageNumber.
        mPresenter.loadSearchCounts();
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showSearchCount(Object object) {
        // The presenter hands over an untyped object, so anything other than a SearchCountInfo
        // makes this cast throw.
        searchCountInfo = (SearchCountInfo) object;
        // Each result view is revealed as its count is set, so a reload keeps the views visible
        // and overwrites the numbers.
        online.setVisibility(View.VISIBLE);
        online.setText(searchCountInfo.getOnline_count());
        offline.setVisibility(View.VISIBLE);
        offline.setText(searchCountInfo.getOffline_count());
        video.setVisibility(View.VISIBLE);
        video.setText(searchCountInfo.getVideo_count());
        teacher.setVisibility(View.VISIBLE);
        teacher.setText(searchCountInfo.getTeacher_count());
    }

    /**
     * These View callbacks have no role on this screen and do nothing.
     */
    @Override
    public void showVideoResults(Object object) {

    }

    @Override
    public void showOfflineResults(Object object) {

    }

    @Override
    public void showOnlineResults(Object object) {

    }

    @Override
    public void showTeacherResults(Object object) {

    }

    @Override
    public String getPageNumber() {
        // Count requests always ask for the first page.
        return "1";
    }

    @Override
    public String getKeyword() {
        // The field is read at request time, so a reload uses the current text rather than
        // searchContent.
        String keyword = mEtSearch.getText().toString();
        return keyword;
    }

    @Override
    public void initListener() {
        StatusBarUtils.setStatusBarColor(this, R.color.dark_orange);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        searchContent = getIntent().getStringExtra("search_content");
        // Filling the field from the extra makes the first loadData search the keyword passed in.
        mEtSearch.setText(searchContent);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    onClicksearch();
                }
                return false;
            }
        });

        if (null != mEtSearch) {
            tvSearchContent.setText(searchContent);
        }

        // Each category hands its own type code to the detail screen: 1 here, 2 online, 3 offline,
        // 4 teacher. These match the TYPE_ constants that SearchContentDetailsActivity switches
        // on.
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read at the moment of the tap, so it includes any edit made since
                // the last search, even one that was never searched.
                String keyword = mEtSearch.getText().toString();
                Navigator.getInstance().openSearchContentDetails(mActivity, 1, keyword);
            }
        });
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mEtSearch.getText().toString();
                Navigator.getInstance().openSearchContentDetails(mActivity, 2, keyword);
            }
        });
        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mEtSearch.getText().toString();
                Navigator.getInstance().openSearchContentDetails(mActivity, 3, keyword);
            }
        });
        teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mEtSearch.getText().toString();
                Navigator.getInstance().openSearchContentDetails(mActivity, 4, keyword);
            }
        });
    }

    /**
     * Empty input only shows a toast; loadData runs only for non-empty input.
     */
    @OnClick(R.id.iv_search)
    public void onClicksearch() {
        if (StringUtils.isEmpty(mEtSearch.getText().toString())) {
            ToastUtils.show("请输入搜索内容");
            return;
        } else {
            // The heading is updated to the keyword about to be searched before the counts reload.
            tvSearchContent.setText(mEtSearch.getText().toString());
        }
        loadData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_content);
    }

    @Override
    public CartContract.Presenter createPresenter() {
        return new SearchResultPresenter(this);
    }
}
