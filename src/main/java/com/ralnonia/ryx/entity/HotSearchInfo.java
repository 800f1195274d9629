/*
 * Describes one hot search entry: its content and count, the creator, several ids, a deletion
 * marker and create and modify times. Every field, even the count and the times, is a String
 * stored and returned unchanged, so callers that need numbers or dates must parse them and handle
 * null.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class HotSearchInfo extends BaseInfo {

    /**
     * Count held as text; ordering by it needs numeric parsing, since compared as strings "9"
     * sorts after "10".
     */
    private String cnt;
    private String content;
    private String creater;
    private String createrId;
    private String id;
    private String ideleted;
    private String lmodified;
    private String tcreate;
    private String tmodified;
    private String uid;

    public String getCnt() {
        return cnt;
    }

    public String getContent() {
        return content;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreaterId() {
        return createrId;
    }

    public String getId() {
        return id;
    }

    public String getIdeleted() {
        return ideleted;
    }

    public String getLmodified() {
        return lmodified;
    }

    public String getTcreate() {
        return tcreate;
    }

    public String getTmodified() {
        return tmodified;
    }

    public String getUid() {
        return uid;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdeleted(String ideleted) {
        this.ideleted = ideleted;
    }

    public void setLmodified(String lmodified) {
        this.lmodified = lmodified;
    }

    public void setTcreate(String tcreate) {
        this.tcreate = tcreate;
    }

    public void setTmodified(String tmodified) {
        this.tmodified = tmodified;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
