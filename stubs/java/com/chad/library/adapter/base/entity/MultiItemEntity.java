// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's call sites.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a list which kind of row it is.
 */
public interface MultiItemEntity {

    int getItemType();
}
