/*
 * Carries one boolean result flag, stored in a public field and also exposed through a getter and
 * setter.
 */
package com.telrelix.order.event;

public class weixinLogin {
    public boolean SUCCESS;

    public weixinLogin(boolean SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public boolean isSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(boolean SUCCESS) {
        this.SUCCESS = SUCCESS;
    }
}
