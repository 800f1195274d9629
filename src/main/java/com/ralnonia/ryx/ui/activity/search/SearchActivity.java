/*
 * Shows the search entry screen. It asks its presenter for hot-search terms, lists them as tags in
 * a flow layout, and opens the search-result screen for either a tapped tag or the typed keyword.
 * initListener builds the tag adapter and the keyboard search action, and initData attaches the
 * tag-click handler. showHotSearch fills the adapter when the presenter answers. A typed search
 * closes this screen after opening the results, while a tapped tag leaves it open.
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
import com.ralnonia.ryx.contract.TimerContract;
import com.ralnonia.ryx.entity.HotSearchInfo;
import com.ralnonia.ryx.entity.jsonObject.HotSearchJson;
import com.ralnonia.ryx.presenter2.FavoritePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.HotSearchTagAdapter;
import com.ralnonia.ryx.ui.view.FlowTagLayout;
import com.ralnonia.ryx.utils.StatusBarUtils;

import java.util.List;

/*
 * 首页搜索前界面
 * 展示热门搜索标签
 */
public class SearchActivity extends BaseActivity<TimerContract.Presenter> implements TimerContract.View {

    /**
     * Created in initListener. The tag click handler and showHotSearch both use it, so it must
     * exist before either runs.
     */
    HotSearchTagAdapter hotSearchAdapter;
    /**
     * Holds the most recent hot-search payload; each call to showHotSearch replaces it.
     */
    HotSearchJson hotSearchJson;

    @BindView(R.id.reason_flow_layout)
    FlowTagLayout mReasonFlowTag;
    @BindView(R.id.edit_search)
    EditText hotsearch;

    @Override
    public void initTitleBar() {
        showTitleBar(false);
    }

    @Override
    public void loadData() {
        mPresenter.loadHotSearch();
    }

    @Override
    public void showHotSearch(Object hotSearch) {
        // The presenter passes an untyped object, so a payload of any other type fails here with
        // ClassCastException.
        hotSearchJson = (HotSearchJson) hotSearch;
        List<HotSearchInfo> list = hotSearchJson.getList().getModule();
        // addItems appends, so the terms from a second response follow those from the first;
        // reloadTags then redraws the layout from the adapter's contents.
        hotSearchAdapter.addItems(list);
        mReasonFlowTag.reloadTags();
    }

    @Override
    public void initData() {
        mReasonFlowTag.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes the adapter's items, so tags keep the order in which the lists
                // were added.
                HotSearchInfo mHotSearchInfo = hotSearchAdapter.getItem(position);
                Navigator.getInstance().openSearchResult(SearchActivity.this.mActivity, mHotSearchInfo.getContent());
            }
        });
    }

    @Override
    public void initListener() {
        StatusBarUtils.setStatusBarColor(this, R.color.dark_orange);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        hotSearchAdapter = new HotSearchTagAdapter(mActivity);
        mReasonFlowTag.setTagCheckedMode(0);
        mReasonFlowTag.setAdapter(hotSearchAdapter);

        String keyword = hotsearch.getText().toString();
        hotsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the editor still applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the search runs, because onClickivsearch may
                    // open the result screen and close this one.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    onClickivsearch();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.edit_search)
    public void onClicksearch() {
        String edit_content = hotsearch.getText().toString();
    }

    @OnClick(R.id.iv_search)
    public void onClickivsearch() {
        // The emptiness check runs on the trimmed text, so blanks alone are refused.
        String keyword = hotsearch.getText().toString().trim();
        // For example, "  math " is trimmed to "math" and opens the results with that keyword,
        // while "   " trims to empty and only shows the toast.
        if (!StringUtils.isEmpty(keyword)) {
            String trim = keyword.trim();
            Navigator.getInstance().openSearchResult(mActivity, trim);
            // This runs only on the typed-keyword path; the tag-click path opens results without
            // calling closePage.
            closePage();
        } else {
            ToastUtils.show("请输入搜索内容");
        }
    }

    @OnClick(R.id.tv_search_cancel)
    public void onClickcancel() {
        closePage();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public TimerContract.Presenter createPresenter() {
        // FavoritePresenter serves TimerContract here, and hot-search results arrive in
        // showHotSearch.
        return new FavoritePresenter(this);
    }
}
