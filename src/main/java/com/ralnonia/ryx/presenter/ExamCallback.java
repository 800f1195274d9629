package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * Course types are int here, while pages, keywords, categories and order ids stay strings.
 */
public interface ExamCallback extends BaseModel {
    void loadMyCourses(int courseType, String currentPage, Callback cb);
    void loadMyCourses(int courseType, String currentPage, String category, Callback cb);
    void loadFollowedCourses(int type, Callback cb);
    /**
     * The three search values are separate strings, in page, keyword, category order.
     */
    void searchCourses(int courseType, String currentPage, String keyword, String category, Callback cb);
    void cancelLesson(int examId, Callback cb);
    void loadLessonStatus(int examId, Callback cb);
    void loadLessonMaterials(int examId, Callback cb);
    void loadOrderDetail(String orderId, Callback cb);
    void loadFollowCourseCount(Callback cb);
}
