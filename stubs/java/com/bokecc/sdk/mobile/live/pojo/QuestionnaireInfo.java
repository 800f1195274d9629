// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// The stand-in room publishes no questionnaires, so none of these is ever handed out.
package com.bokecc.sdk.mobile.live.pojo;

public class QuestionnaireInfo {
}
