package com.telrelix.order.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.utils.LoginUtile;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit service of the app. The server address is the system property
 * "order.server" when it is set, else Constants.BASE_URL.
 */
public class RetofitManager {

    public static RetrofitService mRetrofitService;

    public static void init(Application application) {
        // Replies are handled on the main thread, as Retrofit does by default on a device; a host
        // that is not recognised as Android would otherwise run them on OkHttp's threads.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("order.server", Constants.BASE_URL))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * The stored signature was refused: log in again, by one-tap login where the device supports
     * it, else by SMS code.
     */
    public static void showLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        if (JVerificationInterface.checkVerifyEnable(activity)) {
            new LoginUtile((AppCompatActivity) activity).Login();
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
