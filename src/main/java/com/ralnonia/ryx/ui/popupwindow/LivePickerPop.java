package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnonia.ryx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A live page picker: a title over a single-choice list of names. The checked row is the current
 * one; what a tap does is up to the item click listener.
 */
abstract class LivePickerPop extends LiveAnimPop {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private int selection;

    LivePickerPop(Context context) {
        super(context);
    }

    /**
     * The picker's title; asked from the constructor, before the subclass's fields are set.
     */
    protected abstract String getTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.live_picker_pop;
    }

    @Override
    protected void initView() {
        TextView title = findView(R.id.live_picker_title);
        title.setText(getTitle());
        listView = findView(R.id.live_picker_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    protected void select(int selection) {
        this.selection = selection;
        listView.clearChoices();
        if (selection >= 0 && selection < adapter.getCount()) {
            listView.setItemChecked(selection, true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the rows and marks the chosen index again.
     */
    protected void fill(List<String> names) {
        adapter.clear();
        adapter.addAll(names);
        select(selection);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
