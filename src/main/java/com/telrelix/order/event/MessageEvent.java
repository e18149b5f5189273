/*
 * Carries one sender user id string, set at construction and replaceable through the setter.
 */
package com.telrelix.order.event;

public class MessageEvent {
    String senderUserId;
    public MessageEvent(String senderUserId){
        this.senderUserId=senderUserId;
    }
    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
