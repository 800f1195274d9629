/*
 * Lists followed courses of a given type from followCourseApi and parses the reply as
 * CourseListInfo, the type the course-list searches also use.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CourseListInfo;

public class FollowCourseRequest extends BaseRequest {

    public FollowCourseRequest(int type) {
        // type is sent as an int, and no page parameter is added.
        add("type", type);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "followCourseApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
