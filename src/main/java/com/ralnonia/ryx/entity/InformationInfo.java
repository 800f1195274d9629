/*
 * Holds one message record: its text, url, creator and owner ids, read and deletion markers, oid
 * and otype, and create and modify times. Besides the stored fields it adds a checked flag for
 * selection and getDuration, which renders the numeric creation time as a date. MyMessagesInfo
 * wraps a list of these.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.DateUtil;

public class InformationInfo extends BaseInfo {

    private String creater;
    private String createrId;
    private String descr;
    private String id;
    private String ideleted;
    /**
     * Int read marker; nothing here interprets its values, it is only stored and returned.
     */
    private int iread;
    /**
     * Numeric creation time, scaled by 1000 in getDuration.
     */
    private long lcreate;
    private String oid;
    private String otype;
    private String tcreate;
    private String tmodified;
    private String uid;
    private String url;
    private String userId;
    /**
     * Selection flag, false until setChecked is called; it is read through isChecked.
     */
    private boolean isChecked;

    public String getCreater() {
        return creater;
    }

    public String getCreaterId() {
        return createrId;
    }

    public String getDescr() {
        return descr;
    }

    /**
     * Returns a formatted date, not a length of time: lcreate times 1000 is passed to
     * DateUtil.formatDate with yyyy-MM-dd. The multiplication is done in long, so an lcreate of
     * 1,600,000,000 yields 1,600,000,000,000 without overflow.
     */
    public String getDuration() {
        return DateUtil.formatDate(lcreate * 1000, "yyyy-MM-dd");
    }

    public String getId() {
        return id;
    }

    public String getIdeleted() {
        return ideleted;
    }

    public int getIread() {
        return iread;
    }

    public long getLcreate() {
        return lcreate;
    }

    public String getOid() {
        return oid;
    }

    public String getOtype() {
        return otype;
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

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdeleted(String ideleted) {
        this.ideleted = ideleted;
    }

    public void setIread(int iread) {
        this.iread = iread;
    }

    public void setLcreate(long lcreate) {
        this.lcreate = lcreate;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOtype(String otype) {
        this.otype = otype;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
