/*
 * Thin wrapper over the private "order" preferences file: getString returns "" for a missing key,
 * and put writes with apply, which is asynchronous.
 */
package com.telrelix.order.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.order.OrderApplication;

/**
 * Key-value strings kept in the app's shared preferences.
 */
public class SPUtils {
    private final SharedPreferences mPreferences;

    private SPUtils(Context context) {
        mPreferences = context.getSharedPreferences("order", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // Each call builds a new wrapper over the application context; the platform returns the
        // same preferences object for the same name, so all wrappers share the same data.
        return new SPUtils(OrderApplication.getApplication());
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
