/*
 * Shows a course's evaluation list in a vertical RecyclerView, optionally as one page of an
 * AutoHeightViewpager. The host passes an OnlineCourseDetailJson through setCourseDetail.
 * initListener builds the adapter and a text-only empty view, and loadData later copies the
 * detail's query list into that adapter. getCommentText and getScore read the popupWindow to
 * answer the MapContract view contract used by EvaluatePresenter.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.MapContract;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.presenter2.EvaluatePresenter;
import com.ralnonia.ryx.ui.adapter.EvaluateAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.popupwindow.CommentPopup;
import com.ralnonia.ryx.ui.view.AutoHeightViewpager;
import com.ralnonia.ryx.ui.view.emptyview.NormalEmptyView;

@SuppressLint("ValidFragment")
public class EvaluateFragment extends BaseToastFragment<MapContract.Presenter> implements MapContract.View {
    @BindView(R.id.rlv_evaluate)
    RecyclerView mRecyclerView;

    /**
     * Created in initListener; loadData calls setNewData on it, so initListener must have run
     * before loadData.
     */
    EvaluateAdapter evaluateAdapter;

    CommentPopup popupWindow;

    AutoHeightViewpager viewPager;
    /**
     * Text-only empty view attached to evaluateAdapter; its text is switched on at the end of
     * loadData.
     */
    NormalEmptyView emptyView9;

    OnlineCourseDetailJson courseDetail;

    public EvaluateFragment() {
        super();
    }

    @Override
    public void loadData() {
        // With no detail set there is nothing to show: the adapter keeps its current data and the
        // empty text is not switched on.
        if (null == courseDetail) {
            return;
        }
        // Both the query and its list are checked because either can be null; when the list is
        // missing the adapter keeps whatever it already held.
        if (null != courseDetail.getQuery() && null != courseDetail.getQuery().getList()) {
            evaluateAdapter.setNewData(courseDetail.getQuery().getList());
        }

        // Reached for every non-null detail, including one without a list, so the empty text is
        // enabled once a load has been attempted.
        emptyView9.showText();
    }

    @Override
    public void initParams() {
        setTitleBarVisible(false);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.line_divider_travel));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the constructor that takes a pager sets viewPager; a fragment made with the
        // no-argument constructor returns its view without registering it.
        if (viewPager != null) {
            // Hands the created view to the pager under index 2.
            viewPager.addPageView(view, 2);
        }
        return view;
    }

    @Override
    public void showEvaluateSuccess(Object object) {

    }

    @Override
    public String getCommentText() {
        // Falls back to an empty string when the popup has no edit text.
        if (null != popupWindow.getEditText()) {
            return popupWindow.getEditText().getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void initListener() {
        evaluateAdapter = new EvaluateAdapter();
        mRecyclerView.setAdapter(evaluateAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        emptyView9 = new NormalEmptyView(context);
        emptyView9.setText("当前没有评价");
        emptyView9.hideImage();

        evaluateAdapter.setEmptyView(emptyView9);
    }

    @Override
    public String getScore() {
        // Concatenating with an empty string turns the popup's current value into its string form.
        return popupWindow.getCurrentValue() + "";
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_evaluate);
    }


    @SuppressLint("ValidFragment")
    public EvaluateFragment(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public MapContract.Presenter createPresenter() {
        return new EvaluatePresenter(this);
    }


    public void setCourseDetail(OnlineCourseDetailJson courseDetail) {
        this.courseDetail = courseDetail;
    }
}
