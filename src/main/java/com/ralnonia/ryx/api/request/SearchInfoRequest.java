/*
 * Pages through "searchInfoApi", optionally filtered by category, with NewsListInfo as the
 * response class. NewsPresenter.searchInfo supplies the id and page.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.NewsListInfo;

public class SearchInfoRequest extends BaseRequest{

    public SearchInfoRequest(int id, String currentPage) {
        super();
        // Only positive ids are sent: id 5 adds "category"="5", while id 0 or -1 leaves the key
        // out.
        if (id > 0){
            add("category", String.valueOf(id));
        }

        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return NewsListInfo.class;
    }

    @Override
    public String getApi() {
        return "searchInfoApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
