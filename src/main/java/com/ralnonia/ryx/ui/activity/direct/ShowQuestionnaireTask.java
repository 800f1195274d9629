/*
 * Passes a questionnaire to privateChatPop and shows that popup over the root view, setting the
 * data first; when privateChatPop has not been created the questionnaire is dropped.
 */
package com.ralnonia.ryx.ui.activity.direct;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

class ShowQuestionnaireTask implements Runnable {
	final LiveEventListener listener;

	final QuestionnaireInfo info;


	ShowQuestionnaireTask(final LiveEventListener listener, final QuestionnaireInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		if (listener.activity.privateChatPop != null) {
			listener.activity.privateChatPop.setQuestionnaire(info);
			listener.activity.privateChatPop.show(listener.activity.rootView);
		}
	}
}
