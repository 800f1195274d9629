// Stand-in for the Pgyer update SDK (renamed here com.lantevan.pgyersdk): features to enable.
package com.lantevan.pgyersdk.pgyerenum;

public enum Features {
    CHECK_UPDATE
}
