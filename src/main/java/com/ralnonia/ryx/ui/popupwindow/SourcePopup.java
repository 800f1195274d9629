package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Landscape picker of the play source (线路1, 线路2, ...). The checked row is the current source;
 * what a tap does is up to the item click listener.
 */
public class SourcePopup extends BaseAnimPopup {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private int selection;

    public SourcePopup(Context context) {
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
        title.setText("切换线路");
        listView = findView(R.id.live_picker_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    public SourcePopup setSelection(int selection) {
        this.selection = selection;
        listView.clearChoices();
        if (selection >= 0 && selection < adapter.getCount()) {
            listView.setItemChecked(selection, true);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public SourcePopup setItems(List<String> items) {
        adapter.clear();
        adapter.addAll(items);
        return setSelection(selection);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
