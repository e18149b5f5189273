/*
 * Takes a service-content text for one order and sends it with the order id and the shared
 * signature through finshOrderComboService. onCreate reads the order id from the launching intent.
 * The cancel view closes the screen, and the submit view checks the text before it queues the
 * request. A reply code of 1000 shows a success tip, and dismissing that tip posts an
 * UpdateOrderStatus event and closes the activity; other codes show the server's message.
 * finishOrder sends a separate end-order request with the same reply handling.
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

public class SubmitFamilyServiceActivity extends NoTtileActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, and set back to null by unbind.
     */
    @BindView(R.id.et_text)
    FormEditText et_text;
    /**
     * Sent as buyOrderId. It is -1 when the intent has no "id" extra, and that -1 is then sent as
     * it is.
     */
    public int mId;
    public static FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_service);
        // Must come after setContentView, because binding looks up et_text and both clickable
        // views in the inflated layout and throws if any of them is missing.
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
    }

    /**
     * Both ids share this handler, and the switch picks the action by the clicked view's id; any
     * other id does nothing.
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

        // Trimming first means text made only of spaces counts as empty and is rejected; the
        // trimmed text is what gets sent.
        String et_str = et_text.getText().toString().trim();
        if (et_str.equals("")) {
            TipDialog.show(this, "服务内容不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        Map<String,Object> infoMap = new HashMap<>();
        infoMap.put("signature", Constants.signature);
        infoMap.put("buyOrderId",mId);
        infoMap.put("serviceResultInquiry",et_str);
        // enqueue runs the call in the background, so submit returns at once and all feedback
        // comes from this callback.
        RetofitManager.mRetrofitService.finshOrderComboService(infoMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("finshOrderComboService").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed. Any other status is only logged above, and the user
                    // sees nothing.
                    if (response.code() == 200) {
                        // string() reads the whole body once, so it is kept in result to be both
                        // logged and parsed.
                        String result = response.body().string();
                        XLog.tag("finshOrderComboService").i("result:" + result);
                        JSONObject obj = new JSONObject(result);
                        // The JSON "code" field decides the outcome, not the HTTP status. A
                        // missing or non-integer code throws JSONException, which the catch below
                        // handles.
                        if (obj.getInt("code") == 1000) {
                            TipDialog.show(SubmitFamilyServiceActivity.this, "服务内容提交成功", TipDialog.TYPE.SUCCESS)
                                    .setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // Runs only after the user dismisses the success tip.
                                            // The event is posted before finish() so subscribers
                                            // get the update as this screen closes.
                                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                                            finish();
                                        }
                                    });
                        } else {
                            // On any other code the tip shows the reply's code_msg, and the screen
                            // stays open so the text can be edited and sent again.
                            TipDialog.show(SubmitFamilyServiceActivity.this, obj.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors and a null body end up here. They are only logged, so no dialog
                    // appears.
                    XLog.tag("finshOrderComboService").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }

        });


    }
    /**
     * Ends an order without sending any text. The id comes from the static
     * AddCaseReportActivity.mId, not this activity's mId. An error code shows the reply's "body"
     * field instead of code_msg, and the success tip only closes the screen without posting an
     * event.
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
                            TipDialog.show(SubmitFamilyServiceActivity.this, "订单结束成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                  finish();
                                }
                            });
                        } else {
                            TipDialog.show(SubmitFamilyServiceActivity.this, object.getString("body"), TipDialog.TYPE.ERROR);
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
