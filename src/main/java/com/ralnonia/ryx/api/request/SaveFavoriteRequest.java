/*
 * Saves a favorite value through "saveFavoriteApi", with SavefavoriteJson as the response class.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.jsonObject.SavefavoriteJson;

public class SaveFavoriteRequest extends BaseRequest{

    public SaveFavoriteRequest(String favorite) {
        super();
        add("favorite", favorite);
        // rfrom is fixed at the int 0 here, where RegisterRequest sends 2; callers cannot change
        // it.
        add("rfrom", 0);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return SavefavoriteJson.class;
    }

    @Override
    public String getApi() {
        return "saveFavoriteApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
