/*
 * A grouped-list entry is either a header, flagged true with a title, or a data row with flag
 * false.
 */
package com.neo.duan.adapter.expandable;

/**
 * 分组条目：头部（标题）或数据
 *
 */
public abstract class Section<T> {
    public boolean flag;
    public String title;
    public T data;

    public Section(boolean isHeader, String header) {
        flag = isHeader;
        title = header;
        data = null;
    }

    public Section(T data) {
        flag = false;
        title = null;
        this.data = data;
    }

}
