/*
 * Adds no parameters and reports "testApi" with TestInfo. It alone does not override
 * getMethodType, so the inherited version applies.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.TestInfo;

public class TestRequest extends BaseRequest{

    public TestRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return TestInfo.class;
    }

    @Override
    public String getApi() {
        return "testApi";
    }
}
