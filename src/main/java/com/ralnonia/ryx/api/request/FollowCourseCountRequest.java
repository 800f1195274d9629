/*
 * Asks followCourseCountApi for the followed-course count with no parameters of its own; the reply
 * is parsed as CollectCountInfo, not the CountInfo used for unread messages.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CollectCountInfo;

public class FollowCourseCountRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CollectCountInfo.class;
    }

    @Override
    public String getApi() {
        return "followCourseCountApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
