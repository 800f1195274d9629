package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.TradeContract;
import com.ralnonia.ryx.presenter.impl.LessonPresenter;

public class DetailPresenter extends BasePresenter<TradeContract.View, TradeContract.Model> implements TradeContract.Presenter {

    public DetailPresenter(TradeContract.View view) {
        super(view);
    }

    @Override
    public void selectTrade(int tradeType) {

        // The view's trade status is sent as the order argument alongside tradeType. The view must
        // be attached here.
        String order = view.getTradeStatus();

        model.loadLessons(tradeType, order, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showTrade(data);
                }
            }

        });
    }
    @Override
    public TradeContract.Model createModel() {
        return new LessonPresenter();
    }
}
