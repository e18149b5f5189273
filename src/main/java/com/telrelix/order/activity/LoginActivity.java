/*
 * Lets a user sign in with a phone number and an SMS code, or attach a phone to an account that
 * arrives already authorized in a BindingInfo intent extra. sendMessage checks the number and
 * requests a code; on success it stores the server's token and phone and starts a countdown that
 * disables the send button. login or bindPhone then sends the phone, the typed code and that
 * token, and each refuses to run until a token exists. Only login also requires the agreement
 * checkbox. On success both set Constants.Phone, call LoginUtile.getSignature and close the
 * screen.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.BindingInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.IDCard;
import com.telrelix.order.utils.LoginUtile;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 验证码登录界面
 */
public class LoginActivity extends NoTtileActivity {
    @BindView(R.id.et_phone)
    FormEditText et_phone;
    @BindView(R.id.et_message)
    FormEditText et_message;
    @BindView(R.id.tv_send_message)
    TextView tv_send_message;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    /**
     * Stays empty until a code request succeeds; login and bindPhone reject while it is empty, and
     * each later code request sends the current value back.
     */
    String token = "";
    /**
     * Countdown length in seconds, as returned by the code request.
     */
    int validTime;
    /**
     * The single live countdown; it is cancelled when a new one replaces it and when the activity
     * is destroyed.
     */
    CountDownTimer mTimer;
    /**
     * Set from the input box when a code is requested, then replaced by the phone the server
     * returns; login and bindPhone send this value, so editing the box afterwards has no effect
     * until a new code is requested.
     */
    String phone;
    /**
     * Copied from Constants.isConsent once per instance; toggling the checkbox changes only this
     * field, not the constant.
     */
    boolean Select = Constants.isConsent;   //是否选中用户协议
    /**
     * Null selects plain phone login; non-null selects binding a phone to this account.
     */
    private BindingInfo mBindingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_message);
        // Must come after setContentView and before InitData and initView, because both use the
        // bound views.
        ButterKnife.bind(this);
        this.InitData();
        initView();
    }

    private void InitData() {
        // Null when the starting intent has no such extra, which leaves the screen in plain login
        // mode.
        mBindingInfo = (BindingInfo) getIntent().getSerializableExtra("BindingInfo");
        if (mBindingInfo == null){
            XLog.tag("platformConfig").i("手机登录");
        }else {
            TipDialog.show(this, "微信已授权，请绑定手机", TipDialog.TYPE.SUCCESS);
            XLog.tag("platformConfig").i("绑定手机");
        }
    }

    private void initView() {
        // Sets the checkbox icon to match the starting agreement state.
        if (Select) { iv_select.setImageResource(R.mipmap.ic_select_ok); } else { iv_select.setImageResource(R.mipmap.ic_select_no); }
    }

    @OnClick({R.id.fl_cancel, R.id.tv_send_message, R.id.tv_login, R.id.iv_select, R.id.tv_user, R.id.tv_privacy})
    public void onViewClicked(View view) {
        // The binding class routes the clicks of these six ids here, so any new id needs both an
        // entry in @OnClick and a case below.
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_send_message:
                sendMessage();
                break;
            case R.id.iv_select:
                // The icon is swapped before the flag flips, so it always shows the new state.
                if (Select) { iv_select.setImageResource(R.mipmap.ic_select_no); } else { iv_select.setImageResource(R.mipmap.ic_select_ok); }
                Select = !Select;
                 break;
            case R.id.tv_login:
                // Reuses the same code input for both modes; only the server call that follows
                // differs.
                if (mBindingInfo == null){
                    XLog.tag("platformConfig").i("手机登录");
                    login();
                }else {
                    XLog.tag("platformConfig").i("绑定手机");
                    bindPhone(mBindingInfo);
                }
                break;
            case R.id.tv_user:
                startActivity(new Intent(LoginActivity.this, UserActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
                break;
        }
    }

    /**
     * 验证码登录
     */
    private void login() {
        // The agreement check comes first, so a user who has not agreed sees that warning even if
        // no code has been requested.
        if (!Select) { TipDialog.show(this, "请先阅读并同意 《用户服务协议》与《隐私政策》", TipDialog.TYPE.WARNING); return; }

        // An empty token means no code request has succeeded yet.
        if (token.equals("")) { TipDialog.show(this, "请先获取验证码", TipDialog.TYPE.WARNING); return; }
        String message = et_message.getText().toString();
        if (message.equals("")) { TipDialog.show(this, "验证码为空", TipDialog.TYPE.WARNING); return; }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("securityCode", message);
        map.put("token", token);
        // The request runs in the background; Retrofit on Android delivers the callback on the
        // main thread, which lets the dialog and finish calls run directly.
        RetofitManager.mRetrofitService.loginCode(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("loginCode").i("code:" + response.code());
                try {
                    // Only an HTTP 200 body is parsed; any other status only produces the log line
                    // above.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("loginCode").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Success is an application code of 1000; any other code shows the
                        // server's code_msg text.
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            TipDialog.show(LoginActivity.this, "验证成功", TipDialog.TYPE.SUCCESS);
                            Constants.Phone = phone;
                            LoginUtile.getSignature(phone);
                            finish();
                        } else {
                            TipDialog.show(LoginActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("loginCode").i("e:" + e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) { }
        });
    }

    /**
     * 验证码绑定手机
     */
    private void bindPhone(BindingInfo info) {
        // Unlike login, binding does not check the agreement checkbox.
        if (token.equals("")) { TipDialog.show(this, "请先获取验证码", TipDialog.TYPE.WARNING); return; }
        String message = et_message.getText().toString();
        if (message.equals("")) { TipDialog.show(this, "验证码为空", TipDialog.TYPE.WARNING); return; }
        HashMap map = new HashMap<>();

        //微信绑定
        map.put("platform", info.getPlatform());
        map.put("openId", info.getOpenId());
        map.put("phone", phone);
        map.put("securityCode", message);
        map.put("token", token);
        map.put("nickName", info.getNickName());
        map.put("headImg", info.getHeadImg());
        map.put("sex", info.getSex());

        RetofitManager.mRetrofitService.bindPhone(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("bindPhone").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("bindPhone").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            Constants.Phone = phone;
                            LoginUtile.getSignature(phone);
                            // The screen closes only after the success dialog is dismissed,
                            // whereas login closes right away.
                            TipDialog.show(LoginActivity.this, "登录成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                        } else {
                            TipDialog.show(LoginActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("bindPhone").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * 获取验证码
     */
    private void sendMessage() {
        phone = et_phone.getText().toString();
        // A number that fails the format check stops here without a request and leaves any earlier
        // token in place.
        if (!IDCard.isTelPhoneNumber(phone)) {
            TipDialog.show(this, "手机号码格式错误", TipDialog.TYPE.WARNING);
            return;
        }
        XLog.tag("securityCode").i("phone:" + phone);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The first request sends an empty token; a repeated request sends the token from the
        // previous success.
        map.put("token", token);
        RetofitManager.mRetrofitService.securityCode(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("securityCode").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("securityCode").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Both fields are read before the test, so a response without state throws
                        // and is only logged, even when code is 1000.
                        int state = jsonObject.getInt("state");
                        // Either condition alone counts as success.
                        if (code == 1000 || state == 1) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            XLog.tag("securityCode").i("jsonObject:" + body);
                            // Token and phone are replaced by the server's values, and the
                            // countdown restarts for the returned validTime.
                            token = body.getString("token");
                            phone = body.getString("phone");
                            validTime = body.getInt("validTime");
                            ValidTime(validTime);
                            TipDialog.show(LoginActivity.this, "验证码发送成功", TipDialog.TYPE.SUCCESS);

                        } else {
                            TipDialog.show(LoginActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("securityCode").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void ValidTime(int validTime) {
        // validTime is in seconds; for example, 60 gives a 60000 ms timer that ticks every 1000
        // ms. A second code request replaces the countdown, so the earlier one is stopped first.
        if (mTimer != null) { mTimer.cancel(); }
        mTimer = new CountDownTimer(validTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division rounds the remaining time down, e.g. 59400 ms left shows 59.
                tv_send_message.setText("点击获取(" + l / 1000 + ")");
                // Disabled on every tick, so the button cannot be tapped again while the countdown
                // runs.
                tv_send_message.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label returns to its plain text and the button can
                // request a new code.
                tv_send_message.setText("点击获取");
                tv_send_message.setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick updates the views of a destroyed activity.
        if (mTimer != null) { mTimer.cancel(); }
    }
}
