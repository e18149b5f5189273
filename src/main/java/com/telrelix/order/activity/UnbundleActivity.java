/*
 * Shows the unbind screen and sends one unbind request for the card id given by the caller. No
 * request is sent until the user taps tv_unbundle. onCreate binds the views and click handlers
 * through ButterKnife, and onViewClicked routes the two buttons. unbindBankCard posts the
 * signature plus the id through the shared Retrofit service. The screen closes at once on
 * fl_cancel, or after a successful reply once the success tip is dismissed.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 解绑银行卡: unbinds the card whose id is the int extra "id", then closes.
 */
public class UnbundleActivity extends NoTtileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbundle);
        // ButterKnife.bind must follow setContentView, because the binding looks up fl_cancel and
        // tv_unbundle in the inflated layout and throws if either is absent.
        ButterKnife.bind(this);
    }

    private void unbindBankCard() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // With no "id" extra the request carries "0".
        map.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));
        RetofitManager.mRetrofitService.unbindBankCard(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is parsed; any other status leaves the screen as it is and
                    // shows no tip.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("unbindBankCard").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Code 1000 marks success. Any other code shows the server's code_msg as a
                        // warning and keeps the screen open, so the user can tap again.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show(UnbundleActivity.this, "解绑成功", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // finish runs from the dismiss listener, so the
                                            // success tip is seen before the screen closes.
                                            finish();
                                        }
                                    });
                        } else {
                            TipDialog.show(UnbundleActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.WARNING);
                        }
                    }
                } catch (Exception e) {
                    // A missing body, unreadable JSON or a missing key all end here and are only
                    // logged.
                    XLog.tag("unbindBankCard").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.fl_cancel, R.id.tv_unbundle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_unbundle:
                unbindBankCard();
                break;
        }
    }
}
