/*
 * Submits a course evaluation to courseEvaluApi: the caller supplies score, text, object id, objer
 * and category, and the constructor adds a fixed objType.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class CourseEvaluateRequest extends BaseRequest {

    public CourseEvaluateRequest(String score, String descr, String objId, String objer, String category) {
        add("score", score);
        add("descr", descr);
        add("category", category);
        add("objer", objer);
        add("objId", objId);
        // objType is always the int 1 here, whatever the caller passes; the other five values are
        // strings sent as given.
        add("objType", 1);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "courseEvaluApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
