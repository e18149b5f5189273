// Stand-in for the JShare (JiGuang social sign-in) SDK: the answer to authorize.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    public AccessTokenInfo(String openid) {
        originData = "{\"openid\":\"" + openid + "\"}";
    }
}
