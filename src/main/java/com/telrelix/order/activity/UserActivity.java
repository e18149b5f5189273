package com.telrelix.order.activity;

import com.telrelix.order.service.RetofitManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * app 用户服务协议: the privacy screen, showing the user agreement.
 */
public class UserActivity extends PrivacyActivity {

    @Override
    protected Call<ResponseBody> page() {
        return RetofitManager.mRetrofitService.userAgreement();
    }

    @Override
    protected String pageKey() {
        return "serverUserAgreementKey";
    }
}
