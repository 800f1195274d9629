/*
 * Pairs the two payment types with the codes 0 and 1 and converts a code back to its constant.
 */
package com.ralnonia.ryx.entity.enums;

/**
 * 支付类型
 */

public enum EPayType {

    ALIPAY(0),
    WXPAY(1);

    private int mValue=0;

    EPayType(int value){
        this.mValue=value;
    }

    public int getValue() {
        return mValue;
    }

    public static EPayType valueOf(int value) {
        switch (value)
        {
            case 0:
                return ALIPAY;
            case 1:
                return WXPAY;
            // Unrecognised codes fall back to ALIPAY.
            default:
                return ALIPAY;
        }
    }

}
