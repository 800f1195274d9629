/*
 * Shows a course's sub-course catalog with checkboxes, price, struck-through original price and a
 * select-all button, and reports the selection as ids and a total price. Course data comes from
 * the "model" argument or from setCourseData. loadData fills the views, picks the playing
 * sub-course and applies the select-all state. Selection changes are posted as SubCourseSelection
 * events, and this fragment also subscribes to them, so each change re-syncs the button and
 * allChecked from the adapter's rows. pendingVid holds a requested video until the adapter or
 * loadData can use it.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.event.SubCourseSelection;
import com.ralnonia.ryx.ui.adapter.CatalogAdapter;
import com.ralnonia.ryx.ui.fragment.toast.BaseToastFragment;
import com.ralnonia.ryx.ui.view.AutoHeightViewpager;
import com.ralnonia.ryx.utils.MoneyUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CatalogFragment extends BaseToastFragment{

    @BindView(R.id.nsv_catelog)
    NestedScrollView nsv_catelog;

    @BindView(R.id.rlv_catalog)
    RecyclerView mRecyclerView;

    @BindView(R.id.price)
    TextView mPriceTv;
    @BindView(R.id.oprice)
    TextView mOpriceTv;
    @BindView(R.id.check_all_rb)
    RadioButton mCheckAllRb;
    @BindView(R.id.ll_whole)
    LinearLayout mWholeLl;
    @BindView(R.id.layout_place)
    View layout_place;

    CatalogAdapter adapter;

    /**
     * When set, onCreateView registers this fragment's view with it as page 1.
     */
    AutoHeightViewpager viewPager;

    private OnlineCourseDetailJson courseDetail;
    /**
     * Mirrors the select-all button: flipped on each button click and recomputed from the rows on
     * each SubCourseSelection event.
     */
    boolean allChecked;
    /**
     * When true, loadData hides mWholeLl; otherwise it shows it.
     */
    boolean free;
    boolean isSystem;
    /**
     * Video id requested before the list is drawn. loadData prefers it over the first sub-course
     * and then sets it to null.
     */
    private String pendingVid = "";

    @Override
    public void loadData() {
        // Returns early until both the course data and the bound views exist.
        if(courseDetail==null){
            return;
        }
        if(mPriceTv==null){
            return;
        }
        mPriceTv.setText(MoneyUtils.withYuanSignFloat(courseDetail.getCourse().getPrice()));
        mOpriceTv.setText(MoneyUtils.withYuanSignFloat(courseDetail.getCourse().getOprice()));
        // ANTI_ALIAS is passed along with the strike-through because setFlags replaces every paint
        // flag.
        mOpriceTv.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
        //若点击此子课程时传参有vid则优先
        if(TextUtils.isEmpty(pendingVid)){
            // With no pending id, the first sub-course is the playing one, so subcourses must not
            // be empty here.
            adapter.setPlayingVid(courseDetail.getSubcourses().get(0).getCourse().getVid());
        }else{
            adapter.setPlayingVid(pendingVid);
            pendingVid= null;
        }
        // Brings the model's checks in line with the select-all button before the list is shown.
        this.courseDetail.checkAllSubcourses(mCheckAllRb.isChecked());
        adapter.setNewData(this.courseDetail.getSubcourses());
        isSystem = courseDetail.getCourse().isSystem();
        // A system course resets the selection to none and posts a SubCourseSelection.
        if(isSystem){
            onBackClicked();
        }
        if(!mCheckAllRb.isChecked()){
            // Unless all are selected, the playing sub-course at least is marked checked.
            if(adapter.playingVid!=null){
                this.courseDetail.checkSubCourseByVid(adapter.playingVid);
            }
        }
        adapter.setEditMode(isSystem);
        if(free){
            mWholeLl.setVisibility(View.GONE);
        }else{
            mWholeLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Presenter createPresenter() {
        // No presenter: data is pushed in through arguments or setCourseData.
        return null;
    }

    @Override
    public void initParams() {
        setParamEnabled(false);
    }

    @Override
    public void initData() {
        // Registered here, so the fragment also receives its own SubCourseSelection posts in
        // subcourseCheck.
        registerEventBus();
        // With nested scrolling off, the outer NestedScrollView does all the scrolling for the
        // list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(context,
                        1, R.drawable.line_divider_travel));
    }

    @Override
    public void initListener() {
        adapter = new CatalogAdapter(nsv_catelog);
        adapter.bindToRecyclerView(mRecyclerView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, courseDetail and free are taken from them, replacing anything
            // set earlier through setCourseData.
            courseDetail = (OnlineCourseDetailJson) arguments.getSerializable("model");
            free = arguments.getBoolean("free");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null adapter makes setPendingVid only store the id until the view is rebuilt.
        adapter = null;
    }

    @OnClick(R.id.check_all_rb)
    public void allRbClick(){
        // Toggles, rebuilds the list from the model's re-checked sub-courses, then broadcasts the
        // new state.
        allChecked = !allChecked;
        mCheckAllRb.setChecked(allChecked);
        adapter.setNewData(courseDetail.checkAllSubcourses(allChecked));
        EventBusUtils.post(new SubCourseSelection(allChecked));
    }

    /**
     * Clears every sub-course check and the select-all button. The event it posts carries no flag,
     * unlike the one from allRbClick.
     */
    public void onBackClicked(){
        allChecked = false;
        mCheckAllRb.setChecked(allChecked);
        adapter.setNewData(courseDetail.checkAllSubcourses(allChecked));
        EventBusUtils.post(new SubCourseSelection());
    }

    @Subscribe
    public void subcourseCheck(SubCourseSelection event){
        // The state is read from the adapter's rows, so an empty list counts as all checked.
        mCheckAllRb.setChecked(isAllChecked());
        allChecked = isAllChecked();
    }

    public void setPlaceVisible(boolean visible){
        if(visible){
            layout_place.setVisibility(View.VISIBLE);
        }else{
            layout_place.setVisibility(View.GONE);
        }
    }

    public void showPlaceAndScroll(boolean visible){
        if(visible){
            layout_place.setVisibility(View.VISIBLE);
            // Showing the placeholder also scrolls the catalog to its end.
            scrollToBottom();
        }else{
            layout_place.setVisibility(View.GONE);
        }
    }

    public boolean hasCheckedItem(){
        for (SubCourseInfo subcourse : adapter.getData()) {
            if(subcourse.isChecked()){
                return true;
            }
        }
        return false;
    }

    public boolean isScrolledToBottom(){
        View contentView = nsv_catelog.getChildAt(0);
        // At the bottom when the content height is at most the scroll offset plus the visible
        // height. For example, content 1500, scrollY 700 and height 800 give true.
        return contentView.getMeasuredHeight() <= nsv_catelog.getScrollY() + nsv_catelog.getHeight();
    }

    public void scrollToBottom(){
        // Posted so the scroll runs after pending layout; NestedScrollView clamps the y offset to
        // its scroll range.
        nsv_catelog.post(new Runnable() {
            @Override
            public void run() {
                nsv_catelog.scrollTo(0, 10000);
            }
        });
    }

    public boolean isAllChecked(){
        // Starts true, so an empty list reports all checked.
        boolean isAllChecked = true;
        List<SubCourseInfo> subCourseInfos = adapter.getData();
        for (SubCourseInfo subCourseInfo : subCourseInfos) {
            if(!subCourseInfo.isChecked()){
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }

    public void checkByIds(String checkedIds){
        // A comma-separated list checks every sub-course that matches each id, while a single id
        // stops at its first match. Existing checks are kept, so "3,5" checks ids 3 and 5 and
        // leaves the others as they were.
        if(checkedIds.contains(",")){
            String[] ids = checkedIds.split(",");
            for (String id : ids) {
                List<SubCourseInfo> subCourseInfos = adapter.getData();
                for (SubCourseInfo subCourseInfo : subCourseInfos) {
                    if(id.equals(String.valueOf(subCourseInfo.getCourse().getId()))){
                        subCourseInfo.setChecked(true);
                    }
                }
            }
        }else{
            List<SubCourseInfo> subCourseInfos = adapter.getData();
            for (SubCourseInfo subCourseInfo : subCourseInfos) {
                if(checkedIds.equals(String.valueOf(subCourseInfo.getCourse().getId()))){
                    subCourseInfo.setChecked(true);
                    break;
                }
            }
        }
        // Redraws because the rows were changed in place.
        adapter.notifyDataSetChanged();
    }

    public String getCheckedIds(){
        if(isAllChecked()){
            // When all are checked, the whole course id is returned instead of the sub-course ids.
            return courseDetail.getCourse().getId()+"";
        }else{
            String ids = "";
            for(int i=0;i<adapter.getData().size();i++){
                SubCourseInfo info = adapter.getData().get(i);
                if(info.isChecked()){
                    ids+=info.getCourse().getId();
                    ids+=",";
                }
            }
            // Drops the trailing comma. For example, checked ids 3 and 5 build "3,5," and return
            // "3,5"; with none checked the result is an empty string.
            return ids.endsWith(",")?ids.substring(0, ids.length()-1):ids;
        }
    }

    public String getCheckedPrice(){
        if(isAllChecked()){
            // When all are checked, the whole-course price is used, not the sum of the parts.
            return courseDetail.getCourse().getPrice()+"";
        }else{
            float price = 0;
            for(int i=0;i<adapter.getData().size();i++){
                SubCourseInfo info = adapter.getData().get(i);
                if(info.isChecked()){
                    price+=info.getCourse().getPrice();
                }
            }
            // Rounds half up to two decimals and then formats the float, so a sum of 30 prints as
            // "30.0".
            BigDecimal b = new BigDecimal(price);
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"";
        }
    }

    public void setCourseData(OnlineCourseDetailJson courseData, boolean free){
        // Only stores the data; loadData has to run to show it.
        this.courseDetail = courseData;
        this.free = free;
    }

    public void setPendingVid(String pendingVid) {
        // With an adapter, the id is shown at once and also kept for the next loadData; otherwise
        // it waits for loadData.
        if(adapter!=null){
            this.pendingVid = pendingVid;
            adapter.setPlayingVid(pendingVid);
            adapter.notifyDataSetChanged();
        }else{
            this.pendingVid = pendingVid;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers this view as page 1 of the auto-height pager when one was given.
        if(viewPager != null){
            viewPager.addPageView(view, 1);
        }
        return view;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.fragment_catalog);
    }

}
