package com.ralnonia.ryx.presenter;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModel;

/**
 * Searches by keyword. Keyword and page are strings, and results come only through the Callback.
 */
public interface UserCallback extends BaseModel {
    void searchVideos(String keyword, String currentPage, Callback cb);
    void searchTeachers(String keyword, String currentPage, Callback cb);
    void countSearchResults(String keyword, Callback cb);
    void searchOffline(String keyword, String currentPage, Callback cb);
    void searchOnline(String keyword, String currentPage, Callback cb);
}
