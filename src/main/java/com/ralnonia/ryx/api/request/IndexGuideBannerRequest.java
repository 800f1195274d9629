/*
 * A request that adds no parameters to "indexGuideBannerApi". Its response class is SplashAdInfo,
 * so the guide-banner call reuses that entity type.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.SplashAdInfo;

public class IndexGuideBannerRequest extends BaseRequest{

    public IndexGuideBannerRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SplashAdInfo.class;
    }

    @Override
    public String getApi() {
        return "indexGuideBannerApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
