package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.api.request.SearchOfflineByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchCountRequest;
import com.ralnonia.ryx.api.request.SearchVideoByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchOnlineByKeywordRequest;
import com.ralnonia.ryx.api.request.SearchTeacherRequest;
import com.ralnonia.ryx.contract.CartContract;

/**
 * Model for CartContract. Each method sends one search request.
 */
public class AccountApi extends BaseModelImpl implements CartContract.Model {

    public AccountApi(){

    }

    @Override
    public void searchVideos(String keyword, String currentPage, Callback callback) {
        // Only keyword is placed in the request.
        execute(new SearchVideoByKeywordRequest(keyword), callback);
    }

    @Override
    public void searchTeachers(String keyword, String currentPage, Callback callback) {
        // keyword goes first and currentPage second in the SearchTeacherRequest.
        execute(new SearchTeacherRequest(keyword,currentPage), callback);
    }

    @Override
    public void countSearchResults(String keyword, Callback callback) {
        execute(new SearchCountRequest(keyword), callback);
    }

    @Override
    public void searchOffline(String keyword, String currentPage, Callback callback) {
        // searchOffline and searchOnline both put keyword first, in an offline and an online search
        // request respectively.
        execute(new SearchOfflineByKeywordRequest(keyword,currentPage), callback);
    }

    @Override
    public void searchOnline(String keyword, String currentPage, Callback callback) {
        execute(new SearchOnlineByKeywordRequest(keyword,currentPage), callback);
    }

}
