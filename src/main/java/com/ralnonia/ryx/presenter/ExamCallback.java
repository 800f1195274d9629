package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * Exam and goods ids are int here, while sceneId and loginId stay strings.
 */
public interface ExamCallback extends BaseModel {
    void loadLessons(int type, String sceneId, Callback cb);
    void loadLessonsByRange(int scope, String loginId, String filter, Callback cb);
    void loadLessonDetail(int goodsId, Callback cb);
    /**
     * The three location values are separate strings, in map, place, geo order.
     */
    void createLesson(int goodsId, String mapAddr, String placeAddr, String geoInfo, Callback cb);
    void cancelLesson(int examId, Callback cb);
    void loadLessonStatus(int examId, Callback cb);
    void loadLessonMaterials(int examId, Callback cb);
    void loadLessonNotes(String loginId, Callback cb);
    void loadLessonCategories(Callback cb);
}
