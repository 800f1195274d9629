/*
 * Builds a paged teacher search. Both values go into the parameter map at construction, and the
 * overrides give the API name and reply class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.TeacherListInfo;

public class SearchTeacherRequest extends BaseRequest{

    /**
     * Paged teacher search. keywords goes out under "keyword" with currentPage, both unchanged, to
     * searchTeacherApi.
     */
    public SearchTeacherRequest(String keywords, String currentPage) {
        // Java would make this super() call implicitly anyway, so writing it changes nothing.
        super();
        add("keyword", keywords);
        add("currentPage", currentPage);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        // Same reply type as FollowedTeachersRequest, so a search result and the followed list
        // parse alike.
        return TeacherListInfo.class;
    }

    @Override
    public String getApi() {
        return "searchTeacherApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
