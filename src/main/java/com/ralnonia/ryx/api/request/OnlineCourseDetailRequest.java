/*
 * Fetches online course detail from onlineCourseDetailApi as OnlineCourseDetailJson; one
 * constructor sends only the course id, the other adds a sort value.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;

public class OnlineCourseDetailRequest extends BaseRequest {

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return OnlineCourseDetailJson.class;
    }

    public OnlineCourseDetailRequest(String courseId) {

        // Only courseId is sent here, so the isort key is absent.
        add("courseId", courseId);
    }

    public OnlineCourseDetailRequest(String courseId, int sort) {
        // The sort argument goes out under the key isort, not sort.
        add("courseId", courseId);
        add("isort", sort);
    }

    @Override
    public String getApi() {
        return "onlineCourseDetailApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
