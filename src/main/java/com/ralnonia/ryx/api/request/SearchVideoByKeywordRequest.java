/*
 * Searches videos by keyword at searchVideoApi and parses the reply as SearchListInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.SearchListInfo;

public class SearchVideoByKeywordRequest extends BaseRequest {

    public SearchVideoByKeywordRequest(String keyword) {
        // Only keyword is sent, with no currentPage, so this request carries no page choice.
        add("keyword", keyword);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SearchListInfo.class;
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
