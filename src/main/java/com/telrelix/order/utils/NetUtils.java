package com.telrelix.order.utils;

import org.json.JSONObject;

/**
 * Reads the server's reply envelope {code, state, code_msg, body}.
 */
public class NetUtils {

    /**
     * True when the reply is valid JSON with code 1000.
     */
    public static boolean request(String json) {
        try {
            return new JSONObject(json).getInt("code") == 1000;
        } catch (Exception e) {
            return false;
        }
    }
}
