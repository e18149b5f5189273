/*
 * Shows the details of a family insurance order that is in service and lets the operator mark it
 * finished. onCreateView inflates the layout, binds the views, takes the shared
 * OrderDetailsActivity.instance and fills three sections from JSON objects that activity already
 * holds: order info, insurance escort info and patient info. Clicks open a confirm dialog that
 * sends the finish request, open the phone dialer, or open a note editor whose text is handed back
 * to the activity. After a 200 response the activity's InitData is called, and on success three
 * UpdateOrderStatus events are posted once the success tip is dismissed.
 */
package com.telrelix.order.fragment.order.insuranceOrder;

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
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 家人保险服务中订单详情
 * */

public class InsuranceServiceIngOrederFragment extends Fragment
{

    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_recognizee_name)
    TextView tv_recognizee_name;
    @BindView(R.id.tv_recognizee_phone)
    TextView tv_recognizee_phone;
    @BindView(R.id.tv_insurance_name)
    TextView tv_insurance_name;
    @BindView(R.id.tv_insurance_type)
    TextView tv_insurance_type;
    @BindView(R.id.tv_insurance_code)
    TextView tv_insurance_code;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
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
     * Set from the static activity instance in onCreateView; its mOrderInfoKey, orderInsureKey,
     * mOrderPatientInfoKey, mHospitalName and mId must already be filled, because initData reads
     * them at once.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_insurance_serviceing_order, container,false);
        // Binding must come before initData, since every setter below writes to the bound TextView
        // fields.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;

        initData();
        return view;
    }

    private void initData()
    {
        // Each section has its own try block, so a missing key stops only that section at the
        // failing field; fields set before it keep their new text and the rest keep the layout
        // text.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderInsure(mOrderDetailsActivity.orderInsureKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject jsonObject)
    {
        try {
            // Joins three values with two spaces, e.g. "A", "male", 70 gives "A  male  70"; getInt
            // throws JSONException if age is absent or not a number.
            tv_patient_name.setText(jsonObject.getString("patientName") + "  " + jsonObject.getString("sexName") + "  " + jsonObject.getInt("age"));
            // The hospital name comes from the activity field, not the JSON, and is set only if
            // the three reads above succeed.
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //保险就医陪诊信息
    private void orderInsure(JSONObject jsonObject)
    {
        try
        {
            // getString throws JSONException on a missing key, which skips every later field in
            // this block.
            tv_insurance_name.setText(jsonObject.getString("insureName"));  //姓名
            tv_insurance_type.setText(jsonObject.getString("insureType"));
            tv_insurance_code.setText(jsonObject.getString("insureCardNo"));
            tv_service_time.setText(jsonObject.getString("expectTimeStr"));
            tv_recognizee_name.setText(jsonObject.getString("linkName"));
            tv_recognizee_phone.setText(jsonObject.getString("linkPhone"));
            tv_request.setText(jsonObject.getString("remark"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 订单信息
     * */
    private void setOrderInfo(JSONObject jsonObject)
    {
        try
        {
            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));   //订单编号
            // priceCent is shown unchanged after the ¥ sign, e.g. "150" becomes "¥150"; both price
            // views get the same text.
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves three views; the switch picks the action by view id.
     */
    @OnClick({R.id.tv_finsih, R.id.tv_recognizee_phone, R.id.ll_remark})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.tv_finsih:
                // Finishing happens only after the operator confirms; the dialog can also be
                // cancelled without sending anything.
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "确认服务已完成吗？", "确定", "取消").setCancelable(true).
                        setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Skips the request when the fragment is no longer attached, since
                                // the callbacks cast getActivity() to show dialogs.
                                if (getActivity() != null)
                                {
                                    submit();
                                }
                                return false;
                            }
                        });
                break;
            case R.id.tv_recognizee_phone:
                // ACTION_DIAL opens the dialer with the number filled in and places no call; the
                // number is whatever linkPhone text orderInsure put in the view.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + tv_recognizee_phone.getText().toString()));
                //启动
                startActivity(phoneIntent);
                break;
            case R.id.ll_remark:
                String tv_remark_text = tv_remark.getText().toString();
                // The editor starts with the current note, all text selected, multiple lines and
                // at most 200 characters; the entered text goes to the activity's editOrderNote,
                // and this fragment does not update tv_remark itself.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息",
                        "确定").setInputText(tv_remark_text).setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true)).
                        setOnOkButtonClickListener(new OnInputDialogButtonClickListener()
                        {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr)
                            {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });

                break;
        }
    }

    private void submit()
    {
        // The request body holds the shared signature and the activity's order id as buyOrderId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("signature", Constants.signature);
        params.put("buyOrderId", mOrderDetailsActivity.mId);

        // enqueue runs the call asynchronously; Retrofit on Android delivers the callback on the
        // main thread, so the dialogs can be shown directly.
        RetofitManager.mRetrofitService.finshOrderInsure(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finshOrderInsure").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed; any other status is just logged by the line above.
                    // Inside the body, code 1000 means success.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("finshOrderInsure").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            // The three events are posted only when the success tip is dismissed,
                            // so listeners refresh detail, list and registration state after the
                            // operator has seen it.
                            TipDialog.show((AppCompatActivity) getActivity(), "服务已完成", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));
                                }
                            });


                        } else {
                            // On a non-1000 code the server's code_msg text is shown as an error
                            // tip.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }

                        // Runs after either outcome of a 200 response, right after the tip is
                        // shown rather than after its dismissal.
                        mOrderDetailsActivity.InitData();
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the body is only logged by message;
                    // no dialog is shown.
                    XLog.tag("finshOrderInsure").i("e:" + e.getMessage());

                }
            }

            // A transport failure leaves the screen unchanged, with no message to the operator.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

}
