package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

/**
 * Uses the same teacherId key as FollowTeacherRequest; the reply is plain BaseInfo.
 */
public class CancelFollowTeacherRequest extends BaseRequest {

    public CancelFollowTeacherRequest(int teacherId) {
        add("teacherId", teacherId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        // The API name is sent exactly as written here.
        return "cancelFollowTeacher";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
