/*
 * Holds one order line: plain title, price and image fields, plus a course title and image, an
 * order type and a CourseInfo. Its getters prefer the course-specific or amount values when
 * present and fall back to the plain ones. This lets rows synthesized by OrderInfo.getDetailList
 * and stored rows display through the same calls.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.StringUtils;

public class OrderdetailListInfo extends BaseInfo {


    private String title;
    private String realPrice;
    private String img;
    private String originalPrice;

    private String orderAmount;
    private String courseTitle;
    /**
     * OrderInfo.getDetailList sets this to the order's type for synthetic rows and to 6 for stored
     * rows.
     */
    private int orderType;
    private String courseImg;
    private CourseInfo course;


    public CourseInfo getCourse() {
        return course;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    /**
     * Returns courseImg, else img, or a fixed placeholder image when StringUtils.isEmpty reports
     * both empty.
     */
    public String getImg() {
        if (!StringUtils.isEmpty(courseImg)) {
            return courseImg;
        }
        return StringUtils.isEmpty(img) ? "http://images.example/Uploads/Picture/course/images/584_2f4b0419ee146e78667586cc05b28a09.jpg" : img;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getRealPrice() {
        // Only a null orderAmount falls back to realPrice; an empty-string orderAmount is still
        // returned. Rows built by OrderInfo set both to the same value, so either path gives that
        // amount.
        return null == orderAmount ? realPrice : orderAmount;
    }

    public String getTitle() {
        // courseTitle is returned unless StringUtils.isEmpty reports it empty; in that case title
        // is returned, and title may itself be null.
        return StringUtils.isEmpty(courseTitle) ? title : courseTitle;
    }

    public void setCourse(CourseInfo course) {
        this.course = course;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
