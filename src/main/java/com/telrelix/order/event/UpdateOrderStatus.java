/*
 * Carries an order status code with an optional buy order id and service type. The static
 * constants are codes that callers can compare with order_state. All fields are public, so they
 * can also be read or written without the accessors.
 */
package com.telrelix.order.event;

public class UpdateOrderStatus {
    public static final int order_assign_success = 0x01;
    public static final int registration_order_success =0x02;

    /**
     * Written in decimal while the other constants use hex; Order_list_updates, 0x14, equals 20.
     */
    public static final int Order_details_updates =10;
    public static final int Order_list_updates =0x14;
    public int order_state = 0;
    public int buyOrderId;
    public int serviceType;

    /**
     * Reads and writes serviceType even though the method names say OrderType.
     */
    public int getOrderType() {
        return serviceType;
    }

    public void setOrderType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * buyOrderId and serviceType stay 0 with this constructor.
     */
    public UpdateOrderStatus(int order_state) {
        this.order_state = order_state;
    }

    public UpdateOrderStatus(int order_state, int buyOrderId) {
        this.order_state = order_state;
        this.buyOrderId = buyOrderId;
    }

    public int getOrder_state() {
        return order_state;
    }

    public int getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public static int getOrder_list_updates() {
        return Order_list_updates;
    }
}
