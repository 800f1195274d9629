package com.ralnonia.ryx.presenter2;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.contract.MessageContract;
import com.ralnonia.ryx.presenter.impl.ClassPresenter;

/**
 * 验证码Presenter
 */
public class PhoneVerifyPresenter extends BasePresenter<MessageContract.View, MessageContract.Model> implements
        MessageContract.Presenter {

    public PhoneVerifyPresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public MessageContract.Model createModel() {
        return new ClassPresenter();
    }

    @Override
    public void loadMessages() {
        // The title is validated and then sent to readMessage. The result goes to
        // showMessageDetail.
        if (StringUtils.isEmpty(view.getMessageTitle())) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        model.readMessage(view.getMessageTitle(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showMessageDetail(result);
            }
        });
    }

    @Override
    public void refreshMessages() {
        // Same request as loadMessages, but keyed by the sender. The result goes to
        // showEmptyMessages.
        if (StringUtils.isEmpty(view.getMessageSender())) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        model.readMessage(view.getMessageSender(), new BaseCallback(view) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (view != null) view.showEmptyMessages(result);
            }
        });
    }

    @Override
    public void markAllRead() {
        String senderStr = view.getMessageSender();
        String bodyStr = view.getMessageBody();
        String titleStr = view.getMessageTitle();
        String timeStr = view.getMessageTime();
        // All four fields must be non-empty. They are checked as sender, body, title, time. Title
        // reuses the phone-number toast and time reuses the code toast.
        if (StringUtils.isEmpty(senderStr)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (StringUtils.isEmpty(bodyStr)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (StringUtils.isEmpty(titleStr)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (StringUtils.isEmpty(timeStr)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        // A new model from createModel() handles this call instead of the model field.
        createModel().pushMessage(senderStr, bodyStr, titleStr, timeStr, new
                BaseCallback(view) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (view != null) view.showMessageList(result);
                    }
                });
    }
}
