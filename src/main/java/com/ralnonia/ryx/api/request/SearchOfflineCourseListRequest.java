/*
 * Lists offline courses page by page by calling the keyword search endpoint searchOfflineApi with
 * no search text, then parsing the reply as CourseListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CourseListInfo;

/**
 * Same API as SearchOfflineByKeywordRequest, but the reply is parsed as CourseListInfo.
 */
public class SearchOfflineCourseListRequest extends BaseRequest {

    public SearchOfflineCourseListRequest(String currentPage) {
        // keyword is sent as an empty string rather than left out, so both keys always appear,
        // just as in the keyword search.
        add("keyword", "");
        // The page is the only value the caller controls here.
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "searchOfflineApi";
    }

    @Override
        public int getMethodType() {
        return 1;
    }
}
