// Stand-in for the JVerification (JiGuang one-tap carrier sign-in) SDK: a result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
