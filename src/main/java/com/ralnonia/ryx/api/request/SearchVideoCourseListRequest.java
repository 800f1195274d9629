/*
 * Lists video courses page by page through searchVideoApi, the keyword search endpoint, and parses
 * the reply as CourseListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CourseListInfo;

/**
 * Same API as SearchVideoByKeywordRequest, which sends a keyword instead of a page.
 */
public class SearchVideoCourseListRequest extends BaseRequest {

    public SearchVideoCourseListRequest(String currentPage) {
        // currentPage carries the paging, and keyword is fixed to the empty string rather than
        // left out, as in SearchOfflineCourseListRequest.
        add("currentPage", currentPage);
        add("keyword", "");
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "searchVideoApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
