/*
 * Pairs an item name with an int resId, both set by the only constructor and changeable through
 * setters; unlike most types here it does not extend BaseInfo.
 */
package com.ralnonia.ryx.entity;

public class ItemInfo {

    private String itemName;
    private int resId;

    public ItemInfo(String itemName, int resId) {
        this.itemName = itemName;
        this.resId = resId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getResId() {
        return resId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
