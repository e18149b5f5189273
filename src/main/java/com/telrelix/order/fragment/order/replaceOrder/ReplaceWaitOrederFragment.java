/*
 * Displays a pending errand order from the shared OrderDetailsActivity instance and lets the user
 * accept it, dial the contact, or edit the order note. onCreateView binds the views and then fills
 * them from three JSONObjects the activity already holds: order info, errand service and patient
 * info. Those objects must be loaded before this view is created. Accepting sends buyOrderId and
 * the shared signature to the receive-order endpoint. On an HTTP 200 reply it shows the server's
 * body text in a tip, posts EventBus refresh events and reloads the activity. Note edits are
 * handed straight to the activity's editOrderNote.
 */
package com.telrelix.order.fragment.order.replaceOrder;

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
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplaceWaitOrederFragment extends Fragment {
    /**
     * The bound fields are package-private because the binding class in this package assigns them
     * directly, and they are null again after unbind.
     */
    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.tv_contacts_phone)
    TextView tv_contacts_phone;
    @BindView(R.id.tv_request)
    TextView tv_request;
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
     * Cached in onCreateView and read by every fill method and by the note dialog, so it is null
     * until the view has been created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_replace_wait_order, container, false);
        ButterKnife.bind(this, view);
        // The fill calls below dereference this static instance, so the activity must have set it
        // before this fragment inflates.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    /**
     * Each fill method has its own try, so a missing key stops only its own section. For example,
     * if "handItem" is absent, the expected time is already shown, the request and contact views
     * keep their layout text, and the patient line is still filled.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderErrandService(mOrderDetailsActivity.orderErrandServiceKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject data) {
        try {
            // Joins three fields with two spaces. For example, patientName "A", sexName "F" and
            // age 30 give "A  F  30". getInt throws if age is missing or not numeric.
            tv_patient_name.setText(data.getString("patientName") + "  " + data.getString("sexName") + "  " + data.getInt("age"));
            // The hospital name comes from an activity field, not the JSON. Because it sits after
            // the patient line in the same try, a failed patient key also leaves it unset.
            tv_hospitalName.setText( mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void orderErrandService(JSONObject data) {
        try {
            tv_expectTimeStr.setText(data.getString("expectTimeStr"));
            tv_request.setText(data.getString("handItem"));
            tv_contacts_name.setText(data.getString("linkName"));
            // Whatever text is shown here is the number the dial click later reads back.
            tv_contacts_phone.setText(data.getString("linkPhone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject data) {
        try {
            tv_service_type.setText(data.getString("serviceName"));
            tv_produce_time.setText(data.getString("createTimeStr"));
            tv_order_code.setText(data.getString("orderNo"));
            // The value is shown as received with a ¥ prefix and is not converted, so "1500"
            // displays as "¥1500". Both price views get the same text.
            tv_price1.setText("¥" + data.getString("priceCent"));
            tv_price.setText("¥" + data.getString("priceCent"));
            // This text is also the starting content of the note dialog.
            tv_remark.setText(data.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all three views. The binding class wraps each view in a debouncing
     * listener before calling it.
     */
    @OnClick({R.id.tv_order, R.id.tv_contacts_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                // Reads the order id from the static activity instance rather than from the cached
                // field.
                receiveOrder(OrderDetailsActivity.instance.mId);

                break;
            case R.id.tv_contacts_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_contacts_phone.getText().toString()));
                startActivity(intent);
                break;
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // The dialog opens with the current note fully selected and accepts multi-line
                // input of at most 200 characters.
                InputDialog.show((AppCompatActivity) getActivity(),
                        "订单备注",
                        "请输入备注信息",
                        "确定"
                ).setInputText(remark)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The new note goes to the activity, and tv_remark is not changed
                                // here.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }

    }

    /**
     * Builds the request map and enqueues it. Retrofit on Android runs the callbacks on the main
     * thread, which is why they can show dialogs directly.
     */
    private void receiveOrder(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("signature", Constants.signature);
        params.put("buyOrderId", orderId);
        RetofitManager.mRetrofitService.receiveOrder(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Any other HTTP status falls through silently, with no tip and no reload.
                    if (response.code() == 200) {
                        // The response body can be read only once, so it is parsed from this
                        // single string.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Only a code of 1000 counts as success and triggers the list-update
                        // event. In both branches the server's "body" text is the message shown.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The reload and order_assign_success run whether or not the code was
                        // 1000, so the page always re-reads server state after a reply.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs on transport failures such as no connection or a timeout, and shows a fixed
                // error tip.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
