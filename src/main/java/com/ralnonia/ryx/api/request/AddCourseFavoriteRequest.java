/*
 * Builds the add-favourite call for a course: one courseId parameter goes to addCourseFavoriteApi,
 * and the reply is parsed as plain BaseInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class AddCourseFavoriteRequest extends BaseRequest{

    public AddCourseFavoriteRequest(String courseId) {
        // The explicit super() is the same no-argument constructor the other requests call
        // implicitly.
        super();
        add("courseId", courseId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "addCourseFavoriteApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
