/*
 * Fetches video course detail by id from vedioApi and parses the reply as VideoCourseDetailJson.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.VideoCourseDetailJson;

public class VideoCourseDetailRequest extends BaseRequest {

    public VideoCourseDetailRequest(String id) {
        // The key is id, not courseId as in OnlineCourseDetailRequest, and the value is sent as
        // given.
        add("id", id);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return VideoCourseDetailJson.class;
    }

    @Override
    public String getApi() {
        return "vedioApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
