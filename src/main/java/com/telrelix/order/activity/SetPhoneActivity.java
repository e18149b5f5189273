/*
 * Changes the account phone number in two requests. sendMessage checks the typed number, asks
 * securityCode for an SMS code, keeps the returned token and phone, and starts a countdown that
 * disables the send button for validTime seconds. changePhone then sends the signature, that
 * stored phone, the typed code and the token, and on success updates Constants.Phone and closes
 * once the tip is dismissed. The token links the two steps, and changePhone refuses to run until a
 * code request has succeeded.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.IDCard;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更换手机号: an SMS code to the new number, then changePhone.
 */
public class SetPhoneActivity extends NoTtileActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_send_message)
    TextView tv_send_message;
    /**
     * Empty until a code was sent; phone is the number the code went to.
     */
    String token = "";
    /**
     * This is taken from the server's reply and not from the edit text, so changing the field
     * after sending does not change the number submitted.
     */
    String phone;
    /**
     * Only one timer runs at a time. It is replaced on each successful send and cancelled in
     * onDestroy.
     */
    CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_cancel, R.id.tv_send_message, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_send_message:
                sendMessage();
                break;
            case R.id.tv_submit:
                changePhone();
                break;
        }
    }

    private void sendMessage() {
        String input = et_phone.getText().toString();
        // A badly formed number stops here with a warning, before any request is made.
        if (!IDCard.isTelPhoneNumber(input)) {
            TipDialog.show(this, "手机号码格式错误", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", input);
        // The first request sends "" and a resend sends the token from the previous reply.
        map.put("token", token);
        RetofitManager.mRetrofitService.securityCode(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            // Each successful send overwrites both values, so the submit uses the
                            // latest code's token and number.
                            token = body.getString("token");
                            phone = body.getString("phone");
                            ValidTime(body.getInt("validTime"));
                            TipDialog.show(SetPhoneActivity.this, "验证码发送成功", TipDialog.TYPE.SUCCESS);
                        } else {
                            TipDialog.show(SetPhoneActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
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

    private void changePhone() {
        // An empty token means no code request has succeeded yet.
        if (token.equals("")) {
            TipDialog.show(this, "请先获取验证码", TipDialog.TYPE.WARNING);
            return;
        }
        String message = et_message.getText().toString();
        // An empty code is rejected here without a request.
        if (message.equals("")) {
            TipDialog.show(this, "验证码为空", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // This is the phone the code was sent to, as stored from the securityCode reply.
        map.put("phone", phone);
        map.put("securityCode", message);
        map.put("token", token);
        RetofitManager.mRetrofitService.changePhone(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getInt("code") == 1000) {
                            // Constants.Phone changes only after the server confirms with code
                            // 1000.
                            Constants.Phone = phone;
                            // The screen closes when the tip is dismissed, so the success message
                            // is seen first.
                            TipDialog.show(SetPhoneActivity.this, "手机号修改成功", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(() -> finish());
                        } else {
                            TipDialog.show(SetPhoneActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("changePhone").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void ValidTime(int validTime) {
        // The old timer is cancelled so two timers cannot write the label at the same time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // validTime is in seconds. For example, 60 gives a 60000 ms timer ticking once a second,
        // and l / 1000 drops the leftover milliseconds, so the label counts down in whole seconds.
        mTimer = new CountDownTimer(validTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_send_message.setText("点击获取(" + l / 1000 + ")");
                // The button stays disabled while ticks run, so a new code cannot be asked for
                // until onFinish.
                tv_send_message.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label returns to its plain text and the button
                // accepts clicks again.
                tv_send_message.setText("点击获取");
                tv_send_message.setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
