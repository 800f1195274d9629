// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {

    private final String pdfView;
    private final String chatView;

    /**
     * @param pdfView "1" when the room shows a document
     * @param chatView "1" when the room has chat
     */
    public TemplateInfo(String pdfView, String chatView) {
        this.pdfView = pdfView;
        this.chatView = chatView;
    }

    public String getPdfView() {
        return pdfView;
    }

    public String getChatView() {
        return chatView;
    }
}
