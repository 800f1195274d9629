package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.entity.TeacherListInfo;

public class ListTeachersRequest extends BaseRequest{

    public ListTeachersRequest(String currentPage, String keyword, String categoryId) {
        super();
        add("currentPage", currentPage);

        // categoryId is sent under the key "category", and only when it is non-empty. keyword is
        // always added, whatever its value.
        if (!StringUtils.isEmpty(categoryId)){
            add("category", categoryId);
        }

        add("keyword", keyword);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return TeacherListInfo.class;
    }

    @Override
    public String getApi() {
        return "listTeachersApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
