/*
 * Loads video detail. loadVideoDetail passes all eight values, in parameter order, to one
 * VideoDetailRequest from the net.request package and hands it to execute.
 */
package com.ralnonia.ryx.presenter.impl;

import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.ralnonia.ryx.contract.VideoContract;
import com.ralnonia.ryx.net.request.VideoDetailRequest;

public class ResourcePresenter extends BaseModelImpl implements VideoContract.Model {
    /**
     * The six leading values are strings, followed by scheduleId as a long and examId as an int.
     */
    @Override
    public void loadVideoDetail(String courseId, String file, String token, String customerId, String sessionId, String keywords, long scheduleId, int examId, Callback callback) {
        execute(new VideoDetailRequest(courseId, file, token, customerId, sessionId, keywords, scheduleId, examId), callback);
    }
}
