// Stand-in for the CC push SDK (com.bokecc.sdk.mobile.push), which is not available here.
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatUser {
}
