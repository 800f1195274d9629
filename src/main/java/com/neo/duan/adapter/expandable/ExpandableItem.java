/*
 * Base for list entries that own an optional child list and an expanded flag. The child list
 * starts null and is only created by addItem, so each reader checks for null and answers false, -1
 * or null instead of failing.
 */
package com.neo.duan.adapter.expandable;

import com.neo.duan.entity.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableItem<T> extends BaseInfo implements Expandable<T>{
    /**
     * 表示收缩/展开状态
     */
    protected boolean expanded = false;
    /**
     * 元素集合
     */
    protected List<T> items;

    public ExpandableItem() {
    }

    public boolean hasItems() {
        return this.items != null && this.items.size() > 0;
    }

    public boolean containsItem(T item) {
        return this.items != null && this.items.contains(item);
    }

    public int indexOfItem(T item) {
        return this.items != null ? this.items.indexOf(item) : -1;
    }

    public boolean removeItem(T item) {
        return this.items != null && this.items.remove(item);
    }

    @Override
    public List<T> getSubItems() {
        return this.items;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Stores the caller's list itself, so later edits through this item change that same list.
     */
    public void setSubItems(List<T> items) {
        this.items = items;
    }

    /**
     * Removes by position, unlike removeItem, which removes the first equal element; an index
     * outside 0..size-1 returns false.
     */
    public boolean removeItemAt(int index) {
        if (this.items != null && index >= 0 && index < this.items.size()) {
            this.items.remove(index);
            return true;
        } else {
            return false;
        }
    }

    public T getItem(int index) {
        return hasItems() && index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    public void addItem(T item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }

    /**
     * Any index outside 0..size-1, including index equal to size, falls back to appending; with a
     * null list the item becomes the first child.
     */
    public void insertItem(int index, T item) {
        if (this.items != null && index >= 0 && index < this.items.size()) {
            this.items.add(index, item);
        } else {
            this.addItem(item);
        }
    }
}
