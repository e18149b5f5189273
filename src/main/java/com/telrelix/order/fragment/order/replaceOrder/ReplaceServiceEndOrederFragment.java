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

import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An errand order whose service has ended (state 2, awaiting the patient's review): the order,
 * the errand with the submitted result, and the contact. The remark can be edited, and tapping
 * the contact phone opens the dialer.
 */
public class ReplaceServiceEndOrederFragment extends Fragment {

    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.tv_contacts_phone)
    TextView tv_contacts_phone;
    @BindView(R.id.tv_service)
    TextView tv_service;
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

    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_replace_service_end_order, container, false);
        ButterKnife.bind(this, root);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderErrandService(mOrderDetailsActivity.orderErrandServiceKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
        return root;
    }

    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            tv_patient_name.setText(orderPatientInfoKey.getString("patientName") + "  " + orderPatientInfoKey.getString("sexName") + "  " + orderPatientInfoKey.getInt("age"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void orderErrandService(JSONObject orderErrandServiceKey) {
        try {
            tv_expectTimeStr.setText(orderErrandServiceKey.getString("expectTimeStr"));
            tv_request.setText(orderErrandServiceKey.getString("handItem"));
            tv_contacts_name.setText(orderErrandServiceKey.getString("linkName"));
            tv_contacts_phone.setText(orderErrandServiceKey.getString("linkPhone"));
            tv_service.setText(orderErrandServiceKey.getString("transactHandItem"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            tv_price1.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_remark.setText(orderInfoKey.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_contacts_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contacts_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_contacts_phone.getText().toString())));
                break;
            case R.id.ll_remark:
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(tv_remark.getText().toString())
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }
    }
}
