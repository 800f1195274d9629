/*
 * Describes one voucher: its validity window is held in lcreate and limi as seconds since the
 * epoch, and its use state in iuse. getDuration formats that window for display. isunUsed and
 * getUsed compare the clock and iuse to decide whether the voucher is still usable and which
 * status label to show. Both check expiry before iuse, so an expired voucher reads as expired even
 * if never used. isSelected is a selection flag that none of the status methods read.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.DateUtil;

public class VoucherInfo extends BaseInfo {

    private String balance;
    private int coupon;
    private String creater;
    private String createrId;
    private String id;
    private String ideleted;
    /**
     * 0 未使用    1已使用
     */
    private String iuse;
    /**
     * 有效期开始
     */
    private long lcreate;
    /**
     * 有效期结束
     */
    private long limi;
    private String objType;
    private String orderId;
    private String remark;
    private String tmodified;
    private String type;
    private String uid;
    private String userId;
    /** 选中标记 **/
    boolean isSelected;


    public String getBalance() {
        return balance;
    }

    public int getCoupon() {
        return coupon;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreaterId() {
        return createrId;
    }

    /**
     * Both ends are in seconds and are multiplied by 1000 before formatting as yyyy.MM.dd, joined
     * by a hyphen. For example, limi 86400 becomes 86400000 ms, one day after the epoch.
     */
    public String getDuration() {
        return DateUtil.format(lcreate * 1000, "yyyy.MM.dd") + "-" + DateUtil.format(limi * 1000, "yyyy.MM.dd");
    }

    public String getId() {
        return id;
    }

    public String getIdeleted() {
        return ideleted;
    }

    public String getIuse() {
        return iuse;
    }

    public long getLcreate() {
        return lcreate;
    }

    public long getLimi() {
        return limi;
    }

    public String getObjType() {
        return objType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTmodified() {
        return tmodified;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Expiry is checked first, then iuse. Once the clock passes limi it returns 已过期 (expired)
     * whatever iuse holds. A live voucher with iuse "0" gives 未使用 (unused), and with "1" gives 已使用
     * (used). Any other iuse value also falls through to 已过期. iuse must be non-null while the
     * voucher is live, because equals is called on it.
     */
    public String getUsed() {
        // 判断有效期
        if (System.currentTimeMillis() > limi * 1000) {
            return "已过期";
        }
        if (isunUsed()) {
            return "未使用";
        } else if (iuse.equals("1")) {
            return "已使用";
        }
        return "已过期";
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * True only while the current time is at or before limi in milliseconds and iuse is exactly
     * "0". For example, with limi 100 it turns false once the clock passes 100000 ms.
     */
    public boolean isunUsed() {
        if (System.currentTimeMillis() > limi * 1000) {
            return false;
        }
        return iuse.equals("0");
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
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

    public void setIuse(String iuse) {
        this.iuse = iuse;
    }

    public void setLcreate(long lcreate) {
        this.lcreate = lcreate;
    }

    public void setLimi(long limi) {
        this.limi = limi;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTmodified(String tmodified) {
        this.tmodified = tmodified;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
