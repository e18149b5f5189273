// Stand-in for the JShare (JiGuang social sign-in) SDK: the app's platform keys.
package cn.jiguang.share.android.api;

public class PlatformConfig {
    String wechatAppId;

    public PlatformConfig setWechat(String appId, String appSecret) {
        wechatAppId = appId;
        return this;
    }
}
