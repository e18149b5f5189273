/*
 * Shows a read-only summary of one insurance-service order inside OrderDetailsActivity, using the
 * fragment_insurance_cancel_order layout, and fills its text views from three JSONObjects and a
 * hospital name that the activity holds as fields. onCreateView binds the views, gets the activity
 * through its static instance, and then initData fills the order, insurance and patient sections
 * in that order. Tapping the contact phone opens the dialer. Tapping the remark row opens an
 * editor whose result goes back to the activity's editOrderNote.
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

import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceCancelOrederFragment extends Fragment {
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
     * Taken from the static OrderDetailsActivity.instance rather than from getActivity(). That
     * field, and the JSON fields read in initData, must be set before this view is created;
     * otherwise the first read throws a NullPointerException.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_cancel_order, container, false);
        // Binding must come before initData, because every setter below writes to a view field
        // that stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Each section catches its own JSONException, so a missing key in one object stops only
        // that section and the other two are still filled.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderInsure(mOrderDetailsActivity.orderInsureKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);

    }

    /**
     * Builds one line from name, sex and age separated by two spaces: patientName A, sexName F and
     * age 30 give "A  F  30". The hospital name comes from the activity, not the JSON, and is
     * skipped if any of the three keys is absent.
     */
    private void setPatientInfo(JSONObject object) {
        try {
            tv_patient_name.setText(object.getString("patientName")+"  "+object.getString("sexName")+"  "+object.getInt("age"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the insurance and contact views in key order, and getString throws on the first absent
     * key. If insureType were missing, only tv_insurance_name would be set and the rest would keep
     * their layout text.
     */
    private void orderInsure(JSONObject object) {
        try {
            tv_insurance_name.setText(object.getString("insureName"));
            tv_insurance_type.setText(object.getString("insureType"));
            tv_insurance_code.setText(object.getString("insureCardNo"));
            tv_service_time.setText(object.getString("expectTimeStr"));
            tv_recognizee_name.setText(object.getString("linkName"));
            tv_recognizee_phone.setText(object.getString("linkPhone"));
            tv_request.setText(object.getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * priceCent is put unchanged after the ¥ sign in both price views; getString turns a numeric
     * value into text, so 1500 shows as ¥1500.
     */
    private void setOrderInfo(JSONObject object) {
        try {
            tv_service_type.setText(object.getString("serviceName"));
            tv_produce_time.setText(object.getString("createTimeStr"));
            tv_order_code.setText(object.getString("orderNo"));
            tv_price1.setText("¥" + object.getString("priceCent"));
            tv_price.setText("¥" + object.getString("priceCent"));
            tv_remark.setText(object.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids are wired up by the binding class; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_recognizee_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recognizee_phone:
                // ACTION_DIAL only opens the dialer with the shown number filled in, and the user
                // still has to place the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_recognizee_phone.getText().toString()));
                startActivity(intent);
                break;
            case R.id.ll_remark:
                // The current note prefills the dialog with all of it selected, input capped at
                // 200 characters and allowed to span several lines.
                String beizhu = tv_remark.getText().toString();
                // The three string literals are the dialog's title, its hint and the label of its
                // confirm button.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注",
                        "请输入备注信息", "确定").setInputText(beizhu)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Hands the edited text to the activity; this method does not
                                // change tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                    break;
        }

    }
}
