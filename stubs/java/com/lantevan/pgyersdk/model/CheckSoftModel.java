// Stand-in for the Pgyer update SDK (renamed here com.lantevan.pgyersdk): a found new version.
package com.lantevan.pgyersdk.model;

public class CheckSoftModel {

    private String downloadURL;

    public CheckSoftModel(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
