/*
 * Pairs each object type with one of the codes 1, 4, 7, 10 and 18, which are not contiguous, and
 * converts a code back to its constant. The declaration order does not follow the code order, so
 * ordinal() never equals the code.
 */
package com.ralnonia.ryx.entity.enums;

/**
 * 对象类型
 */
public enum EObjectType {

    TEACHER_MODULE(4), //讲师详情模块
    ONLINE_MODULE(1), //线上课
    ADS_MODULE(7),//专题
    OFFLINE_MODULE(10),//线下课
    VIDEO_MODULE(18);  //视频课

    private int mValue = 0;

    EObjectType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static EObjectType valueOf(int value) {
        switch (value) {
            case 1:
                return ONLINE_MODULE;
            case 4:
                return TEACHER_MODULE;
            case 7:
                return ADS_MODULE;
            case 10:
                return OFFLINE_MODULE;
            case 18:
                return VIDEO_MODULE;
            // Any other code, for example 2, maps to ONLINE_MODULE.
            default:
                return ONLINE_MODULE;
        }
    }

}
