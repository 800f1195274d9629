/*
 * Carries either a quantity or a list of OrderdetailListInfo. Each one-argument constructor sets
 * only one of them, so the other stays 0 or null until its setter runs.
 */
package com.ralnonia.ryx.event;

import com.ralnonia.ryx.entity.OrderdetailListInfo;

import java.util.List;

public class OrderDetailHolder {

    /**
     * Package-visible, unlike orderDetails, so classes in this package can read or write it
     * without the accessors.
     */
    int quantity;
    private List<OrderdetailListInfo> orderDetails;

    public int getQuantity() {
        return quantity;
    }

    public List<OrderdetailListInfo> getOrderDetails() {
        return orderDetails;
    }

    public OrderDetailHolder(int quantity) {
        this.quantity = quantity;
    }

    public OrderDetailHolder(List<OrderdetailListInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOrderDetails(List<OrderdetailListInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public OrderDetailHolder() {
    }
}
