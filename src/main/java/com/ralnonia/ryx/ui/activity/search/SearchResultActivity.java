/*
 * Shows search results for a keyword passed in the launching intent under "search_content". The
 * results are split into tabs by a ViewPager whose adapter is built with that keyword, and a
 * SlidingTabLayout follows the pager. A new search comes from the search icon or the keyboard's
 * search action. It trims the edit text, hands the keyword to the pager adapter and posts it on
 * the event bus in a NameHolder. onClicksearch uses pagerAdapter, so it relies on initView having
 * created it.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.SearchCountInfo;
import com.ralnonia.ryx.event.NameHolder;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.SearchTabPagerAdapter;
import com.ralnonia.ryx.utils.StatusBarUtils;

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.edit_search)
    EditText mEtSearch;

    @BindView(R.id.stl_search)
    SlidingTabLayout stl_search;

    @BindView(R.id.vp_search)
    ViewPager vp_search;

    SearchCountInfo searchCountInfo = new SearchCountInfo();

    private SearchTabPagerAdapter pagerAdapter;
    private String searchContent;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.dark_orange);
        StatusBarUtils.setLightStatusBar(this, false);

        // The same text seeds both the edit box and the pager adapter, so the first tabs match
        // what the user sees typed.
        searchContent = getIntent().getStringExtra("search_content");

        mEtSearch.setText(searchContent);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Returning false in every case
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Goes through the same path as the search icon, so empty input is rejected
                    // here too.
                    onClicksearch();
                }
                return false;
            }
        });

        pagerAdapter = new SearchTabPagerAdapter(getSupportFragmentManager(), searchContent);
        vp_search.setAdapter(pagerAdapter);
        stl_search.setViewPager(vp_search);
    }

    @OnClick(R.id.iv_search)
    public void onClicksearch() {
        String keyword = mEtSearch.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and returns before the adapter or the event
        // bus is touched. For example, "  " trims to "" and stops here.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }

        keyword = keyword.trim();
        // Updates the pager's keyword before the event is posted.
        pagerAdapter.setKeyword(keyword);

        NameHolder nameHolder = new NameHolder(keyword);
        // Any subscriber to NameHolder on the bus receives the new keyword, e.g. "java" after the
        // user typed " java ".
        EventBusUtils.post(nameHolder);
    }

    /**
     * Left empty, so this base callback does nothing on this screen.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void initEvent() {
        setEditable(false);
    }

    /**
     * Left empty, so this base callback does nothing on this screen.
     */
    @Override
    public void hideLoading4() {

    }


}
