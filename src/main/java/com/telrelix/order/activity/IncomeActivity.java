/*
 * Shows the account balance and the order income for one month or for all time, and links to the
 * bank card, record and password screens. Both pull-to-refresh and a month pick reload through
 * InitData. requestBody posts the stored signature and the month field to incomeMain, and on code
 * 1000 copies two values from the reply body into the labels. chooseMonth sets month before it
 * calls InitData, so any request built after that sends the new choice.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的收入: balance, and the order income of the month chosen in spinner ("全部" = all time).
 * Leads to the bank cards (also for a withdrawal, which starts by picking a card), the records
 * and the pay password.
 */
public class IncomeActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.spinner)
    TextView spinner;
    /**
     * yyyy-MM, or "" for all time.
     */
    String month = "";

    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_income);
        // ButterKnife.bind has to come after setContentView, because it looks the views up in the
        // inflated layout and would find none before it.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The starting label matches the starting month value "", which asks for all time.
        spinner.setText("全部");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                // finishRefresh(500) closes the refresh header after a fixed 500 ms and does not
                // wait for the request, so the header can close before the new numbers arrive.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    protected void requestBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // An empty string asks the server for all time. Otherwise this is the yyyy-MM text picked
        // in chooseMonth.
        map.put("month", month);
        RetofitManager.mRetrofitService.incomeMain(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status, and onFailure below, leave the
                    // labels as they were.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("incomeMain").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            // Both values are shown exactly as the server sends them, with no
                            // conversion or formatting.
                            tv_money.setText(body.getString("accountBalanceMoneyCent"));
                            tv_all_money.setText(body.getString("incomeFeeCent"));
                        } else if (jsonObject.getInt("code") == 1001) {
                            RetofitManager.showLogin(IncomeActivity.this);
                        }
                    }
                } catch (Exception e) {
                    // A missing key, bad JSON or an unreadable body only writes a log line, and
                    // the screen stays unchanged.
                    XLog.tag("incomeMain").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * "全部" and the last twelve months, newest first.
     */
    private void chooseMonth() {
        // There are 13 slots: index 0 holds the all-time entry and indexes 1 to 12 hold twelve
        // months.
        final String[] months = new String[13];
        months[0] = "全部";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // The first month written is the current one, and each pass moves the calendar one month
        // back, so index 12 is eleven months before now. Calendar.add rolls the year over, so
        // January minus one month gives December of the year before.
        for (int i = 1; i < months.length; i++) {
            months[i] = format.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -1);
        }
        BottomMenu.show(this, months, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Index 0 maps to "" so the request covers all time. Any other index sends the
                // shown yyyy-MM text as it is.
                month = index == 0 ? "" : text;
                spinner.setText(text);
                InitData();
            }
        }).setTitle("选择月份");
    }

    @OnClick({R.id.fl_cancel, R.id.rl_management, R.id.ll_time, R.id.rl_record, R.id.rl_password, R.id.rl_help, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.ll_time:
                chooseMonth();
                break;
            case R.id.rl_management:
            // A withdrawal falls through to the same case as account management and opens the card
            // list.
            case R.id.tv_withdraw://提现：先选银行卡
                startActivity(new Intent(this, AccountManagementActivity.class));
                break;
            case R.id.rl_record:
                startActivity(new Intent(this, TransactionActivity.class));
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, PasswordManagementActivity.class));
                break;
            case R.id.rl_help:
                // The help text is fixed and needs no server call.
                MessageDialog.show(this, "帮助", "完成订单后，服务费计入余额。\n提现：在账户管理中选择银行卡，输入金额和支付密码。\n提现审核通过后到账。", "确定");
                break;
        }
    }

    @Override
    public void ShowNullLayout() {

    }
}
