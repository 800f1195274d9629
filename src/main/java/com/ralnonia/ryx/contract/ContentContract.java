/*
 * Declares a content screen's contract. The view supplies title, body, source, date and type and
 * shows the content, and the model sends feedback through a callback.
 */
package com.ralnonia.ryx.contract;

import com.neo.duan.mvp.model.BaseModel;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

public interface ContentContract {

    /**
     * The type codes are Strings, as are the view's getType and createFeedback's type parameter.
     */
    String TYPE_ONE = "1";
    String TYPE_TWO = "2";
    String TYPE_THREE = "3";

    interface View extends BaseView {
        void showContent(Object content);
        String getContentTitle();
        String getContentBody();
        String getContentSource();
        String getContentDate();
        String getType();
    }

    interface Presenter extends com.neo.duan.mvp.presenter.Presenter {
        void refreshContent();
    }

    interface Model extends BaseModel {
        void createFeedback(String userId, String uname, String mobile, String content, String type, Callback callback);
    }
}
