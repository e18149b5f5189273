/*
 * Shows an order waiting to be accepted and fills the same patient, order and combo-service views
 * from OrderDetailsActivity.instance as the in-progress screen. Tapping accept sends an
 * asynchronous receiveOrder request with the shared signature and the order id. The response shows
 * a tip, posts UpdateOrderStatus events on the default EventBus and makes the details activity
 * reload its data. The phone and remark clicks open the dialer and an order-note input dialog.
 */
package com.telrelix.order.fragment.order.familyOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyWaitOrederFragment extends Fragment {

    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_conent)
    TextView tv_conent;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Read from the static instance in onCreateView; a null instance there makes initData throw on
     * its first field access.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_wait_order, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initData, because all three fill methods read their JSON from this
        // object.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // The three calls are independent; each catches its own JSONException, so a bad patient
        // object does not stop order or combo data from showing.
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderComboService(mOrderDetailsActivity.orderComboServiceKey);


    }

    /**
     * Fields are set in order, so a missing key leaves that field and the ones after it with their
     * layout text. The age int is turned into text so setText does not treat it as a resource id.
     */
    private void setPatientInfo(JSONObject jsonObject) {
        try {
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
            tv_name.setText(jsonObject.getString("patientName"));
            tv_phone.setText(jsonObject.getString("phone"));
            tv_sex.setText(jsonObject.getString("sexName"));
            tv_age.setText(jsonObject.getInt("age") + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds lines from the last array entry to the first, and only index 0 ends without a
     * newline. For [A(1,10), B(2,20)] the text is "B *2    ¥20\nA *1    ¥10". An empty array gives
     * empty text, and a malformed entry leaves tv_conent as it was.
     */
    private void orderComboService(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("comboServiceOptionsSet");
            StringBuffer content = new StringBuffer();
            for (int i = array.length() - 1; i >= 0; i--) {
                String serviceName = array.getJSONObject(i).getString("serviceName");
                int serviceNum = array.getJSONObject(i).getInt("serviceNum");
                String comboPriceCent = array.getJSONObject(i).getString("comboPriceCent");
                if (i == 0) {
                    content.append(serviceName + " *" + serviceNum + "    ¥" + comboPriceCent);
                } else {
                    content.append(serviceName + " *" + serviceNum + "    ¥" + comboPriceCent + "\n");
                }
            }
            tv_conent.setText(content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * priceCent is shown as received after a ¥ sign in both price views, and tv_remark shows
     * orderNote as the starting text for the remark dialog.
     */
    private void setOrderInfo(JSONObject jsonObject) {
        try {

            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view's id: dial, accept the order, or edit the remark.
     */
    @OnClick({R.id.tv_phone, R.id.tv_order, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                Intent phoneIntent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"
                        + tv_phone.getText().toString()));
                startActivity(phoneIntent);
                break;
            // Reads mId from the static instance at click time, not from the cached field.
            case R.id.tv_order:
                receiveOrder(OrderDetailsActivity.instance.mId);
                break;
            case R.id.ll_remark:
                // The remark dialog starts with the current text fully selected, allows up to 200
                // characters on several lines, and passes the result unchanged to editOrderNote.
                String orderNote = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(orderNote)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                                mOrderDetailsActivity.editOrderNote(inputText);
                                return false;
                            }
                        });
                break;
        }
    }

    /**
     * The request body is a map of the shared signature and buyOrderId; the call is queued, so
     * this method returns before the response arrives.
     */
    private void receiveOrder(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", id);
        RetofitManager.mRetrofitService.receiveOrder(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; any other status falls through with no tip, no
                    // events and no reload.
                    if (response.code() == 200) {
                        // The response body is read once as a string and parsed as a JSON object
                        // whose "code" and "body" keys drive the outcome.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // A code of 1000 counts as acceptance. In both branches the "body" string
                        // is shown as the tip text, so the server supplies the message.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(),
                                    jsonObject.getString("body"),
                                    TipDialog.TYPE.SUCCESS);
                            // Order_list_updates is posted only when the order was accepted.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(),
                                    jsonObject.getString("body"),
                                    TipDialog.TYPE.ERROR);
                        }
                        // Runs after either outcome, so the details reload and
                        // order_assign_success is posted even when acceptance was refused.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    // Parse errors, a missing key or any exception from the reload are only
                    // logged; the user sees no tip for these.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows a fixed error tip; no events are posted and the
                // details are not reloaded.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
