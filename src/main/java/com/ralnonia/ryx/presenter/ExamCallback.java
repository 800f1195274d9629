package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * Exam and goods ids are int here, while sceneId and loginId stay strings.
 */
public interface ExamCallback extends BaseModel {
    void loadExamByType(int type, String sceneId, Callback cb);
    void loadExamByRange(int scope, String loginId, String filter, Callback cb);
    void loadExamById(int goodsId, Callback cb);
    /**
     * The three location values are separate strings, in map, place, geo order.
     */
    void createExam(int goodsId, String mapAddr, String placeAddr, String geoInfo, Callback cb);
    void loadExamScore(int examId, Callback cb);
    void loadExamResult(int examId, Callback cb);
    void loadExamStatus(int examId, Callback cb);
    void loadExamByName(String loginId, Callback cb);
    void loadExamList(Callback cb);
}
