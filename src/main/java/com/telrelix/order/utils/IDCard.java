package com.telrelix.order.utils;

import java.util.regex.Pattern;

/**
 * Checks of what a user types about himself.
 */
public class IDCard {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a network digit 3 to 9.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * A Chinese name of 2 to 15 Chinese characters, a middle dot allowed between the parts.
     */
    public static boolean isLegalName(String name) {
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$", name)
                && name.length() >= 2 && name.length() <= 15;
    }
}
