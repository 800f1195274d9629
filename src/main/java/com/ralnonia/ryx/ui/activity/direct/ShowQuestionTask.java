/*
 * Loads a question's JSON into giftPop and shows it over the root view; the question is set before
 * showing, and nothing happens if giftPop is null.
 */
package com.ralnonia.ryx.ui.activity.direct;

import org.json.JSONObject;

class ShowQuestionTask implements Runnable {
	final LiveEventListener listener;

	final JSONObject json;

	ShowQuestionTask(final LiveEventListener listener, final JSONObject json) {
		this.listener = listener;
		this.json = json;
	}

	@Override
	public void run() {
		if (listener.activity.giftPop != null) {
			listener.activity.giftPop.setQuestion(json);
			listener.activity.giftPop.show(listener.activity.rootView);
		}
	}
}
