/*
 * Drives the code-free login paths and their hand-off to the SMS screen. Login sets up the one-tap
 * page with an added WeChat button. A one-tap success turns the token into a phone number through
 * getJGPhone, which then calls getSignature, while WeChat runs authorize, then getUserInfo, then
 * platformLogin. Each path that gets code 1000 from the server ends in saveSignature, which stores
 * the signature in Constants and in preferences and posts LoginEvent. When the server refuses,
 * getJGPhone and platformLogin open LoginActivity instead.
 */
package com.telrelix.order.utils;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.elvishew.xlog.XLog;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.event.BindingInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.LoginEvent;
import com.telrelix.order.event.weixinLogin;
import com.telrelix.order.service.RetofitManager;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logging in without a code: one-tap carrier login, with WeChat on the same page. SMS-code login
 * (LoginActivity) is the fallback. A login ends in getSignature, which stores the signature and
 * posts LoginEvent.
 */
public class LoginUtile {
    /**
     * Used to host the one-tap page and to start LoginActivity, including from network callbacks
     * that arrive later.
     */
    private final AppCompatActivity mActivity;

    public LoginUtile(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * 一键登录
     */
    public void Login() {
        // The WeChat button is a plain TextView added to the page's UI config, which is set before
        // loginAuth so the page opens with the button.
        TextView weixin = new TextView(mActivity);
        weixin.setText("微信登录");
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .addCustomView(weixin, true, (context, view) -> {
                    // The one-tap page is closed first, and then WeChat authorization starts.
                    JVerificationInterface.dismissLoginAuthActivity();
                    weixinLogin();
                }).build());
        JVerificationInterface.loginAuth(mActivity, true, (code, content, operator) -> {
            XLog.tag("loginAuth").i("code:" + code + " operator:" + operator);
            // In this branch content is passed on as the carrier token; the 6002 code does
            // nothing, and every other code opens LoginActivity.
            if (code == 6000) {
                getJGPhone(content);
            } else if (code != 6002) {
                // 6002 is the user closing the page; any other failure falls back to the code login.
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
    }

    /**
     * The carrier's token becomes the phone number, and the number a signature.
     */
    private void getJGPhone(String loginToken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginToken", loginToken);
        RetofitManager.mRetrofitService.getJGPhone(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only an HTTP 200 is read; any other status, and onFailure, end silently and
                    // leave the user on the current screen.
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("code") == 1000) {
                            // The number is stored globally in Constants.Phone before the
                            // signature request is sent.
                            Constants.Phone = jsonObject.getJSONObject("body").getString("phone");
                            getSignature(Constants.Phone);
                        } else {
                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        }
                    }
                } catch (Exception e) {
                    // A null body, invalid JSON or a missing key lands here and is only logged, so
                    // no screen opens.
                    XLog.tag("getJGPhone").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 微信登录: an account already bound to this WeChat logs in; otherwise LoginActivity binds a
     * phone to it.
     */
    private void weixinLogin() {
        JShareInterface.authorize(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // weixinLogin(true) is posted on authorization alone; if getUserInfo then fails, a
                // weixinLogin(false) follows, so subscribers can receive both.
                EventBus.getDefault().post(new weixinLogin(true));
                JShareInterface.getUserInfo(Wechat.Name, new AuthListener() {
                    @Override
                    public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                        // Only this action value with a UserInfo payload goes on to the server;
                        // any other result ends with no event and no login.
                        if (action == 8 && data instanceof UserInfo) {
                            UserInfo userInfo = (UserInfo) data;
                            // The 1 becomes the "platform" field that platformLogin sends.
                            platformLogin(new BindingInfo(1, userInfo.getOpenid(), userInfo.getName(), userInfo.getImageUrl(), userInfo.getGender()));
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                        EventBus.getDefault().post(new weixinLogin(false));
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                EventBus.getDefault().post(new weixinLogin(false));
            }

            // Cancelling posts nothing, so subscribers get no result for a cancelled
            // authorization.
            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
    }

    private void platformLogin(final BindingInfo info) {
        HashMap<String, String> map = new HashMap<>();
        // Only platform and openId are sent; the name, picture and gender stay in info for the
        // binding screen.
        map.put("platform", String.valueOf(info.getPlatform()));
        map.put("openId", info.getOpenId());
        RetofitManager.mRetrofitService.platformLogin(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("code") == 1000) {
                            saveSignature(jsonObject.getJSONObject("body").getString("signature"));
                        } else {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            // info goes to LoginActivity as the "BindingInfo" extra; putExtra
                            // accepts it only because BindingInfo is Serializable or Parcelable.
                            intent.putExtra("BindingInfo", info);
                            mActivity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("platformLogin").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Logs in the phone that was just verified.
     */
    public static void getSignature(String phone) {
        // This method is static and needs no activity; a reply other than 1000, or a failure,
        // opens nothing, and only the exception path is logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        RetofitManager.mRetrofitService.login(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("code") == 1000) {
                            saveSignature(jsonObject.getJSONObject("body").getString("signature"));
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("getSignature").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private static void saveSignature(String signature) {
        // The signature is kept in memory for this process and in preferences for later launches;
        // LoginEvent is posted after both, so a subscriber reading either one sees the new value.
        Constants.signature = signature;
        SPUtils.getInstance().put("signature", signature);
        EventBus.getDefault().post(new LoginEvent());
    }
}
