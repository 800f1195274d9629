package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * teacherId is an int, but loadTeacherByNick takes the nick and the teacher id as strings.
 */
public interface ClassCallback extends BaseModel {
    void followTeacher(int teacherId, Callback cb);
    void listTeachers(int courseType, String currentPage, String keyword, String categoryId, Callback cb);
    void loadTeacherByNick(String nick, String teacherId, Callback cb);
    void cancelFollowTeacher(int teacherId, Callback cb);
    void loadFollowedTeachers(Callback cb);
}
