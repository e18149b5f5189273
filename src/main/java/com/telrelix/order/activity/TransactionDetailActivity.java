/*
 * Shows one income record. onCreate reads the int extra "id", and incomeLogInfo posts it with the
 * signature and fills seven labels from the reply body. Values are shown as the server sends them,
 * and five of them get a fixed Chinese label in front. Only HTTP 200 with code 1000 fills the
 * screen. Any other reply, a parse error or a network failure leaves the layout's own text.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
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
 * 收入详情: one order income entry; the int extra "id" is its operateId (the order id).
 */
public class TransactionDetailActivity extends NoTtileActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;
    @BindView(R.id.tv_patientName)
    TextView tv_patientName;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        ButterKnife.bind(this);
        // A missing extra gives 0, and that 0 is still sent as the id.
        incomeLogInfo(getIntent().getIntExtra("id", 0));
    }

    private void incomeLogInfo(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // The request map holds only strings, so the int is converted here.
        map.put("id", String.valueOf(id));
        RetofitManager.mRetrofitService.incomeLogInfo(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("incomeLogInfo").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            // getString throws when a key is missing, so labels stop at the first
                            // absent key. For example, without orderNo only name and money get
                            // set.
                            tv_name.setText(body.getString("name"));
                            tv_money.setText(body.getString("moneyCent"));
                            tv_orderNo.setText("订单编号：" + body.getString("orderNo"));
                            tv_serviceName.setText("服务项目：" + body.getString("serviceName"));
                            tv_patientName.setText("就诊人：" + body.getString("patientName"));
                            tv_balance.setText("余额：" + body.getString("accountBalanceMoneyCent"));
                            tv_time.setText("时间：" + body.getString("createTimeStr"));
                        }
                    }
                } catch (Exception e) {
                    // The failure is only logged, and labels set before it keep their new text.
                    XLog.tag("incomeLogInfo").i("e:" + e.getMessage());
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
