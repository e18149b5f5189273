/*
 * Shows the details of a family insurance order waiting to be accepted and lets the operator
 * accept it. onCreateView inflates the layout, binds the views, takes
 * OrderDetailsActivity.instance and fills the order, insurance escort and patient sections from
 * JSON objects that activity already holds. Clicks accept the order, open the dialer for the
 * contact number, or open a note editor whose text goes back to the activity. Accepting sends
 * receiveOrder with the activity's order id; a 200 response shows the server's message, then calls
 * the activity's InitData and posts an order_assign_success event.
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
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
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
 * 家人保险待接单详情
 * */

public class InsuranceWaitOrederFragment extends Fragment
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
     * Set from the static activity instance; its JSON fields, mHospitalName and mId must be filled
     * before this fragment's view is created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_insurance_wait_order, container,false);
        // Must run before initData, whose setters write to the bound fields.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;

        initData();
        return view;
    }

    private void initData()
    {
        // Each section catches its own JSONException, so a bad key stops only that section,
        // leaving earlier fields set.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderInsure(mOrderDetailsActivity.orderInsureKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject jsonObject)
    {
        try {
            // Two spaces separate the parts, e.g. "A", "male", 70 gives "A  male  70"; a missing
            // or non-numeric age throws.
            tv_patient_name.setText(jsonObject.getString("patientName") + "  " + jsonObject.getString("sexName") + "  " + jsonObject.getInt("age"));
            // Hospital name is read from the activity, and is set only when the patient fields
            // above parsed.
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
            // A missing key throws here and leaves every later insurance field unset.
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
            // priceCent is displayed as received with a ¥ prefix, e.g. "150" shows "¥150", in both
            // price views.
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_order, R.id.tv_recognizee_phone, R.id.ll_remark})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.tv_order:
                // Reads the id from the static instance at click time instead of the cached field;
                // both are the same object while the instance is unchanged.
                receiveOrder(OrderDetailsActivity.instance.mId);

                break;
            case R.id.tv_recognizee_phone:
                // ACTION_DIAL only opens the dialer with the shown contact number; no call is
                // placed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + tv_recognizee_phone.getText().toString()));
                //启动
                startActivity(phoneIntent);
                break;
            case R.id.ll_remark:
                String tv_remark_text = tv_remark.getText().toString();
                // Prefills the current note, selects all, allows 200 characters on multiple lines;
                // OK passes the text to editOrderNote without changing tv_remark here.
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

    private void receiveOrder(int orderId)
    {
        // Sends the shared signature and the order id as buyOrderId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("signature", Constants.signature);
        params.put("buyOrderId", orderId);

        RetofitManager.mRetrofitService.receiveOrder(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; other statuses fall through with nothing shown or
                    // logged.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);

                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            // The server's body string is the tip text on both success and error;
                            // code 1000 means success.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            // The list update event is posted only on success.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // Runs for both success and error codes once the fields above parsed, and
                        // also posts order_assign_success in either case.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    // Parsing or reading errors are only logged; the operator sees no tip.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows an error tip instead, unlike a non-200 status, which
                // shows nothing.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }


}
