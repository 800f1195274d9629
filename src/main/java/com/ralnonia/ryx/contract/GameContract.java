package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.presenter.ClassCallback;

public interface GameContract {

    interface View2 extends BaseView {
        void showGameBoard(Object gameBoard);
        void showGameResult(Object gameResult);
        void showGameOver(Object gameOver);
        String getGameId();
        String getGameScore();
        String getGameName();
        void showGameRank(Object gameRank);
    }

    /**
     * level and the mode index are ints, and no range is given here.
     */
    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void startGame(int appType);
        void setGameLevel(int level);
        /**
         * Both arguments are Strings, including the second one.
         */
        void saveGameScore(String gameId, String length);
        void selectGameMode(int index);
    }

    /**
     * Adds nothing, so its methods come from ClassCallback.
     */
    interface Model extends ClassCallback {
    }
}
