/*
 * Shows the course description as HTML in two web views, together with the teacher's introduction,
 * portrait, name and tags, and opens the teacher's page when the teacher row is tapped. Course
 * data comes only through setCourseData and is drawn by loadData once the views are bound. When
 * built with an AutoHeightViewpager, the fragment registers its view as page 0 of that pager.
 * onDestroyView releases the description web view before the base class tears down.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.AutoHeightViewpager;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;

@SuppressLint("ValidFragment")
public class DetailsFragment extends BaseToastFragment{

    @BindView(R.id.tv_details)
    CustomWebView mDetailTv;
    @BindView(R.id.swv_content)
    ScrollWebView swv_content;
    @BindView(R.id.html_text)
    TextView html_text;

    @BindView(R.id.teacher_details)
    TextView mTeacherTv;
    @BindView(R.id.teacher_name)
    TextView mTeacherNameTv;
    @BindView(R.id.teacher_job)
    TextView mTeacherJobTv;
    @BindView(R.id.iv_portrait)
    XImageView mIvportrait;

    private OnlineCourseDetailJson courseDetail;

    AutoHeightViewpager viewPager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(viewPager != null){
            // Page 0 of the pager; the catalog fragment registers itself as page 1.
            viewPager.addPageView(view, 0);
        }
        return view;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initParams() {
        setParamEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Leaves viewPager null, so onCreateView skips page registration.
     */
    public DetailsFragment() {
    }
    @SuppressLint("ValidFragment")
    public DetailsFragment(AutoHeightViewpager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onDestroyView() {
        // The web view is detached from its parent first, then stopped, emptied and destroyed, and
        // the field is nulled afterwards.
        if (mDetailTv != null) {
            ViewParent parent = mDetailTv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mDetailTv);
            }
            mDetailTv.stopLoading();
            mDetailTv.getSettings().setJavaScriptEnabled(false);
            mDetailTv.clearHistory();
            mDetailTv.loadUrl("about:blank");
            mDetailTv.removeAllViews();
            mDetailTv.destroy();
            mDetailTv = null;
        }
        // Base teardown runs last, after the web view has been released.
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        // Draws nothing until both the data and the bound views exist; mTeacherTv stands in as the
        // check for the bound views.
        if(courseDetail != null && mTeacherTv != null){
            mTeacherTv.setText(courseDetail.getTeacher().getIntroduction());
            mIvportrait.setImageUrl(courseDetail.getTeacher().getImageUrl());
            mTeacherNameTv.setText(courseDetail.getTeacher().getNickname());
            mTeacherJobTv.setText(courseDetail.getTeacher().getTags());
            // Wraps the content in CSS that forces full-width tables, half-width cells and 40px
            // text with 80px line height, while swv_content gets the raw content.
            String html = "<style>table{width: 100% !important;}td{width: 50% !important;}body,p{font-size: 40px !important;line-height: 80px !important;}span{font-size: 40px !important;line-height:80px !important;}p span{font-size: 40px !important;line-height: 80px !important;}</style><body>" + courseDetail.getCourse().getContent() + "</body>";
            mDetailTv.setHtml(html);
            swv_content.setHtml(courseDetail.getCourse().getContent());
        }
    }

    public void setCourseData(OnlineCourseDetailJson courseData){
        this.courseDetail = courseData;
    }

    @OnClick(R.id.ll_teacher)
    public void onTeacherClick(){
        // Taps before any data arrives are ignored.
        if(courseDetail != null){
            Navigator.getInstance().openFamousTroopsHomeByNick(context, courseDetail.getTeacher().getNick());
        }
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_details);
    }

}
