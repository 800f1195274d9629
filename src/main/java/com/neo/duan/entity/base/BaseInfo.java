package com.neo.duan.entity.base;

import java.io.Serializable;

/**
 * Base of every response entity. The entities are plain fastjson beans, so this needs only a
 * public no-argument constructor. It is Serializable because entities travel as Intent and Bundle
 * extras (putSerializable / getSerializableExtra). It is not Parcelable: the subclasses that need
 * Parcelable implement it themselves.
 */
public class BaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public BaseInfo() {
    }
}
