/*
 * Builds the getFollowTeacher request; its reply is parsed into a TeacherListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.TeacherListInfo;

public class FollowedTeachersRequest extends BaseRequest{

    public FollowedTeachersRequest() {
        // No parameters are added, so the request carries only what BaseRequest itself puts in.
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return TeacherListInfo.class;
    }

    @Override
    public String getApi() {
        return "getFollowTeacher";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
