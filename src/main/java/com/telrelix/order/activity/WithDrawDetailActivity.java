/*
 * Loads one withdrawal record as soon as the screen opens and fills the detail views from the
 * reply; fl_cancel is the only action, and it just closes. onCreate binds the views and then calls
 * withDraw with the id extra, or 0 when it is absent. The callback writes the state text, icon,
 * status line, name, amounts, order number and times into the bound fields. Until a successful
 * reply arrives, the views keep their layout values.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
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
 * 提现详情: one withdrawal (int extra "id"), with its state 0 审核中, 1 已到账, 2 已驳回.
 */
public class WithDrawDetailActivity extends NoTtileActivity {
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_withdrawState)
    TextView tv_withdrawState;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_finishTime)
    TextView tv_finishTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_MoneyCent)
    TextView tv_MoneyCent;
    @BindView(R.id.tv_withdrawOrderNo)
    TextView tv_withdrawOrderNo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_withdrawCompleteTimeStr)
    TextView tv_withdrawCompleteTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);
        // The request starts only after bind, since the callback writes straight into the bound
        // views.
        withDraw(getIntent().getIntExtra("id", 0));
    }

    private void withDraw(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("id", String.valueOf(id));
        RetofitManager.mRetrofitService.withDraw(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-200 replies and codes other than 1000 are dropped without a message,
                    // leaving the layout's values in view.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("withDraw").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            int withdrawState = body.getInt("withdrawState");
                            String stateName = body.getString("withdrawStateName");
                            String completeTime = body.getString("withdrawCompleteTimeStr");
                            tv_state.setText(stateName);
                            tv_withdrawState.setText(stateName);
                            // Only state 1 gets the ok icon; 0, 2 and any other value get
                            // ic_select_no.
                            iv_state.setImageResource(withdrawState == 1 ? R.mipmap.ic_select_ok : R.mipmap.ic_select_no);
                            // Every state other than 0 and 1 falls to the rejection branch: for
                            // example, withdrawState 2 with rejectCause "X" shows "驳回原因：X".
                            if (withdrawState == 0) {
                                tv_finishTime.setText("审核中，请耐心等待");
                            } else if (withdrawState == 1) {
                                tv_finishTime.setText("到账时间 " + completeTime);
                            } else {
                                // rejectCause is read only in this branch, so pending or paid
                                // records need not carry it. If it is missing here, getString
                                // throws, the catch logs it, and the fields below stay unfilled.
                                tv_finishTime.setText("驳回原因：" + body.getString("rejectCause"));
                            }
                            tv_title.setText(body.getString("name"));
                            // tv_money and tv_MoneyCent both show withdrawMoneyCent as the server
                            // sends it, without parsing.
                            tv_money.setText(body.getString("withdrawMoneyCent"));
                            tv_MoneyCent.setText(body.getString("withdrawMoneyCent"));
                            tv_withdrawOrderNo.setText(body.getString("withdrawOrderNo"));
                            tv_time.setText(body.getString("createTimeStr"));
                            tv_withdrawCompleteTimeStr.setText(completeTime);
                        }
                    }
                } catch (Exception e) {
                    // Views filled before the exception keep their new values; the rest keep the
                    // layout's.
                    XLog.tag("withDraw").i("e:" + e.getMessage());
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
