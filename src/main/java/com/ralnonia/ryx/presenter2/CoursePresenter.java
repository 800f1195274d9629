package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.ChatContract;
import com.ralnonia.ryx.presenter.impl.CourseApi;

/**
 * Presenter for ChatContract. Every action builds a new CourseApi through createModel() instead of
 * using the model field.
 */
public class CoursePresenter extends BasePresenter<ChatContract.View, ChatContract.Model>
        implements ChatContract.Presenter {

    public CoursePresenter(ChatContract.View view) {
        super(view);
    }

    @Override
    public ChatContract.Model createModel() {
        return new CourseApi();
    }

    @Override
    public void stopChat() {
        String recordId = view.getId();
        // The view id goes out through recallMessage. Success data goes to showSendFailed, and
        // both error and failure hide the typing indicator.
        createModel().recallMessage(recordId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showSendFailed(data);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (view != null) {
                    view.hideTyping();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (view != null) {
                    view.hideTyping();
                }
            }

        });

    }

    @Override
    public void startChat() {
        String recordId = view.getId();
        // Error handling matches stopChat. Success data goes to showNewMessage.
        createModel().loadHistory(recordId, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showNewMessage(data);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (view != null) {
                    view.hideTyping();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (view != null) {
                    view.hideTyping();
                }
            }

        });

    }

    @Override
    public void setChatTarget(String chatTarget) {
        // setChatTarget and getOrder both send through deleteMessage and both pass the result to
        // showHistory.
        createModel().deleteMessage(chatTarget, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showHistory(data);
                }
            }
        });

    }

    @Override
    public void clearUnread() {
        String comment = view.getMessageText();
        String replyUrl = view.getAvatarUrl();
        String ruleName = view.getDraftText();
        String okUrl = view.getInputText();
        String memberType = view.getChatId();
        // The five values are positional. CourseEvaluateRequest receives, in order: message text,
        // avatar URL, draft text, input text and chat id.
        createModel().sendMediaMessage(comment, replyUrl, ruleName, okUrl, memberType, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showUnread(data);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        String chatTarget = view.getChatTarget();
        // loadMore and setChatType both read getChatTarget(). Here the success data goes to
        // showError.
        createModel().markRead(chatTarget, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    // Only startChat and stopChat override onError and onFailure. The other
                    // actions rely on ViewCallback's defaults.
                    view.showError(data);
                }
            }
        });
    }

    @Override
    public void setChatType(int chatType) {
        String text = view.getChatTarget();
        createModel().sendMessage(text, chatType, new BaseCallback(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (view != null) {
                    view.showMessage(data);
                }
            }
        });
    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void getOrder() {
        // The order string is the return value of view.showTyping(). An empty value or the literal
        // "[]" only shows a toast. For example, "[]" is rejected and "[12]" is sent.
        String order = view.showTyping();
        if(StringUtils.isEmpty(order) || order.equals("[]")){
            ToastUtils.show("请选择购买的课程");
        }else{
            createModel().deleteMessage(order, new BaseCallback(view) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.showHistory(data);
                    }
                }
            });

        }
    }

}
