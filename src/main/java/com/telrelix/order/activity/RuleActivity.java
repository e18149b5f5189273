package com.telrelix.order.activity;

import com.telrelix.order.service.RetofitManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 规则说明: the privacy screen, showing the service commitment page.
 */
public class RuleActivity extends PrivacyActivity {

    @Override
    protected Call<ResponseBody> page() {
        return RetofitManager.mRetrofitService.thatCommitment();
    }

    @Override
    protected String pageKey() {
        return "thatCommitmentKey";
    }
}
