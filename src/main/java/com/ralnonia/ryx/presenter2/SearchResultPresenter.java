/*
 * Runs searches for a CartContract view across offline courses, online courses, videos and
 * teachers, plus a count of results per keyword. Each load reads the keyword from the view, and
 * every load except the count also reads the page number. It builds a fresh AccountApi via
 * createModel and sends the request with a BaseCallback bound to the view. On success the base
 * handling runs first. The result then goes to one view method per search type, so each result
 * list is filled separately.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.CartContract;
import com.ralnonia.ryx.presenter.impl.AccountApi;

public class SearchResultPresenter extends BasePresenter<CartContract.View, CartContract.Model> implements
        CartContract.Presenter {

    public SearchResultPresenter(CartContract.View view) {
        super(view);
    }

    @Override
    public CartContract.Model createModel() {
        // Returns a new AccountApi on every call. Each load method calls this itself, so requests
        // never share a model instance.
        return new AccountApi();
    }

    @Override
    public void loadOfflineCourses() {
        // Keyword and page are always sent in this order. Each request's result goes to one fixed
        // view method; here searchOffline goes to showOfflineResults.
        String keyword = view.getKeyword();
        String pageNumber = view.getPageNumber();
        // The page number is passed as the string the view returns; no parsing or range check
        // happens here.
        createModel().searchOffline(keyword, pageNumber, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showOfflineResults(result);
            }
        });
    }

    @Override
    public void loadOnlineCourses() {
        String keyword = view.getKeyword();
        String pageNumber = view.getPageNumber();
        // searchOnline's result goes to showOnlineResults.
        createModel().searchOnline(keyword, pageNumber, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showOnlineResults(result);
            }
        });
    }

    @Override
    public void loadVideoCourses() {
        String keyword = view.getKeyword();
        String pageNumber = view.getPageNumber();
        // searchVideos's result goes to showVideoResults.
        createModel().searchVideos(keyword, pageNumber, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showVideoResults(result);
            }
        });
    }

    @Override
    public void loadTeachers() {
        String keyword = view.getKeyword();
        String pageNumber = view.getPageNumber();
        // searchTeachers's result goes to showTeacherResults.
        createModel().searchTeachers(keyword, pageNumber, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showTeacherResults(result);
            }
        });
    }

    @Override
    public void loadSearchCounts() {
        // The count request uses the same view keyword as the list searches, so it gives totals
        // for the same query they run.
        String keyword = view.getKeyword();
        // Only the keyword is sent here, not the page.
        createModel().countSearchResults(keyword, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showSearchCount(result);
            }
        });
    }
}
