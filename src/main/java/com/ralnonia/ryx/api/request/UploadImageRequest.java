/*
 * Uploads an image given as a Base64 string to uploadImageApi and parses the reply as
 * UploadImageInfo.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.UploadImageInfo;

public class UploadImageRequest extends BaseRequest {

    public UploadImageRequest(String imgBase64) {
        // The key is the all-lower-case imgbase64, though the parameter is named imgBase64.
        add("imgbase64", imgBase64);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return UploadImageInfo.class;
    }

    @Override
    public String getApi() {
        return "uploadImageApi";
    }

    @Override
    public int getMethodType() {
        // This is the only request here whose method type is 0 rather than 1.
        return 0;
    }
}
