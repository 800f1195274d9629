package com.neo.duan.adapter.expandable;

import java.util.List;

/**
 * Expandable 接口，用于可扩展条目的处理
 *
 */
public interface Expandable<T> {
    /**
     * 获取下级元素列表
     *
     * @return 下级元素列表，可能为null
     */
    List<T> getSubItems();

    /**
     * 获取Expandable扩展状态，当前的收缩/展开状态
     *
     * @return Expandable是否被扩展
     */
    boolean isExpanded();

    /**
     * 设置Expandable扩展状态，即设置其收缩/展开状态
     *
     * @param expanded true表示展开状态，false表示收缩状态
     */
    void setExpanded(boolean expanded);
}
