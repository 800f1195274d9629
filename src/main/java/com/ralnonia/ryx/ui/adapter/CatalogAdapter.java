/*
 * Renders a course catalog of SubCourseInfo rows with a normal mode and an edit mode. The row
 * whose course vid equals playingVid gets a highlighted background. Clicks become event bus posts:
 * a checkbox toggle posts SubCourseSelection, and the watch button or the title posts
 * SubCourseHolder for that row. setEditMode and setAllChecked redraw every row, but setPlayingVid
 * does not, so its callers refresh themselves. convert calls equals on playingVid, so it must be
 * set before rows bind.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.SubCourseInfo;
import com.ralnonia.ryx.event.SubCourseHolder;
import com.ralnonia.ryx.event.SubCourseSelection;
import com.ralnonia.ryx.utils.MoneyUtils;

public class CatalogAdapter extends BaseQuickAdapter<SubCourseInfo, BaseViewHolder> {

    private boolean editMode;
    /**
     * Read on each checkbox click to report whether the catalog has been scrolled to its bottom.
     */
    private NestedScrollView scrollView;
    public String playingVid;
    private boolean allChecked;

    public CatalogAdapter(NestedScrollView scrollView) {
        super(R.layout.item_catalog, null);
        this.scrollView = scrollView;
    }


    /**
     * allChecked only counts in edit mode. With allChecked true and editMode false this returns
     * false, and prices show as usual.
     */
    private boolean isAllSelected(){
        return isEditMode() && allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setPlayingVid(String playingVid) {
        this.playingVid = playingVid;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, SubCourseInfo subCourse) {

        CourseInfo course = subCourse.getCourse();

        holder.setText(R.id.tv_catalog_name, course.getAllTitle());
        // Edit mode and normal mode pass opposite flags for the checkbox and the price view, so
        // switching modes flips both.
        if (isEditMode()){
            holder.setGone(R.id.check_rb,false);
            holder.setVisible(R.id.tv_price,false);
        }else{
            holder.setGone(R.id.check_rb,true);
            holder.setVisible(R.id.tv_price,true);
        }
        // A zero copyprice, or all-selected in edit mode, shows the free label with a blank date.
        // Otherwise the row shows the formatted price and expire_day. For example, copyprice 0
        // always shows the free label.
        if (course.getCopyprice() == 0 || isAllSelected()) {
            holder.setText(R.id.tv_price, "免费");
            holder.setText(R.id.tv_date, "");
        } else {
            holder.setText(R.id.tv_price, MoneyUtils.withYuanSignFloat(course.getCopyprice()));
            holder.setText(R.id.tv_date,subCourse.getExpire_day()+"");

        }

        // Only the row whose vid matches playingVid gets the pale background. All others are reset
        // to white, because recycled rows keep their old color.
        if(playingVid.equals(course.getVid())){
            holder.setBackgroundColor(R.id.ll_course, mContext.getResources().getColor(R.color.pale));
        }else{
            holder.setBackgroundColor(R.id.ll_course, mContext.getResources().getColor(R.color.white));

        }
        // Checked state lives on the model, so a recycled row shows its own item's state, not the
        // previous one's.
        holder.setChecked(R.id.check_rb,subCourse.isChecked());

        // An unbought paid course gets the trial label, and anything else (bought, or free) gets
        // the study label.
        if(!subCourse.isBuy() && course.getCopyprice()!=0){
            holder.setText(R.id.watch,"试看");
        }else{
            holder.setText(R.id.watch,"学习");
        }

        // already_buy and no_buy are exact opposites, so one is always visible. For example,
        // bought, expire_day 30 and not all-selected shows already_buy only.
        holder.setVisible(R.id.already_buy,!isAllSelected() && subCourse.isBuy() && subCourse.getExpire_day()!=0);
        holder.setVisible(R.id.no_buy,isAllSelected() || !subCourse.isBuy() || subCourse.getExpire_day()==0);

        holder.setText(R.id.tv_duration,subCourse.getCourse().getDuration());

        // Listeners are set again on every bind so they capture this row's subCourse, not the one
        // the view last showed.
        holder.getView(R.id.check_rb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subCourse.setChecked(!subCourse.isChecked());
                notifyItemChanged(holder.getAdapterPosition());
                // canScrollVertically(1) is false once the scroll view cannot move further down,
                // so the event carries true when it is at the bottom.
                EventBusUtils.post(new SubCourseSelection(!scrollView.canScrollVertically(1)));

            }
        });
        // The watch button and the title row post the same event, so either one opens the sub
        // course.
        holder.getView(R.id.watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new SubCourseHolder(subCourse));

            }
        });
        holder.getView(R.id.title_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new SubCourseHolder(subCourse));

            }
        });
    }
}
