package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.contract.GameContract;
import com.ralnonia.ryx.presenter.impl.OnlineCoursePresenter;

public class OrderPresenter2 extends BasePresenter<GameContract.View2,
        GameContract.Model> implements GameContract.Presenter {

    public OrderPresenter2(GameContract.View2 view) {
        super(view);
    }

    @Override
    public GameContract.Model createModel() {
        // The model is an OnlineCoursePresenter.
        return new OnlineCoursePresenter();
    }

    @Override
    public void selectGameMode(int type) {
        // The type is passed unchanged; its range is not checked here.
        model.loadCourseById(type, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showGameBoard(result);
            }
        });
    }

    @Override
    public void startGame(int boardId) {
        model.loadCourseCount(boardId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showGameResult(result);
            }
        });

    }

    @Override
    public void saveGameScore(String gameId, String score) {
        // The id and score are passed as given, both as text.
        model.searchCourses(gameId, score, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showGameOver(result);
            }
        });
    }

    @Override
    public void setGameLevel(int gameK) {
        String kindId = view.getGameName();
        // Both default to "" when there is no view.
        String gameI = "";
        String gameN = "";
        if (view != null) {
            gameI = view.getGameScore();
            gameN = view.getGameId();
        }
        // gameI holds getGameScore and gameN holds getGameId. The model receives them in that
        // order after gameK and the name.
        model.createOnlineCourse(gameK, kindId, gameI, gameN, new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showGameRank(result);
            }
        });
    }
}
