package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface NoticeContract {

    interface View extends BaseView {
        void showNotice(Object notice);
        String getNoticeTitle();
        String getNoticeContent();
        String getNoticeType();
        void showNoticeList(Object noticeList);
        String getNoticeDate();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void openNotice();
        void closeNotice();
    }

    interface Model extends BaseModel {
        /**
         * Page number and size are Strings, so no numeric range is enforced at this boundary.
         */
        void loadNoticeByType(String type, String pageNum, String size, Callback callback);
        /**
         * A single notice is identified only by a String tag.
         */
        void loadNotice(String tag, Callback callback);
    }
}
