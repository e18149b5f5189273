/*
 * Withdrawal screen built on BaseActivity's lifecycle: onCreateView sets the layout and binds,
 * initView reads and labels the card, and requestBody loads the balance. A tap on tv_deposit
 * checks the amount locally, then runs three asynchronous requests in a chain. Each one starts
 * only from the previous one's success callback: isVerifySecret, then verifyPaySecret, then
 * applyWithDraw. The balance field links the balance load to the amount check. Until the load
 * succeeds it stays 0, so every positive amount is refused. The screen closes only after the
 * success tip is dismissed.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.telrelix.order.R;
import com.telrelix.order.event.BankInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现 to the card given as the Serializable extra "BankInfo". The amount must be above 0 and at
 * most the balance; then the pay password must exist (isVerifySecret) and be right
 * (verifyPaySecret) before applyWithDraw is sent.
 */
public class DepositActivity extends BaseActivity {
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_passworde)
    MNPasswordEditText et_passworde;

    /**
     * The card passed in the intent; its id is sent with the withdrawal request.
     */
    BankInfo mBankInfo;
    /**
     * 可提现余额 (yuan), from getAccompanyWalletBySignature.
     */
    double balance;

    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mBankInfo = (BankInfo) getIntent().getSerializableExtra("BankInfo");
        String no = mBankInfo.getBankCardNo();
        // Shows at most the last four digits. For "6222021234567890" it shows "(7890)". For "123",
        // Math.max gives 0 and the whole "123" is shown.
        tv_bank.setText(mBankInfo.getBankCardTempleteName() + " " + mBankInfo.getBankCardTypeName()
                + "(" + no.substring(Math.max(0, no.length() - 4)) + ")");
    }

    @Override
    protected void requestBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Every request sends the shared Constants.signature as the form field "signature".
        RetofitManager.mRetrofitService.getAccompanyWalletBySignature(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("getAccompanyWallet").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            // The string is shown unchanged and parsed as-is, with no unit
                            // conversion, before being compared with the typed amount.
                            String money = jsonObject.getJSONObject("body").getString("accountBalanceMoneyCent");
                            // If parsing fails, the code jumps to the catch block, the label is
                            // not updated and balance keeps its previous value.
                            balance = Double.parseDouble(money);
                            tv_balance.setText("可提现余额：" + money);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("getAccompanyWallet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Checks the amount here, then asks whether a pay password is set.
     */
    private void deposit() {
        double money;
        try {
            // Empty or non-numeric text is treated as 0, which hits the "enter an amount" warning.
            // For example, "" becomes 0.
            money = Double.parseDouble(et_money.getText().toString());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            TipDialog.show(this, "请输入提现金额", TipDialog.TYPE.WARNING);
            return;
        }
        // With a balance of 100.5, typing 100.5 passes and 100.51 is refused.
        if (money > balance) {
            TipDialog.show(this, "提现金额不能大于可提现余额", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Asks the server whether a pay password exists before checking the password that was
        // typed.
        RetofitManager.mRetrofitService.isVerifySecret(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("isVerifySecret").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Any code other than 1000 ends the flow without any message.
                        if (jsonObject.getInt("code") != 1000) {
                            return;
                        }
                        // 1 means a pay password is set; any other value offers to open
                        // SetPasswordActivity.
                        if (jsonObject.getJSONObject("body").getInt("isVerifySecret") == 1) {
                            verifyPaySecret();
                        } else {
                            MessageDialog.show(DepositActivity.this, "提示", "您还未设置支付密码，请先设置", "去设置")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            startActivity(new Intent(DepositActivity.this, SetPasswordActivity.class));
                                            return false;
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("isVerifySecret").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Runs only after the server confirms a password exists. The typed entry must be exactly six
     * characters before it is sent for checking.
     */
    private void verifyPaySecret() {
        final String secret = et_passworde.getText().toString();
        if (secret.length() != 6) {
            TipDialog.show(this, "请输入6位支付密码", TipDialog.TYPE.WARNING);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("secret", secret);
        RetofitManager.mRetrofitService.verifyPaySecret(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("verifyPaySecret").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Both conditions must hold. For example, code 1000 with state 0 counts as
                        // a wrong password.
                        if (jsonObject.getInt("code") == 1000 && jsonObject.getInt("state") == 1) {
                            applyWithDraw(secret);
                        } else {
                            // Clears the entry so that all six digits are typed again.
                            et_passworde.setText("");
                            TipDialog.show(DepositActivity.this, "支付密码错误，请重新输入", TipDialog.TYPE.WARNING);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("verifyPaySecret").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the amount as the raw text of et_money, read again at send time, together with the
     * card id and the password that was already checked.
     */
    private void applyWithDraw(String secret) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("bankCardId", String.valueOf(mBankInfo.getId()));
        map.put("money", et_money.getText().toString());
        map.put("secret", secret);
        RetofitManager.mRetrofitService.applyWithDraw(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("applyWithDraw").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            // finish runs from the dismiss listener, so the success tip is seen
                            // before the screen closes.
                            TipDialog.show(DepositActivity.this, "提现申请已提交", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            finish();
                                        }
                                    });
                        } else {
                            // A refusal from the server shows its code_msg and keeps the inputs,
                            // so the user can try again.
                            TipDialog.show(DepositActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.WARNING);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("applyWithDraw").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.fl_cancel, R.id.tv_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_deposit:
                // This tap starts the deposit chain; the back button only closes the screen.
                deposit();
                break;
        }
    }

    @Override
    public void ShowNullLayout() {

    }
}
