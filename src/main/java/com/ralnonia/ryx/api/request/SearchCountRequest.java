/*
 * Asks "searchCountApi" for counts matching a search term, with SearchCountInfo as the response
 * class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.SearchCountInfo;

public class SearchCountRequest extends BaseRequest{

    public SearchCountRequest(String keywords) {
        super();
        // The parameter is named keywords but is sent under the singular key "keyword".
        add("keyword", keywords);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SearchCountInfo.class;
    }

    @Override
    public String getApi() {
        return "searchCountApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
