/*
 * A request that adds no parameters to "myVideoCourseApi". It shares MyCourseListInfo as its
 * response class with MyOffLineCourseRequest.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.MyCourseListInfo;

public class MyVideoCourseRequest extends BaseRequest{

    public MyVideoCourseRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return MyCourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "myVideoCourseApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
