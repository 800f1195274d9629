/*
 * Carries one evaluation record: name, text, score, category, the related UserInfo and a numeric
 * creation time, which getDate turns into a date string.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.DateUtil;

public class EvaluateInfo extends BaseInfo {

    private String name;

    private String descr;
    private int score;
    private int category;
    private UserInfo usersDTO;
    private long lcreate;
    private int img;

    public int getCategory() {
        return category;
    }

    /**
     * Multiplies lcreate by 1000 before DateUtil.formatDate with pattern yyyy-MM-dd. The product
     * is long, so a value such as 1,500,000,000 becomes 1,500,000,000,000 without int overflow.
     */
    public String getDate() {
       return DateUtil.formatDate(lcreate*1000,"yyyy-MM-dd");
    }

    public String getDescr() {
        return descr;
    }

    public int getImg() {
        return img;
    }

    public long getLcreate() {
        return lcreate;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUsersDTO() {
        return usersDTO;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setLcreate(long lcreate) {
        this.lcreate = lcreate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUsersDTO(UserInfo usersDTO) {
        this.usersDTO = usersDTO;
    }
}
