/*
 * Takes a service-content text for one order and sends it with the order id and the shared
 * signature through finshOrderErrandService, under the transactHandItem key. onCreate reads the
 * order id from the launching intent. The cancel view closes the screen, and the submit view
 * checks the text before it queues the request. A reply code of 1000 shows a success tip whose
 * dismissal posts an UpdateOrderStatus event and closes the activity; other codes show the
 * server's message. finishOrder sends a separate end-order request by id.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitServiceActivity extends NoTtileActivity {
    /**
     * ButterKnife.bind sets this in onCreate, and unbind resets it to null.
     */
    @BindView(R.id.et_text)
    FormEditText et_text;
    /**
     * Becomes buyOrderId in the request. It is -1 if the intent carries no "id" extra, and that -1
     * is sent as it is.
     */
    public int mId;
    public static FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_service);
        // Must run after setContentView so the required views exist; a missing one makes binding
        // throw.
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
    }

    /**
     * The cancel and submit ids share this handler, picked apart by view id; unlisted ids do
     * nothing.
     */
    @OnClick({R.id.fl_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交服务内容
     */
    private void submit() {

        // After trimming, text made only of whitespace becomes empty and is refused; only the
        // trimmed text is sent.
        String et_str = et_text.getText().toString().trim();
        if (et_str.equals("")) {
            TipDialog.show(this, "服务内容不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        Map<String,Object> infoMap = new HashMap<>();
        infoMap.put("signature", Constants.signature);
        infoMap.put("buyOrderId",mId);
        // This call sends the text under transactHandItem, not serviceResultInquiry.
        infoMap.put("transactHandItem",et_str);
        RetofitManager.mRetrofitService.finshOrderErrandService(infoMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("finshOrderErrandService").i("code:" + response.code());
                try {
                    // Only HTTP 200 bodies are parsed. Other statuses get a log line and nothing
                    // more.
                    if (response.code() == 200) {
                        // The body is consumed by this single read, so the string is kept for
                        // logging and parsing.
                        String result = response.body().string();
                        XLog.tag("finshOrderErrandService").i("result:" + result);
                        JSONObject obj = new JSONObject(result);
                        // Success is judged by the JSON "code" field. A missing or non-integer
                        // value throws into the catch below.
                        if (obj.getInt("code") == 1000) {
                            TipDialog.show(SubmitServiceActivity.this, "服务内容提交成功", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // This fires once the success tip is dismissed. The
                                            // event is posted, then the activity finishes.
                                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                                            finish();
                                        }
                                    });
                        } else {
                            // Any code other than 1000 shows code_msg, and the screen stays open
                            // to allow a retry.
                            TipDialog.show(SubmitServiceActivity.this, obj.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // JSON errors and a null body are logged here and never shown to the user.
                    XLog.tag("finshOrderErrandService").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }

        });


    }
    /**
     * Ends an order by the static AddCaseReportActivity.mId without sending text. Errors show the
     * "body" field, and the success tip closes the screen without posting an event.
     */
    private void finishOrder() {
        Map<String,Object> infoMap = new HashMap<>();
        infoMap.put("signature", Constants.signature);
        infoMap.put("buyOrderId",AddCaseReportActivity.mId);
        RetofitManager.mRetrofitService.finishOrder(infoMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("finishOrder").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject object = new JSONObject(result);
                        XLog.tag("finishOrder").i("JSONObject:" + object);
                        if (object.getInt("code") == 1000) {
                            TipDialog.show(SubmitServiceActivity.this, "订单结束成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                  finish();
                                }
                            });
                        } else {
                            TipDialog.show(SubmitServiceActivity.this, object.getString("body"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("finishOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }

        });

    }
}
