package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * classId and identifier are int, but loadClassByName takes its id and class number as strings.
 */
public interface ClassCallback extends BaseModel {
    void loadClassById(int classId, Callback cb);
    void createClass(int goodsId, String mapAddr, String placeAddr, String geoInfo, Callback cb);
    void loadClassByName(String id, String classNum, Callback cb);
    void loadClassMembers(int identifier, Callback cb);
    void loadClassList(Callback cb);
}
