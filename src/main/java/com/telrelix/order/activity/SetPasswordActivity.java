/*
 * Hosts the pay-password steps in fl_pasword. onCreate publishes its fragment manager and clears
 * text in static fields, then asks isVerifySecret whether a password already exists. The first
 * step is chosen from the reply. onCreate has to run before any step uses the static fields. If
 * the reply is not HTTP 200 with code 1000, or it cannot be parsed, the container stays empty.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.fragment.password.SetPasswordeFragment;
import com.telrelix.order.fragment.password.ValidatePasswordeFragment;
import com.telrelix.order.service.RetofitManager;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置/修改支付密码: the old password first (ValidatePasswordeFragment) when one is set, else
 * straight to the new one (SetPasswordeFragment), then its confirmation. The steps replace each
 * other in fl_pasword through the static fragment manager; text keeps the first entry.
 */
public class SetPasswordActivity extends NoTtileActivity {
    /**
     * This field is static so the step fragments can reach it without a reference to the activity.
     * Each onCreate overwrites it with the newest activity's manager.
     */
    public static FragmentManager mFragmentManager;
    /**
     * It is reset to "" on every create so an entry from an earlier visit does not carry over into
     * the confirmation step.
     */
    public static String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        text = "";
        isVerifySecret();
    }

    private void isVerifySecret() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        RetofitManager.mRetrofitService.isVerifySecret(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("isVerifySecret").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            // A value of 1 starts with checking the old password. Any other value
                            // goes straight to setting a new one.
                            Fragment first = jsonObject.getJSONObject("body").getInt("isVerifySecret") == 1
                                    ? new ValidatePasswordeFragment() : new SetPasswordeFragment();
                            // replace leaves exactly one step in the container, whatever was there
                            // before.
                            mFragmentManager.beginTransaction().replace(R.id.fl_pasword, first).commit();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged and no step is shown.
                    XLog.tag("isVerifySecret").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.fl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
        }
    }
}
