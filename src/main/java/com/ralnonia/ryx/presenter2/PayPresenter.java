package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.SearchContract;
import com.ralnonia.ryx.presenter.impl.PayApi;

/**
 * Presenter for SearchContract. Each action goes through a newly created PayApi.
 */
public class PayPresenter extends BasePresenter<SearchContract.View, SearchContract.Model>
        implements SearchContract.Presenter {

    public PayPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public SearchContract.Model createModel() {
        return new PayApi();
    }

    @Override
    public void startSearch() {
        // startSearch and loadSuggestions send the same pair, keyword then search hint. They
        // differ only in the request type and in which view method receives the result.
        createModel().searchByKeyword(view.getKeyword(), view.getSearchHint(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showResults(data);
                }
            }
        });
    }

    @Override
    public void stopSearch() {
        // clearHistory takes no input, and its result goes to showSuggestions.
        createModel().clearHistory(new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showSuggestions(data);
                }
            }
        });
    }

    @Override
    public void loadSuggestions() {
        createModel().searchHistory(view.getKeyword(), view.getSearchHint(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showSearchHistory(data);
                }
            }
        });
    }

}
