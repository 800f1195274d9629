/*
 * Describes one VIP card: id, title, price, category, card flag, an expiry time and a count of
 * available days, plus getters that turn these into display text.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.DateUtil;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;

public class MyVipInfo extends BaseInfo {

    private String id;
    private long limitTime;
    private long avaiDay;
    private String title;
    private String price;
    private int category;
    private String flag;

    public long getAvaiDay() {
        return avaiDay;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Builds a new CategoryDaoImpl from the application instance and calls findById on every call.
     * A null result returns the fixed label alone; otherwise it returns the label, a hyphen and
     * the category title.
     */
    public String getCategoryStr() {
        CategoryInfo categoryInfo = new CategoryDaoImpl(RyxApplication.getInstance()).findById(category);

        return categoryInfo == null ? "线上课程" : "线上课程-" + categoryInfo.getTitle();
    }

    /**
     * Scales both ends by 1000 and each day by 86,400,000 (24·60·60·1000). Because avaiDay is
     * long, 30 days gives 2,592,000,000 with no int overflow.
     */
    public String getDuration() {
        // start date is the expiry time minus the available days
        return DateUtil.formatDate(limitTime * 1000 - avaiDay * 24 * 60 * 60 * 1000, "yyyy.MM.dd") + "-" + DateUtil.formatDate(limitTime * 1000, "yyyy.MM.dd");
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Flag "1" gives the first label, "4" the second and any other value null. flag must be
     * non-null, since equals is called on it.
     */
    public String getcard() {
        if (isPersonCard()) {
            return "个人卡";
        } else if (flag.equals("4")) {
            return "企业卡";
        } else {
            return null;
        }
    }

    public boolean isPersonCard() {
        return flag.equals("1");
    }

    public void setAvaiDay(long avaiDay) {
        this.avaiDay = avaiDay;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
