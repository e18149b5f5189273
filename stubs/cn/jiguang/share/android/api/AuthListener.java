// Stand-in for the JShare (JiGuang social sign-in) SDK: the answer to authorize / getUserInfo / removeAuthorize
// (action 1 authorize, 7 remove authorization, 8 user info).
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

public abstract class AuthListener {
    public abstract void onComplete(Platform platform, int action, BaseResponseInfo data);

    public abstract void onError(Platform platform, int action, int errorCode, Throwable error);

    public abstract void onCancel(Platform platform, int action);
}
