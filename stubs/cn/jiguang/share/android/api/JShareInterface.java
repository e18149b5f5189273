// Stand-in for the JShare (JiGuang social sign-in) SDK. WeChat can't be reached here: the WeChat
// account signed in on this machine is the system property "jshare.wechat.openid" (with
// "jshare.wechat.name" for its nickname). With it set, authorize and getUserInfo answer that
// account; without it they report error 40009 (client not installed), which the app handles.
package cn.jiguang.share.android.api;

import android.content.Context;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;

public class JShareInterface {
    private static boolean sAuthorized;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, PlatformConfig config) {
    }

    public static boolean isClientValid(String platform) {
        return System.getProperty("jshare.wechat.openid") != null;
    }

    public static boolean isAuthorize(String platform) {
        return sAuthorized && isClientValid(platform);
    }

    public static void authorize(String platform, AuthListener listener) {
        if (!isClientValid(platform)) {
            listener.onError(new Platform(platform), 1, 40009, new IllegalStateException("client not installed"));
            return;
        }
        sAuthorized = true;
        listener.onComplete(new Platform(platform), 1, new AccessTokenInfo(System.getProperty("jshare.wechat.openid")));
    }

    public static void getUserInfo(String platform, AuthListener listener) {
        if (!isAuthorize(platform)) {
            listener.onError(new Platform(platform), 8, 40009, new IllegalStateException("not authorized"));
            return;
        }
        listener.onComplete(new Platform(platform), 8, new UserInfo(System.getProperty("jshare.wechat.openid"),
                System.getProperty("jshare.wechat.name", "微信用户"), "", 0));
    }

    public static void removeAuthorize(String platform, AuthListener listener) {
        sAuthorized = false;
        listener.onComplete(new Platform(platform), 7, null);
    }
}
