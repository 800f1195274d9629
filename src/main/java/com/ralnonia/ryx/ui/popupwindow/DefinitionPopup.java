package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Landscape picker of the picture quality. The SDK's quality entries carry no names, so the rows
 * are numbered (画质1, 画质2, ...) in the SDK's order; the checked row is the current quality.
 */
public class DefinitionPopup extends BaseAnimPopup {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private int selection;

    public DefinitionPopup(Context context) {
        super(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    protected Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_picker_pop;
    }

    @Override
    protected void initView() {
        TextView title = findView(R.id.live_picker_title);
        title.setText("清晰度");
        listView = findView(R.id.live_picker_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    public DefinitionPopup setSelection(int selection) {
        this.selection = selection;
        listView.clearChoices();
        if (selection >= 0 && selection < adapter.getCount()) {
            listView.setItemChecked(selection, true);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public DefinitionPopup setItems(List<QualityInfo> items) {
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            adapter.add("画质" + (i + 1));
        }
        return setSelection(selection);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
