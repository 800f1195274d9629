/*
 * Supplies pages to a roll view pager, where each page inflates a layout holding a four-column
 * grid RecyclerView backed by a new XkonlinViewAdapter. Every page is given the whole category
 * list, and the page count groups that list by eight. setCategories replaces the list and calls
 * notifyDataSetChanged so the pager rebuilds its pages.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

public class CategoryRollPagerAdapter extends StaticPagerAdapter {
    private List<CategoryInfo> categories = new ArrayList<>();
    /**
     * Holds only the adapter of the page built most recently, because each getView call overwrites
     * it.
     */
    XkonlinViewAdapter adapter;
    @Override
    public View getView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_recyclerview, container,false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_header);
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        adapter = new XkonlinViewAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(categories);
        return view;
    }

    @Override
    public int getCount() {
        // Ten categories give (10 - 1) / 8 + 1 = 2 pages; an empty list still gives one page.
        return (categories.size() - 1) / 8 + 1;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryInfo> categories) {
        // The list is kept by reference, so later edits to the caller's list show up the next time
        // a page is built.
        this.categories = categories;
        notifyDataSetChanged();
    }

}
