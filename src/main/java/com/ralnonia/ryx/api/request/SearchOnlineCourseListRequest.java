/*
 * Lists online courses at searchOnlineApi by page, keyword and optional category, and parses the
 * reply as CourseListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.entity.CourseListInfo;

/**
 * Parsed as CourseListInfo; SearchOnlineByKeywordRequest calls the same API but reads SearchListInfo.
 */
public class SearchOnlineCourseListRequest extends BaseRequest {

    // category：分类ID，为空时不传
    public SearchOnlineCourseListRequest(String currentPage, String keyword, String category) {
        add("currentPage", currentPage);
        // When StringUtils.isEmpty reports category as empty, two keys are sent, currentPage and
        // keyword; otherwise category is added between them, making three.
        if (!StringUtils.isEmpty(category)) {
            add("category", category);
        }

        // keyword has no empty check, unlike category, and is added whatever its value.
        add("keyword", keyword);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return CourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "searchOnlineApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
