/*
 * Declares a video contract. The view supplies the video's id, cover, URL, title, quality, size,
 * duration and author, shows or hides loading and shows video info, and the presenter plays or
 * pauses.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface VideoContract {

    interface View extends BaseView {
        void showVideoLoading();
        void hideVideoLoading();
        String getVideoUrl();
        String getVideoTitle();
        void showVideoInfo(Object videoInfo);
        String getVideoCover();
        long getVideoDuration();
        String getVideoSize();
        int getVideoQuality();
        String getVideoId();
        String getVideoAuthor();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void playVideo();
        void pauseVideo();
    }

    interface Model extends BaseModel {
        /**
         * quality is a String here although the view's getVideoQuality returns an int, and the int
         * views count has no matching getter on the view.
         */
        void loadVideoDetail(String videoId, String coverUrl, String videoUrl,
                             String title, String quality, String size,
                             long duration, int views, Callback callback);
    }
}
