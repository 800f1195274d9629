/*
 * Binds each TeacherInfo's portrait and nickname into a cell. toggleEditMode flips one flag that
 * both shows or hides the unfollow view and turns off the tap that opens the teacher's page, then
 * redraws every cell.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.ui.widget.app.XImageView;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.TeacherInfo;
import com.ralnonia.ryx.event.ProgressHolder;
import com.ralnonia.ryx.presenter.impl.OnlineCoursePresenter;

/**
 * The teachers the user follows. A tap opens the teacher's page; in edit mode each cell offers
 * 取消关注, which unfollows through cancelFollowTeacher and, once the server agrees, drops the cell
 * and posts a ProgressHolder so the page updates its header and empty view.
 */
public class MyTeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    /**
     * Shared by all cells; read at bind time for the cancel view and at click time for the page
     * tap.
     */
    private boolean editMode;
    /**
     * Created on the first unfollow tap and reused after that.
     */
    private OnlineCoursePresenter followApi;

    public MyTeacherAdapter() {
        super(R.layout.item_my_teacher, null);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherInfo item) {
        XImageView portrait = helper.getView(R.id.iv_portrait);
        portrait.setImageUrl(item.getImageUrl());
        helper.setText(R.id.tv_username, item.getNickname());
        // setGone with true shows the view, so the cancel text appears only in edit mode.
        helper.setGone(R.id.tv_cancel_follow, editMode);
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when tapped, so a cell bound before the mode changed still follows the
                // current mode.
                if (!editMode) {
                    Navigator.getInstance().openFamousTroopsHome(mContext, item.getId());
                }
            }
        });
        helper.getView(R.id.tv_cancel_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followApi == null) followApi = new OnlineCoursePresenter();
                // Only onSuccess is overridden, so the cell is removed only when the request
                // succeeds.
                followApi.cancelFollowTeacher(item.getId(), new BaseCallback(null) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // The index is looked up again when the reply arrives, because the list
                        // may have changed meanwhile; an item no longer present, such as one
                        // removed by an earlier tap, is skipped.
                        int index = getData().indexOf(item);
                        if (index >= 0) {
                            remove(index);
                        }
                        // Posted even when the item was not found in the list.
                        EventBusUtils.post(new ProgressHolder(0));
                    }
                });
            }
        });
    }
}
