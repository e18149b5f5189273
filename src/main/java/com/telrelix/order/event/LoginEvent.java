/*
 * A marker object with no fields; only its type carries meaning.
 */
package com.telrelix.order.event;

public class LoginEvent {
    public LoginEvent() {

    }
}
