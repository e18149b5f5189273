package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.service.RetofitManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app 用户服务协议
 */
public class UserActivity extends NoTtileActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        userAgreement();
    }

    @OnClick(R.id.fl_cancel)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Loads body.serverUserAgreementKey of the agreement reply as a URL.
     */
    private void userAgreement() {
        RetofitManager.mRetrofitService.userAgreement().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        web_view.loadUrl(jsonObject.getJSONObject("body").getString("serverUserAgreementKey"));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
