// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// The stand-in room has no questions or answers, so none of these is ever handed out.
package com.bokecc.sdk.mobile.live.pojo;

public class Question {

    private String content;

    public String getContent() {
        return content;
    }
}
