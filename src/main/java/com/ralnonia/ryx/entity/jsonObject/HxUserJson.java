/*
 * Holds a user's image URL and username, and can produce a display form of the username with part
 * of a phone-like number masked.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;

public class HxUserJson extends BaseInfo {

    private String imageUrl;
    private String username;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns "" for a null username. A username of "ryx" plus 11 digits starting with 1 has its
     * characters 6 to 9 masked, so "ryx13812345678" becomes "ryx138****5678". A bare number such
     * as "13812345678" becomes "138****5678". Any other string is returned unchanged.
     */
    public String hideTelNoUsername(){
        if (username==null){
            return "";
        }
        StringBuffer sb =new StringBuffer(this.username);
        if(this.username.matches("ryx1[0-9]{10}")){
            sb.replace(6,10,"****");
        }
        if(this.username.matches("1[0-9]{10}")){
            sb.replace(3,7,"****");
        }
        return sb.toString();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
