// Stand-in for the JVerification (JiGuang one-tap carrier sign-in) SDK: the login-token callback.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
