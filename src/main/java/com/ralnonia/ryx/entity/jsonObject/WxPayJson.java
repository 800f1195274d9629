/*
 * Wraps one WxPayInfo as body in a BaseInfo subtype.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.WxPayInfo;

public class WxPayJson extends BaseInfo {

    /**
     * The field is package-private, so code in this package can reach body without the accessors.
     */
    WxPayInfo body;

    public WxPayInfo getBody() {
        return body;
    }

    public void setBody(WxPayInfo body) {
        this.body = body;
    }
}
