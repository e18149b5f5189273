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

import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A family service order whose service is done (state 2 awaiting review, or 3 finished): patient,
 * booked services and order, from the JSON cached on OrderDetailsActivity.instance. The user can
 * dial the patient or edit the order note.
 */
public class FamilyFragmentServiceFinish extends Fragment {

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
    private OrderDetailsActivity mOrderDetailsActivity;

    protected int layout() {
        return R.layout.fragment_family_service_finish;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderComboService(mOrderDetailsActivity.orderComboServiceKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
        return view;
    }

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
     * One line per booked service, last to first: "name *num    ¥price".
     */
    private void orderComboService(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("comboServiceOptionsSet");
            StringBuilder content = new StringBuilder();
            for (int i = array.length() - 1; i >= 0; i--) {
                JSONObject item = array.getJSONObject(i);
                content.append(item.getString("serviceName")).append(" *").append(item.getInt("serviceNum"))
                        .append("    ¥").append(item.getString("comboPriceCent")).append(i == 0 ? "" : "\n");
            }
            tv_conent.setText(content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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

    @OnClick({R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_phone.getText().toString())));
                break;
            case R.id.ll_remark:
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(tv_remark.getText().toString())
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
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
}
