/*
 * Pages through "myOnLineCourseApi", with CourseListInfo as the response class. Two constructors
 * differ only in whether a category is sent as well.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CourseListInfo;

public class MyOnLineCourseRequest extends BaseRequest{

    public MyOnLineCourseRequest(String currentPage) {
        super();
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CourseListInfo.class;
    }

    /**
     * Adds "category" unconditionally, so an empty value is still passed to add;
     * ListTeachersRequest and SearchInfoRequest skip theirs when empty.
     */
    public MyOnLineCourseRequest(String currentPage, String category) {
        super();
        add("currentPage", currentPage);
        add("category", category);
    }

    @Override
    public String getApi() {
        return "myOnLineCourseApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
