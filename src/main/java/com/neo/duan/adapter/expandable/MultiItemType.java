package com.neo.duan.adapter.expandable;

/**
 * 多布局接口
 *
 */
public interface MultiItemType {
    /**
     * @return 当前的条目类型
     */
    int getItemType();
}
