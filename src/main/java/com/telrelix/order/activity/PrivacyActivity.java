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
 * app 隐私政策
 */
public class PrivacyActivity extends NoTtileActivity {

    @BindView(R.id.web_view)
    WebView web_view;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        // The request starts after binding because its callback loads into web_view.
        loadPage();
    }


    /**
     * Only fl_cancel is bound, so no other id reaches this switch.
     */
    @OnClick(R.id.fl_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * Loads the URL under pageKey() in the reply's body. A non-200 reply, a missing key or a
     * network failure leaves the page blank with no message.
     */
    private void loadPage(){
        page().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code()==200){
                        JSONObject body=new JSONObject(response.body().string()).getJSONObject("body");
                        web_view.loadUrl(body.getString(pageKey()));
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /** The request whose reply names the page; the user agreement and rule screens ask for theirs. */
    protected Call<ResponseBody> page() {
        return RetofitManager.mRetrofitService.getProtocol();
    }

    /** The key under the reply's body that holds the page's URL. */
    protected String pageKey() {
        return "serverPrivacyPolicyKey";
    }
}
