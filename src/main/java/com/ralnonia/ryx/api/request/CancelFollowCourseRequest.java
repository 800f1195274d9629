/*
 * Builds the unfollow-course call: a single courseId parameter goes to cancelFollowCourseApi, and
 * the reply is parsed as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class CancelFollowCourseRequest extends BaseRequest {

    public CancelFollowCourseRequest(String courseId) {
        // The id goes in as a string, unlike CancelFollowTeacherRequest, which takes an int
        // teacherId.
        add("courseId", courseId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "cancelFollowCourseApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
