/*
 * Holds a mutable int quantity, zero by default; negative values are accepted as given.
 */
package com.ralnonia.ryx.event;

public class QuantityHolder {

    int quantity;

    public QuantityHolder() {
    }

    public int getQuantity() {
        return quantity;
    }

    public QuantityHolder(int quantity) {
        this.quantity = quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
