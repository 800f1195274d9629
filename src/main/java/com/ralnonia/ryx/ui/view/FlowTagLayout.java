/*
 * Turns a ListAdapter's views into child tags, keeps which ones are selected in a
 * SparseBooleanArray keyed by position, and places the tags in rows that wrap at this layout's
 * width. setAdapter registers a DataSetObserver, so any data change calls reloadTags, which drops
 * every child and the whole selection and rebuilds both. Each tag's click goes to onTagClicked,
 * which updates the array, copies it onto every child's selected state and then tells the
 * listeners. onMeasure and onLayout use the same wrap test with the same spacing, so the measured
 * height fits the rows that are laid out.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：lays the adapter's views out left to right and wraps them into new rows.
 * <p>
 * Tag checked mode: 0 no selection (clicks only), 1 single selection, 2 multiple selection. A
 * click on a selected tag clears it. Selection is shown with View.setSelected on the tag view.
 * The adapter's FlowTagAdapter.isSelectable marks the tags that start selected when the tags are
 * (re)loaded. The tags reload when the adapter's data changes and on reloadTags.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int tagCheckedMode;
    /**
     * Positions equal child indexes, because reloadTags adds exactly one child per adapter
     * position, in order; a missing key reads as false.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private OnTagSelectListener onTagSelectListener;
    private OnTagClickListener onTagClickListener;
    /**
     * Space between two tags and between two rows.
     */
    private final int spacing;

    /**
     * A change and an invalidation are handled the same way: a full rebuild, which also resets the
     * selection.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, rounded; at density 2.0 it is 16 px.
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Not applied to the tags already shown: the isSelectable start state follows the new mode
     * only from the next reload.
     */
    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps changes in a replaced adapter from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The new adapter is used without a null check, so it must not be null.
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    /**
     * Rebuilds the tag views from the adapter; the selection starts again from isSelectable.
     */
    public void reloadTags() {
        removeAllViews();
        checked.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so every reload builds new views and nothing is
            // recycled.
            final View tagView = adapter.getView(i, null, this);
            // In mode 0, or with an adapter that does not implement FlowTagAdapter, every tag
            // starts unselected.
            boolean selected = tagCheckedMode != 0 && adapter instanceof FlowTagAdapter
                    && ((FlowTagAdapter) adapter).isSelectable(i);
            checked.put(i, selected);
            tagView.setSelected(selected);
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
        }
    }

    private void onTagClicked(View tagView, int position) {
        if (tagCheckedMode == 1 || tagCheckedMode == 2) {
            // Inverts the clicked tag, which is how a click on a selected tag clears it.
            boolean select = !checked.get(position);
            if (tagCheckedMode == 1) {
                // Single mode wipes the others before storing, so at most one tag is true. With
                // tag 2 selected, a click on tag 4 gives [4]; a second click on 4 gives [].
                checked.clear();
            }
            checked.put(position, select);
            // Walks the children in index order, so the list is ascending; it can be empty, and
            // the listener is still called.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(checked.get(i));
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            if (onTagSelectListener != null) {
                onTagSelectListener.onTagSelect(this, selectedList);
            }
        }
        // Called in every mode, after the select listener.
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, tagView, position);
        }
    }

    /**
     * Unselects every tag. The select listener is not told.
     */
    public void clearSelection() {
        checked.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit a row never wraps, so every tag lands in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The lineWidth > 0 guard keeps a tag wider than a row from leaving an empty row: it
            // starts its own row. With a 300 px limit, 16 px spacing and tags 120, 120 and 100,
            // the rows are 120 + 16 + 120 = 256, then 100, because 256 + 16 + 100 = 372 > 300.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        // Width is the widest row, height the row heights plus one spacing between rows, each with
        // padding added.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size and caps the content size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In this view's own coordinates, so the right edge is the width minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already holds the previous tag's trailing spacing, so this matches the measure
            // test lineWidth + spacing + childWidth > limit; the first tag of a row is always
            // placed.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Implemented by the tag adapters (BaseAdapter subclasses).
     */
    public interface FlowTagAdapter {
        /**
         * Whether the tag at position starts selected.
         */
        boolean isSelectable(int position);
    }

    public interface OnTagSelectListener {
        /**
         * selectedList holds the positions of the selected tags, in order.
         */
        void onTagSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }
}
