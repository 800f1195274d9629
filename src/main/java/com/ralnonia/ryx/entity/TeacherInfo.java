/*
 * Holds a teacher's profile: identity, contact details, descriptive text, a follow flag and three
 * counters. Besides the plain accessors, a few getters give the counters in other forms.
 * getCourseNum and getPlayCount both report courseCount, the second as text, and getPercent
 * renders rating as a percentage string. nick and nickname are separate fields with their own
 * accessors, and nothing here copies one into the other.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class TeacherInfo extends BaseInfo {


    int id;
    String nick, introduction, imageUrl, beGoodAt, category, tags, email, phone;
    private String nickname;
    boolean isFollowed;

    /**
     * ratingCount is independent of rating; no getter here combines the two.
     */
    int courseCount, rating, ratingCount;

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public String getCategory() {
        return category;
    }

    public int getCourseCount() {
        return courseCount;
    }

    /**
     * Alias of getCourseCount. Both read courseCount, so setCourseCount changes both.
     */
    public int getCourseNum() {
        return courseCount;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNick() {
        return nick;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Appends a percent sign to rating with no scaling, e.g. rating 87 gives "87%" and rating 0
     * gives "0%".
     */
    public String getPercent() {
        return rating + "%";
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns courseCount as text, not a separate counter, e.g. courseCount 12 gives "12".
     */
    public String getPlayCount() {
        return "" + courseCount;
    }

    public int getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getTags() {
        return tags;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
