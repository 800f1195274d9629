/*
 * Sends an application form to createApplyApi: six contact strings plus an object id and a type,
 * each under a capitalised key, with a plain BaseInfo reply.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;

public class CreateApplyRequest extends BaseRequest {

    public CreateApplyRequest(String contact, String mobile, String email, String phone, String addr,
                              String position, long oid, int otype) {
        // These keys start with a capital letter, unlike the camelCase keys of the other requests,
        // so keep them exactly as written.
        add("Contact", contact);
        add("Mobile", mobile);
        add("Email", email);
        add("Phone", phone);
        add("Addr", addr);
        add("Position", position);
        // Oid is a long and Otype an int, so these two are added as numbers rather than strings.
        add("Oid", oid);
        add("Otype", otype);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return BaseInfo.class;
    }

    @Override
    public String getApi() {
        return "createApplyApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
