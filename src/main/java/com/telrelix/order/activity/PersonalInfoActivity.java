/*
 * Shows the signed-in member's profile and links a WeChat account to it. On creation, autoLogin
 * posts the stored signature. A success reply replaces the signature, fills in the name, avatar,
 * phone and identity state, and marks WeChat and QQ as bound or unbound from the reply's platform
 * list; any other code clears the signature and calls RetofitManager.showLogin. Tapping the WeChat
 * row runs a chain: authorize if needed, fetch the WeChat user info, remove the local
 * authorization, post the binding, and on success call autoLogin again so the labels refresh.
 * Constants.signature is shared state: every request here reads it and autoLogin rewrites it.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.BindingInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.SPUtils;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends NoTtileActivity {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.rl_weixin)
    RelativeLayout rl_weixin;
    /**
     * setUi's caller enables this row only while QQ is unbound, so it stops receiving clicks once
     * a QQ binding is reported.
     */
    @BindView(R.id.rl_qq)
    RelativeLayout rl_qq;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    /**
     * Disabled by setUi once authenticationState is 1, so the identity screen can be opened from
     * here only while the member is unverified.
     */
    @BindView(R.id.rl_identity)
    RelativeLayout rl_identity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding happens before InitData because autoLogin's callback writes straight into these
        // bound views.
        ButterKnife.bind(this);
        initView();
        InitData();
    }

    private void InitData() {
        autoLogin();
    }


    /**
     * Posts the current signature and, only on HTTP 200 with code 1000, refreshes the stored
     * signature and the whole screen. It runs from InitData and again after a successful bind.
     */
    public void autoLogin() {

        JVerificationInterface.dismissLoginAuthActivity();
        Map<String, String> maps = new HashMap<>();
        maps.put("signature", Constants.signature);
        // Logs only whether a signature exists, never its value.
        XLog.tag("autoLogin").i("signature present:" + (Constants.signature != null && !Constants.signature.isEmpty()));
        // enqueue returns at once and the reply arrives in this callback; Retrofit on Android
        // delivers it on the main thread, which is why the callback can touch views directly.
        RetofitManager.mRetrofitService.autoLogin(maps).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("autoLogin").i("code:" + response.code());
                try {
                    // Any status other than 200 does nothing at all: no view changes and no login
                    // prompt.
                    if (response.code() == 200) {
                        // A null body throws here and is caught below, leaving the screen as it
                        // was.
                        String s = response.body().string();
                        JSONObject jobj = new JSONObject(s);
                        int code = jobj.getInt("code");
                        if (code == 1000) {
                            JSONObject body = jobj.getJSONObject("body");
                            // The reply's signature replaces the old one both in memory and in
                            // SPUtils, so later requests and later launches both use the new
                            // value.
                            Constants.signature = body.getString("signature");
                            SPUtils.getInstance().put("signature", Constants.signature);
                            JSONObject accompanyMemberKey = body.getJSONObject("accompanyMemberKey");
                            setUi(accompanyMemberKey);
                            JSONArray jsonArray = body.getJSONArray("accompanyMemberPlatformKey");
                            boolean weixin = false;
                            boolean qq = false;
                            // Only types 1 and 2 set a flag, and flags are only ever set to true.
                            // For example, entries with platformType 1 and 2 mark both as bound,
                            // an empty array leaves both unbound, and duplicates change nothing.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj=jsonArray.getJSONObject(i);
                                obj.getString("openId");
                                int platform=obj.getInt("platformType");
                                if (platform==1){
                                    weixin=true;
                                }
                                if (platform==2){
                                    qq=true;
                                }
                            }
                            // A bound platform gets the darker label colour and the bound text; an
                            // unbound one gets the lighter grey and the unbound text.
                            if (weixin){
                                tv_weixin.setTextColor(Color.parseColor("#333333"));
                                tv_weixin.setText("已绑定");
                            }else {
                                tv_weixin.setTextColor(Color.parseColor("#8E939F"));
                                tv_weixin.setText("未绑定");
                            }
                            // Unlike the WeChat row, which is never disabled here and so stays
                            // tappable after binding, the QQ row is switched off once bound.
                            if(qq){
                                tv_qq.setTextColor(Color.parseColor("#333333"));
                                tv_qq.setText("已绑定");
                                rl_qq.setEnabled(false);
                            }else {
                                tv_qq.setTextColor(Color.parseColor("#8E939F"));
                                tv_qq.setText("未绑定");
                                rl_qq.setEnabled(true);
                            }
                        } else {
                            // Any code other than 1000 blanks the signature in storage and in
                            // memory before handing over to RetofitManager.showLogin.
                            SPUtils.getInstance().put("signature", "");
                            Constants.signature = "";
                            RetofitManager.showLogin(PersonalInfoActivity.this);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys and a null body all end here and are only logged,
                    // so the views keep their previous content.
                    XLog.tag("autoLogin").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Reads all four required keys before any view changes, so a missing key throws and leaves the
     * screen untouched. editOperate is optional: when it is absent, Constants.editOperate keeps
     * its old value.
     */
    private void setUi(JSONObject accompanyMemberKey) {
        try {
            String headImg = accompanyMemberKey.getString("headImg");
            String nickName = accompanyMemberKey.getString("nickName");
            String phone = accompanyMemberKey.getString("phone");
            int authenticationState = accompanyMemberKey.getInt("authenticationState");
            if (accompanyMemberKey.has("editOperate")) {
                Constants.editOperate = accompanyMemberKey.getInt("editOperate");
            }
            if (authenticationState == 1) {
                tv_identity.setText("已认证");
                tv_identity.setTextColor(Color.parseColor("#2C75FF"));
                rl_identity.setEnabled(false);
            } else {
                tv_identity.setText("未认证");
                tv_identity.setTextColor(Color.parseColor("#8E939F"));
                rl_identity.setEnabled(true);
            }
            // The phone number is kept in Constants.Phone as well as being shown on screen.
            Constants.Phone = phone;
            tv_name.setText(nickName);
            // Loads the avatar URL from the reply, showing R.mipmap.ico_head while it loads, and
            // caches both the source and the transformed images on disk because of
            // DiskCacheStrategy.ALL.
            GlideApp
                    .with(this)
                    .load(headImg)
                    .placeholder(R.mipmap.ico_head)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_head);
            tv_phone.setText(phone);
        } catch (JSONException e) {
            // A JSON error that reaches here is only printed; it cannot come from the view
            // updates, which start after every read has succeeded.
            e.printStackTrace();
        }
    }

    private void initView() {

    }

    /**
     * fl_cancel closes the screen, the WeChat row starts the binding chain, and the identity and
     * phone rows open their own screens.
     */
    @OnClick({R.id.fl_cancel, R.id.rl_identity, R.id.rl_weixin, R.id.rl_qq, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.rl_weixin:
                getWEIXIN_authorize();
                break;
            case R.id.rl_identity:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, SetPhoneActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 获取微信授权信息
     */
    private void getWEIXIN_authorize() {
        // If a WeChat authorization is already held, the code goes straight to fetching user info.
        // Otherwise it authorizes first and continues only when onComplete reports action 1 with
        // an AccessTokenInfo.
        if (JShareInterface.isAuthorize(Wechat.Name)) {
            getWEIXIN_Info(); //获取用户信息
        } else {
            JShareInterface.authorize(Wechat.Name, new AuthListener() {
                @Override
                public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
                    if (i == 1) {
                        if (baseResponseInfo instanceof AccessTokenInfo) {

                            XLog.tag("getWEIXIN").i("授权成功:" + baseResponseInfo.toString());
                            getWEIXIN_Info(); //获取用户信息
                        }
                    }
                }

                @Override
                public void onError(Platform platform, int i, int i1, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }

            });
        }
    }

    /**
     * 获取微信用户信息
     */
    private void getWEIXIN_Info() {
        // Proceeds only when onComplete reports action 8 and the data is a UserInfo. It then
        // builds a BindingInfo from the openid, name, image URL and gender.
        JShareInterface.getUserInfo(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action,
                                   BaseResponseInfo data) {
                if (action == 8) {
                    if (data instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) data;
                        String openid = userInfo.getOpenid();
                        String nickname = userInfo.getName();
                        String headImg = userInfo.getImageUrl();
                        int sex = userInfo.getGender();
                        String originData = data.getOriginData();
                        XLog.tag("platformConfig").i("openid:" + openid + ",name:" + nickname + ",gender:" + sex + ",imageUrl:" + headImg);
                        XLog.tag("platformConfig").i("originData:" + originData);
                        BindingInfo info = new BindingInfo(1, openid, nickname, headImg, sex);
                        // Drops the local WeChat authorization, so once the removal completes, the
                        // next tap on the row goes through authorize again. bindPlatform starts
                        // without waiting for the removal to finish.
                        removeAuthorize();
                        // Platform 1 matches the platformType that autoLogin counts as a WeChat
                        // binding.
                        bindPlatform(1, info);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode,
                                Throwable error) {
                Logger.dd(EventBus.TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.dd(EventBus.TAG, "onCancel:" + platform + ",action:" + action);
            }
        });
    }

    /**
     * Returns before any request when the openId is null or empty. Otherwise it posts the
     * platform, the openId, the current signature and the profile fields. A code of 1000 shows a
     * success tip and reruns autoLogin; any other code shows the reply's code_msg.
     */
    public void bindPlatform(int platformType, BindingInfo platformBean) {

        XLog.tag("bindPlatform").i("OpenID:" + platformBean.getOpenId());
        if (platformBean.getOpenId() == null || platformBean.getOpenId().equals("")) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("platform", platformType);
        maps.put("openId", platformBean.getOpenId());
        maps.put("signature", Constants.signature);
        maps.put("nickName", platformBean.getNickName());
        maps.put("headImg", platformBean.getHeadImg());
        maps.put("sex", platformBean.getSex());
        RetofitManager.mRetrofitService.bindPlatform(maps).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("bindPlatform").i("code:" + response.code());
                try {
                    // A status other than 200 ends the callback with only the status logged and no
                    // tip shown.
                    if (response.code() != 200) {
                        return;
                    }
                } catch (Exception e) {
                    XLog.tag("bindPlatform").i("e:" + e.getMessage());
                    return;
                }
                // Failures while reading or parsing the reply end silently in the empty catch,
                // with no tip.
                try {
                    String s = response.body().string();
                    XLog.tag("bindPlatform").i("result:" + s);
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 1000) {
                        TipDialog.show(PersonalInfoActivity.this, "绑定成功", TipDialog.TYPE.SUCCESS);
                        // Reloading the profile is what turns the WeChat label to bound after a
                        // successful bind.
                        autoLogin();
                    } else {
                        TipDialog.show(PersonalInfoActivity.this, object.getString("code_msg"), TipDialog.TYPE.ERROR);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a transport failure reaches here; a reply with a bad status or a bad body
                // never shows this tip.
                TipDialog.show(PersonalInfoActivity.this, "绑定失败", TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * The result is only logged, and success or failure is noted only when the reported action is
     * 7.
     */
    private void removeAuthorize() {
        JShareInterface.removeAuthorize(Wechat.Name, new AuthListener() {

            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                Logger.dd(EventBus.TAG, "onComplete:" + platform + ",action:" + action + ",data:" + data);
                if (action == 7) {
                    XLog.tag("getWEIXIN").i("删除授权成功:");
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                Logger.dd(EventBus.TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
                if (action == 7) {
                    XLog.tag("getWEIXIN").i("删除授权失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
    }

}
