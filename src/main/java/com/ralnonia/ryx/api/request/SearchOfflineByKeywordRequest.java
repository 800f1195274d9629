/*
 * Searches offline items by keyword, one page at a time, at searchOfflineApi and parses the reply
 * as SearchListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.SearchListInfo;

public class SearchOfflineByKeywordRequest extends BaseRequest {

    public SearchOfflineByKeywordRequest(String keyword, String currentPage) {
        // Both values are strings sent unchanged; SearchOfflineCourseListRequest uses the same two
        // keys but fixes keyword to an empty string.
        add("keyword", keyword);
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SearchListInfo.class;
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
