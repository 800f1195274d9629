package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * classId and identifier are int, but searchCourses takes its id and class number as strings.
 */
public interface ClassCallback extends BaseModel {
    void loadCourseById(int classId, Callback cb);
    void createOnlineCourse(int goodsId, String mapAddr, String placeAddr, String geoInfo, Callback cb);
    void searchCourses(String id, String classNum, Callback cb);
    void loadCourseCount(int identifier, Callback cb);
    void loadCategories(Callback cb);
}
