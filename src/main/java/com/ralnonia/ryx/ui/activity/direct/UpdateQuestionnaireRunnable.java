/*
 * Hands the QuestionnaireInfo fixed at construction to the activity's qualityPop and opens that
 * popup over contentView; unlike the notice and poll-stop paths, it schedules no automatic hide.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

class UpdateQuestionnaireRunnable implements Runnable {
    final PcLivePlayListener listener;

    final QuestionnaireInfo info;

    UpdateQuestionnaireRunnable(PcLivePlayListener pcLivePlayListener, QuestionnaireInfo questionnaireInfo) {
        this.listener = pcLivePlayListener;
        this.info = questionnaireInfo;
    }

    @Override
    public void run() {
        // The questionnaire is set before show. qualityPop is not checked for null here.
        this.listener.activity.qualityPop.setQuestionnaire(this.info);
        this.listener.activity.qualityPop.show(this.listener.activity.contentView);
    }
}
