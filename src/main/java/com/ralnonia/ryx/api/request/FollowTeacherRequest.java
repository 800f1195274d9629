/*
 * Follows a teacher by numeric id through "followTeacherApi", with BaseInfo as the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class FollowTeacherRequest extends BaseRequest {

    public FollowTeacherRequest(int teacherId) {
        // There is no explicit super() call, but Java still runs the no-argument BaseRequest
        // constructor first. The id is added as an int, not a string.
        add("teacherId", teacherId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "followTeacherApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
