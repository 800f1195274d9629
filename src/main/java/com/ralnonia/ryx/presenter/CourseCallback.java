package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * Course model calls. Every method returns void, and results come back only through the Callback.
 */
public interface CourseCallback extends BaseModel {
    void loadCourseList(Callback cb);
    void loadCourseById(String id, Callback cb);
    /**
     * Both dates are plain strings, and this interface fixes no format for them.
     */
    void loadCourseByRange(String startDate, String endDate, Callback cb);
    void createCourse(String teacherId, String type, String name, String category, Callback cb);
    void loadCourseCategories(Callback cb);
    void login(String courseType, String label, Callback cb);
    void loadCourseByStatus(String status, String userId, String label, Callback cb);
    void updateCourseStatus(String courseId, String status, String label, Callback cb);
    /**
     * Five strings in a row, so swapped arguments still compile. Keep to this order.
     */
    void updateCourseInfo(String courseId, String type, String teacherId, String categoryId, String name, Callback cb);
    void loadCourseSummary(Callback cb);
    void loadCourseSchedule(String courseId, String label, Callback cb);
    void loadCourseTeachers(String id, Callback cb);
    void loadCourseLessons(String id, String label, Callback cb);
    void loadCourseNotice(String id, Callback cb);
    void loadCoursePrice(String id, Callback cb);
}
