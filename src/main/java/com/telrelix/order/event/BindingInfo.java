/*
 * Carries one third-party login identity to the phone-binding step. Being Serializable, it can
 * travel in an Intent extra or a Bundle.
 */
package com.telrelix.order.event;

import java.io.Serializable;

/**
 * A third-party identity (platform 1 WeChat, 2 QQ) waiting to be bound to a phone.
 */
public class BindingInfo implements Serializable {
    private int platform;
    private String openId;
    private String nickName;
    private String headImg;
    private int sex;

    /**
     * All five values are set only here. The class has no setters, so a changed identity needs a
     * new instance.
     */
    public BindingInfo(int platform, String openId, String nickName, String headImg, int sex) {
        this.platform = platform;
        this.openId = openId;
        this.nickName = nickName;
        this.headImg = headImg;
        this.sex = sex;
    }

    public int getPlatform() {
        return platform;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getSex() {
        return sex;
    }
}
