/*
 * Searches online items by keyword, one page at a time, at searchOnlineApi and parses the reply as
 * SearchListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.SearchListInfo;

public class SearchOnlineByKeywordRequest extends BaseRequest {

    public SearchOnlineByKeywordRequest(String keyword, String currentPage) {
        // Both keys go out on every call; unlike SearchOnlineCourseListRequest, there is no
        // category filter.
        add("keyword", keyword);
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SearchListInfo.class;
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
