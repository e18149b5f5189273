/*
 * Binds a bank card to the signed-in account. A card number, typed or read by the camera OCR, is
 * looked up on the server once it reaches 19 digits. A successful lookup fills the bank and
 * card-type label, stores the returned number and ids, and enables the add button. Any edit of the
 * number clears that result again. The add button checks the name and phone, then posts them with
 * the stored lookup result and closes the screen on success. On load, autoLogin checks the
 * account's verification state, and if it is not 1 it shows a dialog whose OK closes the screen.
 */
package com.telrelix.order.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.IDCard;
import com.telrelix.order.view.CardEditText;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankActivity extends BaseActivity {
    @BindView(R.id.et_code)
    CardEditText et_code;
    @BindView(R.id.et_name)
    FormEditText et_name;
    @BindView(R.id.et_phone)
    FormEditText et_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Both ids are -1 until a lookup for the current number succeeds, and the text watcher puts
     * them back to -1 on every edit; addBankCard treats -1 as no lookup.
     */
    private int mBankCardTypeId=-1;
    private int mBankCardTempleteId=-1;
    /**
     * Holds the card number as the lookup reply gives it, not as typed. addBankCard sends this
     * value, and it is null until a lookup succeeds.
     */
    private String bankCardNo;

    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_addbank);
        // bind fills the @BindView fields and attaches the click handler; before it runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void ShowNullLayout() {

    }

    @Override
    public void initView() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped before counting, so grouped input such as "1234 5678 9012
                // 3456 789" (23 characters) counts as 19 and starts a lookup.
                String number = et_code.getText().toString().replaceAll(" ", "");
                XLog.tag("addTextChangedListener").i("length:"+number.length());
                // A lookup holds only for the number it was made for: any edit drops it, and the
                // button waits for the lookup of the new number. The lookup runs at 19 or more
                // characters and again on every later edit, so each keystroke past that point
                // sends another request.
                bankCardNo = null;
                mBankCardTempleteId = -1;
                mBankCardTypeId = -1;
                tv_type.setText("");
                tv_add.setBackground(getResources().getDrawable(R.drawable.shape_next_bg));
                tv_add.setEnabled(false);
                if (number.length()>=19){
                    bankCardType(number);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validates in a fixed order (name, then phone, then the lookup result) and stops at the first
     * failure with a warning. The request carries the signature and the number and ids from the
     * last lookup, not the text in the card field. A reply with code 1000 and state 1 shows a
     * success tip and closes the screen; otherwise the server's code_msg shows in a dialog. A
     * non-200 status, an unparsable body or a network failure change nothing on screen.
     */
    private void addBankCard() {
        String name = et_name.getText().toString();
        if (!IDCard.isLegalName(name)){
            TipDialog.show(this, "姓名格式错误", TipDialog.TYPE.WARNING);
            return;
        }
        String phone = et_phone.getText().toString();
        if (!IDCard.isTelPhoneNumber(phone)){
            TipDialog.show(this,"手机号码格式错误",TipDialog.TYPE.WARNING);
            return;
        }
        // A lookup that has not finished for the current number leaves the id at -1, so the
        // generic error dialog shows and no request is sent.
        if (mBankCardTempleteId==-1||mBankCardTempleteId==-1){
            showError();
            return;
        }
        // A raw map, because the values mix types: strings for the text fields and ints for the
        // two ids.
        HashMap hashMap=new HashMap<>();
        hashMap.put("signature", Constants.signature);
        hashMap.put("bankCardNo",bankCardNo);
        hashMap.put("cardHolder",name);
        hashMap.put("phone",phone);
        hashMap.put("bankCardTempleteId",mBankCardTempleteId);
        hashMap.put("bankCardTypeId",mBankCardTypeId);
        RetofitManager.mRetrofitService.addBankCard(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("addBankCard").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        // string() reads the whole body in one pass; the body cannot be read a
                        // second time after this.
                        String result = response.body().string();
                        XLog.tag("addBankCard").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        int state = jsonObject.getInt("state");
                        if (code==1000&&state==1){
                            TipDialog.show(AddBankActivity.this, "银行卡添加成功", TipDialog.TYPE.SUCCESS);
                            finish();
                        }else {
                            showError(jsonObject.getString("code_msg"));
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("addBankCard").i("e:" + e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**卡类型查询
     */
    public void bankCardType(String number){
        // Asks the server which bank and card type the number belongs to. On success it stores the
        // ids and enables the add button, unless the number was edited while the lookup ran.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("bankCardNo", number);
        RetofitManager.mRetrofitService.bankCardType(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("bankCardType").i("code:" + response.code());
                try {
                    // Example: a lookup starts for 19 digits and the user deletes one before the
                    // reply arrives. The field now holds 18 digits, the strings differ, and the
                    // reply is dropped. Spaces are removed on both sides, so grouping in either
                    // string does not count as a difference.
                    if (response.code() == 200 && number.replaceAll(" ", "").equals(et_code.getText().toString().replaceAll(" ", ""))) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply without body throws here, before anything on screen changes, and
                        // is only logged.
                        JSONObject body = jsonObject.getJSONObject("body");
                        //银行卡号
                        bankCardNo = body.getString("bankCardNo");
                        //银行名称
                        String bankCardTempleteName = body.getString("bankCardTempleteName");
                        //卡类型
                        String bankCardTypeName = body.getString("bankCardTypeName");
                        tv_type.setText(bankCardTempleteName+" "+bankCardTypeName);
                        // The ids are read after the label is set. If an id is missing, the label
                        // shows the new card while the ids stay as the last edit left them and the
                        // button stays as it was.
                        mBankCardTempleteId = body.getInt("bankCardTempleteId");
                        mBankCardTypeId = body.getInt("bankCardTypeId");
                        tv_add.setBackground(getResources().getDrawable(R.drawable.shape_next_bg_ok));
                        tv_add.setEnabled(true);
                    }

                } catch (Exception e) {
                    XLog.tag("bankCardType").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * 信息填写有误提示
     */
    public void showError(){
        // A non-cancelable dialog with a fixed message asking the user to check their details; the
        // OK listener adds no action of its own, so the screen stays open.
        MessageDialog.show(this, "提示", "您的信息填写有误，请检查后再\n进行绑定", "确定").
                setCancelable(false).
                setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
    }

    /**
     * The same dialog with the server's message text, used for rejected add requests.
     */
    public void showError(String message){
        MessageDialog.show(this, "提示", message, "确定").
                setCancelable(false).
                setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
    }
    /**
     * 自动登录
     * 参数：signature（签名密钥）
     */
    public void autoLogin() {
        HashMap<String, String> hashMap=new HashMap<>();
        // No request is made when no signature is stored, so the verification check is skipped.
        if (Constants.signature.equals("")){
            return;
        }
        hashMap.put("signature",Constants.signature);
        XLog.tag("autoLogin").i("signature set");
        RetofitManager.mRetrofitService.autoLogin(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("autoLogin").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Only code 1000 is examined; other codes, non-200 replies and network
                        // failures leave the screen open with no dialog.
                        if (code==1000){
                            JSONObject body = jsonObject.getJSONObject("body");
                            JSONObject accompanyMemberKey = body.getJSONObject("accompanyMemberKey");
                            int authenticationState = accompanyMemberKey.getInt("authenticationState");
                            // Any state other than 1 shows a non-cancelable notice that the
                            // account is not verified. Its OK button closes the screen, so the
                            // card cannot be bound.
                            if (authenticationState!=1) {
                                MessageDialog.show(AddBankActivity.this, "提示", "您还为实名认证，请先进行认证\n再绑定银行卡", "确定").
                                        setCancelable(false).
                                        setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                finish();
                                                return false;
                                            }
                                        });
                            }
                        }


                    }

                } catch (Exception e) {
                    XLog.tag("autoLogin").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    protected void requestBody() {
        // The activity's request step runs only the verification check; the card lookup starts
        // later, from the text watcher or the OCR result.
        autoLogin();
    }
    @OnClick({R.id.fl_cancel, R.id.tv_add,R.id.tv_discern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_discern:
                // The result arrives as a JSON string whose CardNo value becomes the card field's
                // text.
                OcrSDKKit.getInstance().startProcessOcr(this, OcrType.BankCardOCR
                        , null, new ISDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(String response, String entity, String context) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without CardNo throws here, is printed, and leaves the field
                            // unchanged.
                            String cardNo = jsonObject.getString("CardNo");
                            // setText runs the text watcher first, which clears the previous
                            // lookup and, at 19 or more digits, starts its own; the next line then
                            // looks the number up whatever its length.
                            et_code.setText(cardNo);
                            bankCardType(cardNo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String context) {
                        // An OCR failure is only logged; the field keeps what it held.
                        XLog.tag("response").i("message:"+message+"errorCode:"+errorCode);
                    }
                });
                break;
            case R.id.tv_add:
                // The add button is enabled by a successful lookup and disabled again on every
                // edit of the number.
                addBankCard();
                break;
        }
    }
}
