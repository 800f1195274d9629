/*
 * Binds a message list with read and unread markers and two modes. In normal mode rows show a
 * delete button, and in edit mode they show a checkbox. Tapping the content of an unread message
 * marks it read locally, sends markAsRead through VipPresenter, then opens its details. Delete and
 * checkbox clicks are only forwarded to the listener. Bulk helpers act on the adapter data:
 * selecting or unselecting all, collecting checked ids, removing checked items and setting one
 * item's checked state.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.InformationInfo;
import com.ralnonia.ryx.presenter.impl.VipPresenter;

import java.util.Iterator;
import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationInfo, BaseViewHolder> {

    public interface OnItemActionListener {
        void onItemChecked(InformationInfo information);

        void onItemDelete(InformationInfo information);
    }

    private boolean editMode = false;
    private OnItemActionListener listener;

    public InformationAdapter() {
        super(R.layout.item_information, null);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Created on the first tap of an unread message and reused afterwards.
     */
    private VipPresenter informationApi;
    @Override
    protected void convert(BaseViewHolder holder, InformationInfo information) {
        holder.setText(R.id.item_date, information.getDuration());
        holder.setText(R.id.item_content, information.getDescr());
        holder.getView(R.id.item_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An iread of 0 means unread, and only then is the flag set to 1 and the request
                // sent. Read messages go straight to details.
                if (information.getIread() == 0) {
                    information.setIread(1);
                    notifyDataSetChanged();

                    //标记已读
                    if (informationApi == null) informationApi = new VipPresenter();
                    // The callback overrides nothing, so the request's outcome does not change the
                    // row, which already shows as read.
                    informationApi.markAsRead(information.getId(), new BaseCallback(null) {
                    });
                }

                Navigator.getInstance().openInformationDetails(mContext,information);
            }
        });
        // INVISIBLE keeps the marker's space, so read and unread rows line up.
        if (information.getIread() == 0) {
            holder.getView(R.id.unread_img).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.unread_img).setVisibility(View.INVISIBLE);
        }

        TextView tvDelete = holder.getView(R.id.item_delete);
        CheckBox cbCheck = holder.getView(R.id.rd_check);

        // The item is stored on the view so the listener gets the item bound at click time.
        tvDelete.setTag(information);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete((InformationInfo) v.getTag());
                }
            }
        });

        cbCheck.setTag(information);
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChecked((InformationInfo) v.getTag());
                }
            }
        });

        // Checked state is applied only in edit mode, when the checkbox is visible.
        if (editMode) {
            cbCheck.setVisibility(View.VISIBLE);
            cbCheck.setChecked(information.isChecked());
        } else {
            cbCheck.setVisibility(View.GONE);
        }

        // The delete button and the checkbox are never visible together.
        if (editMode) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    public void unselectAll() {
        setAllChecked(false);
    }

    public void selectAll() {
        setAllChecked(true);
    }

    /**
     * Sets every item, then redraws all rows so the checkboxes match.
     */
    private void setAllChecked(boolean checked) {
        List<InformationInfo> informationInfos = getData();
        for (InformationInfo i : informationInfos) {
            i.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins checked ids with a trailing comma, e.g. ids 3 and 7 give "3,7,". The result is "" when
     * nothing is checked.
     */
    public String getSelectedIds() {
        StringBuilder checkedIds = new StringBuilder();
        List<InformationInfo> informationInfos = getData();
        for (InformationInfo i : informationInfos) {
            if (i.isChecked()) {
                checkedIds.append(i.getId()).append(",");
            }
        }
        return checkedIds.toString();
    }

    public void removeSelected() {
        // Removes through the iterator so the list can shrink while it is being walked.
        Iterator<InformationInfo> iterator = mData.iterator();

        while (iterator.hasNext()) {
            InformationInfo informationInfo = iterator.next();
            if (informationInfo.isChecked()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * id must be non-null since equals is called on it. Every item with a matching id is updated,
     * so duplicates change together.
     */
    public void setChecked(String id, boolean checked) {
        List<InformationInfo> informationInfos = getData();

        for (InformationInfo i : informationInfos) {
            if (id.equals(i.getId())) {
                i.setChecked(checked);
            }
        }
        notifyDataSetChanged();
    }
}
