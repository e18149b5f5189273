/*
 * Verifies the user's phone with a code before the reset-password step. sendMessage requests a
 * code for Constants.Phone; a successful reply supplies a token, a phone number and a validity in
 * seconds, enables Next, and starts a countdown that keeps the resend button disabled. validPhone
 * then sends the typed six-character code with that token, phone and signature. A reply with code
 * 1000 cancels the countdown and swaps in GetPasswordeFragment in GetPasswordActivity's fl_pasword
 * container. Because token starts empty and validPhone rejects an empty token, a successful code
 * request has to come first.
 */
package com.telrelix.order.fragment.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.GetPasswordActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyPasswordeFragment extends Fragment {

    /**
     * Seconds the code stays valid, as returned by the server; it sets the countdown length.
     */
    int validTime;
    @BindView(R.id.et_code)
    FormEditText et_code;
    @BindView(R.id.tv_send_message)
    TextView tv_send_message;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Stays empty until a code request succeeds. It is sent with each code request, so a resend
     * carries the token from the previous reply.
     */
    String token = "";
    /**
     * Phone number taken from the server's code reply; validPhone sends this value, not
     * Constants.Phone.
     */
    String phone;
    //倒计时timer
    private CountDownTimer mTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_passworde, container, false);
        ButterKnife.bind(this, v);
        // The number displayed is the same one the code request uses.
        tv_phone.setText(Constants.Phone);
        return v;
    }

    @OnClick({R.id.tv_next, R.id.tv_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                validPhone();
                break;
            case R.id.tv_send_message:
                sendMessage();
                break;
        }
    }

    /***
     * 验证码倒计时
     */
    private void ValidTime(int time) {
        // Converts seconds to milliseconds: a validTime of 60 gives 60000 ms with a tick every
        // 1000 ms. The label shows truncated whole seconds, so 59999 ms left displays 59.
        int millis = time * 1000;
        // A second code request replaces the countdown, so the earlier one is stopped first.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_message.setText("点击获取(" + millisUntilFinished / 1000 + ")");
                // Disabling on every tick keeps the resend button off for the whole countdown.
                tv_send_message.setEnabled(false);
            }


            @Override
            public void onFinish() {
                tv_send_message.setText("重新获取");
                tv_send_message.setEnabled(true);
                // When the countdown ends, Next is disabled and restyled again, so an expired code
                // cannot be submitted until a new one is requested.
                tv_next.setEnabled(false);
                tv_next.setBackground(getResources().getDrawable(R.drawable.shape_next_bg));
            }
        };
        mTimer.start();
    }

    /**
     * 获取验证码
     */

    private void sendMessage() {
        XLog.tag("securityCode").i("phone:" + phone);
        HashMap<String, String> map = new HashMap<>();

        // On the first request token is still the empty string; later requests send the token from
        // the last successful reply.
        map.put("phone", Constants.Phone);
        map.put("token", token);
        RetofitManager.mRetrofitService.securityCode(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        XLog.tag("securityCode").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("securityCode").i("result:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                // getJSONObject throws when body is absent, so such a reply
                                // reaches the catch before code and state are checked.
                                JSONObject body = jsonObject.getJSONObject("body");
                                XLog.tag("securityCode").i("jsonObject:" + body);
                                int code = jsonObject.getInt("code");
                                int state = jsonObject.getInt("state");
                                // Success needs both code 1000 and state 1; any other reply leaves
                                // token, phone and the buttons unchanged.
                                if (code == 1000 && state == 1) {
                                    token = body.getString("token");
                                    phone = body.getString("phone");
                                    validTime = body.getInt("validTime");
                                    tv_next.setEnabled(true);
                                    tv_next.setBackground(getResources().getDrawable(R.drawable.shape_next_bg_ok));
                                    // Resend stays disabled while this timer runs; a request sent
                                    // before it started replaces it.
                                    ValidTime(validTime);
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


    /**
     * 验证手机号
     */
    private void validPhone() {

        String securityCode = et_code.getText().toString();
        // Checks are evaluated left to right: empty input, no token yet, or a length other than
        // six each show the same warning and send nothing. For example, "12345" fails on length,
        // and "123456" typed before any successful code request fails on token.
        if (securityCode.equals("") || token.equals("") || securityCode.length() != 6) {
            TipDialog.show((AppCompatActivity) getActivity(), "验证码为空", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Uses the phone from the code reply, not the displayed Constants.Phone.
        map.put("phone", phone);
        map.put("securityCode", securityCode);
        map.put("token", token);
        RetofitManager.mRetrofitService.validPhone(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        XLog.tag("validPhone").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("validPhone").i("result:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // Unlike the other replies in this package, state is not checked
                                // here; code 1000 alone counts as success.
                                if (code == 1000) {
                                    mTimer.cancel();
                                    TipDialog.show((AppCompatActivity) getActivity(), "手机验证成功", TipDialog.TYPE.SUCCESS);
                                    GetPasswordActivity.mFragmentManager.beginTransaction().replace(R.id.fl_pasword, new GetPasswordeFragment()).commit();
                                } else {
                                    // Any other code shows the server's code_msg text; if code_msg
                                    // is missing, getString throws and the catch logs it.
                                    TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            XLog.tag("validPhone").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown once the view is gone, since onTick and onFinish write to the bound
        // TextViews.
        if (mTimer!=null){
            mTimer.cancel();
        }
    }
}
