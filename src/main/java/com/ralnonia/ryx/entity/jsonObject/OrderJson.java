/*
 * Holds an order together with three float amounts (balance, coupon and canUsedCoupon), exposed
 * through plain getters and setters with no checks or arithmetic.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.OrderInfo;

public class OrderJson extends BaseInfo {

    /**
     * These amounts are floats, so a value such as 0.1 is held only approximately.
     */
    private float balance;
    private float coupon;
    private float canUsedCoupon;
    private OrderInfo order;

    public float getBalance() {
        return balance;
    }

    public float getCanUsedCoupon() {
        return canUsedCoupon;
    }

    public float getCoupon() {
        return coupon;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCanUsedCoupon(float canUsedCoupon) {
        this.canUsedCoupon = canUsedCoupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }
}
