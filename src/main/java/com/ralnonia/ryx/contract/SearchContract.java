package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface SearchContract {

    interface View extends BaseView {
        String getKeyword();
        void showResults(Object searchResults);
        void showSuggestions(Object suggestions);
        String getSearchHint();
        /**
         * Takes any Object, so the type of the history passed in is not checked here.
         */
        void showSearchHistory(Object appVersion);
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startSearch();
        void stopSearch();
        void loadSuggestions();
    }

    interface Model extends BaseModel {
        /**
         * keyword and pageInfo are both Strings, so the compiler will not catch them being
         * swapped. searchHistory takes the same pair.
         */
        void searchByKeyword(String keyword, String pageInfo, Callback callback);
        void searchHistory(String keyword, String pageInfo, Callback callback);
        /**
         * Takes no keyword, so the whole history is cleared by this single call.
         */
        void clearHistory(Callback callback);
    }
}
