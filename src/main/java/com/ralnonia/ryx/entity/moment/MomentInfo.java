/*
 * A MultiItemEntity whose getItemType returns the type given at construction, expected to be
 * SINGLE or MULTIPLE, though any int is accepted.
 */
package com.ralnonia.ryx.entity.moment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.neo.duan.entity.base.BaseInfo;

public class MomentInfo extends BaseInfo implements MultiItemEntity {

    public static final int SINGLE = 0;
    public static final int MULTIPLE = 1;

    private int type;
    private MomentImages images;


    public MomentInfo(int type, MomentImages images) {
        this.type = type;
        this.images = images;
    }

    public MomentImages getImages() {
        return images;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
