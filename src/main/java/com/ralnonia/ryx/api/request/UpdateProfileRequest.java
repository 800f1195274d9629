/*
 * Updates the user profile through "updateProfileApi", with BaseInfo as the response class. One
 * constructor sends the full field set; the two-argument form sends only username and path.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.util.StringUtils;

public class UpdateProfileRequest extends BaseRequest{

    public UpdateProfileRequest(String username, String gender, String email, String industry, String province, String path) {
        super();
        add("username", username);
        add("gender", gender);
        // Email is the only optional field here: it is left out when StringUtils.isEmpty reports
        // it empty. Every other field, empty or not, is added unconditionally.
        if (!StringUtils.isEmpty(email)) {
            add("email", email);
        }
        add("industry", industry);
        add("province", province);
        add("path", path);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "updateProfileApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    /**
     * The short form leaves gender, email, industry and province out entirely rather than sending
     * empty values.
     */
    public UpdateProfileRequest(String username,String path){
        super();
        add("username", username);
        add("path", path);
    }
}
