/*
 * Chat kinds, each tied to an int code that getValue returns and valueOf(int) maps back.
 */
package com.ralnonia.ryx.entity.type;

public enum EChatType {
    /**
     * 单聊
     */
    SINGLE(1),

    /**
     * 群聊
     */
    GROUP(2),

    /**
     * 聊天室
     */
    CHATROOM(3);

    private int mValue;

    EChatType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Scans the constants in order; an unmatched code such as 0 or 9 returns SINGLE instead of
     * throwing.
     */
    public static EChatType valueOf(int value) {
        for (EChatType t : values()) {
            if (t.getValue() == value) {
                return t;
            }
        }

        return SINGLE;
    }
}
