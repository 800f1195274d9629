// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {

    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
