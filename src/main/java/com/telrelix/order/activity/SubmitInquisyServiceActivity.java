/*
 * Takes a service-content text for one order and sends it with the order id and the shared
 * signature through finshOrderEnquiryDiagnosis. onCreate reads the order id from the launching
 * intent. The cancel view closes the screen, and the submit view checks the text before it queues
 * the request. A reply code of 1000 shows a success tip, and dismissing that tip posts an
 * UpdateOrderStatus event and finishes the activity; other codes show the server's message.
 * finishOrder sends a separate end-order request by id with similar reply handling.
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

public class SubmitInquisyServiceActivity extends NoTtileActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate, and cleared again by unbind.
     */
    @BindView(R.id.et_text)
    FormEditText et_text;
    /**
     * Passed as buyOrderId. It defaults to -1 when the intent has no "id" extra, and -1 is then
     * sent as it is.
     */
    public int mId;
    public static FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_service);
        // Has to follow setContentView, since the lookups run against the inflated layout and
        // throw if a required view is absent.
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
    }

    /**
     * One handler for both ids; the switch on the view id chooses between closing and submitting,
     * and other ids are ignored.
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

        // Text made only of whitespace trims to empty, so it triggers the warning; the trimmed
        // value is what is sent.
        String et_str = et_text.getText().toString().trim();
        if (et_str.equals("")) {
            TipDialog.show(this, "服务内容不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        Map<String,Object> infoMap = new HashMap<>();
        infoMap.put("signature", Constants.signature);
        infoMap.put("buyOrderId",mId);
        infoMap.put("serviceResultInquiry",et_str);
        // The request is queued in the background, so submit returns at once and results arrive
        // only in this callback.
        RetofitManager.mRetrofitService.finshOrderEnquiryDiagnosis(infoMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("finshOrderEnquiryDiagnosis").i("code:" + response.code());
                try {
                    // Statuses other than 200 are logged and then dropped without feedback to the
                    // user.
                    if (response.code() == 200) {
                        // The body can be read only once, so it is saved to log it and parse it.
                        String result = response.body().string();
                        XLog.tag("finshOrderEnquiryDiagnosis").i("result:" + result);
                        JSONObject obj = new JSONObject(result);
                        // The outcome depends on the JSON "code" value. If that key is absent or
                        // not an integer, JSONException goes to the catch below.
                        if (obj.getInt("code") == 1000) {
                            TipDialog.show(SubmitInquisyServiceActivity.this, "服务内容提交成功", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // This runs after the user dismisses the success tip.
                                            // The update event goes out first, then the screen
                                            // closes.
                                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                                            finish();
                                        }
                                    });
                        } else {
                            // The error tip shows code_msg from the reply, and the activity stays
                            // open for another try.
                            TipDialog.show(SubmitInquisyServiceActivity.this, obj.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // Catches JSON and null-body errors. They are logged only, with no dialog.
                    XLog.tag("finshOrderEnquiryDiagnosis").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }

        });


    }
    /**
     * Ends an order without a text field, using the static AddCaseReportActivity.mId rather than
     * this activity's mId. On failure it shows the "body" field, and on success it closes without
     * posting an event.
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
                            TipDialog.show(SubmitInquisyServiceActivity.this, "订单结束成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                  finish();
                                }
                            });
                        } else {
                            TipDialog.show(SubmitInquisyServiceActivity.this, object.getString("body"), TipDialog.TYPE.ERROR);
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
