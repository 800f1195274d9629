// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// The stand-in player shows no adverts, so none of these is ever handed out.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {

    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
