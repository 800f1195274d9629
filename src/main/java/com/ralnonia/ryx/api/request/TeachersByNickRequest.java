/*
 * Looks up a teacher by nickname, id or both through "getTeachersByNick", with TeacherDetailJson
 * as the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.entity.jsonObject.TeacherDetailJson;

public class TeachersByNickRequest extends BaseRequest{

    public TeachersByNickRequest(String nick, String teacherId) {
        super();

        // Each filter is optional: a value that StringUtils.isEmpty reports empty leaves its key
        // out. If both are empty, the request carries no parameters at all.
        if (!StringUtils.isEmpty(nick)){
            add("nick", nick);
        }

        if (!StringUtils.isEmpty(teacherId)){
            add("id", teacherId);//讲师id
        }
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return TeacherDetailJson.class;
    }

    @Override
    public String getApi() {
        return "getTeachersByNick";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
