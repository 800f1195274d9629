/*
 * Submits a feedback entry. refreshContent takes the logged-in user id from the application and
 * four text fields from the view, sends them to createFeedback on a new RankPresenter, and passes
 * the reply to showContent.
 */
package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.contract.ContentContract;
import com.ralnonia.ryx.presenter.impl.RankPresenter;

public class MinePresenter extends BasePresenter<ContentContract.View, ContentContract.Model>
        implements ContentContract.Presenter {
    public MinePresenter(ContentContract.View view) {
        super(view);
    }

    @Override
    public void refreshContent() {
        // The id comes from the application singleton, not the view, so it is whoever is logged in
        // when the call runs; it fills the first createFeedback slot.
        String token = RyxApplication.getInstance().getLoginUserId();
        // Position decides what is sent: getContentDate fills uname and getContentTitle fills
        // mobile.
        String uname = view.getContentDate();
        String mobile = view.getContentTitle();
        String content = view.getContentBody();
        String type = view.getType();
        // All five arguments are Strings, and their order must match createFeedback. A swap compiles
        // silently.
        createModel().createFeedback(token, uname, mobile, content, type, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showContent(data);
                }
            }
        });
    }

    @Override
    public ContentContract.Model createModel() {
        return new RankPresenter();
    }
}
