package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.UserInfo;

/**
 * Builds a feedback submission for createFeedBackApi from user id, name, mobile, content and type;
 * a second constructor can also attach a course id, and the reply is parsed as UserInfo.
 */
public class CreateFeedbackRequest extends BaseRequest {

    public CreateFeedbackRequest(String userId, String uname, String mobile, String content, String type) {
        // This constructor never sends courseId.
        add("userId", userId);
        add("uname", uname);
        add("type", type);
        add("mobile", mobile);
        add("content", content);
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return UserInfo.class;
    }

    /**
     * Adds the same five keys as the first constructor, then adds courseId only when it is
     * non-zero, so 0 means no course: courseId 0 gives five parameters and courseId 12 gives six.
     */
    public CreateFeedbackRequest(String userId, String uname, String mobile, String content, String type, int courseId) {
        add("userId", userId);
        add("uname", uname);
        add("type", type);
        add("mobile", mobile);
        add("content", content);
        if (courseId != 0) {
            add("courseId", courseId);
        }

    }

    @Override
    public String getApi() {
        return "createFeedBackApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
