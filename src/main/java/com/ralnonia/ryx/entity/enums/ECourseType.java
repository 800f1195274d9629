/*
 * Pairs each course type with an integer code (0, 1 or 2) and converts a code back to its
 * constant.
 */
package com.ralnonia.ryx.entity.enums;

/**
 * 课程类型
 */

public enum ECourseType {

    ONLINE(0), //线上
    OFFLINE(1),//线下
    VIDEO(2);  //视频

    private int mValue = 0;

    ECourseType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static ECourseType valueOf(int value) {
        switch (value) {
            case 0:
                return ONLINE;
            case 1:
                return OFFLINE;
            case 2:
                return VIDEO;
            // Unknown codes, such as 5 or -1, fall back to ONLINE rather than failing.
            default:
                return ONLINE;
        }
    }

}
