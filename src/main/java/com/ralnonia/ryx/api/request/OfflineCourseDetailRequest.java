/*
 * Builds the offlineCourseDetailApi request, sending the course id under courseId.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;

public class OfflineCourseDetailRequest extends BaseRequest {

    public OfflineCourseDetailRequest(String courseId) {
        add("courseId", courseId);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        // Offline details are read with the OnlineCourseDetailJson type, so its fields must also
        // cover the offline reply.
        return OnlineCourseDetailJson.class;
    }

    @Override
    public String getApi() {
        return "offlineCourseDetailApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
