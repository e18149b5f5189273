/*
 * Fills an order detail screen from JSON objects that OrderDetailsActivity already holds: order
 * data, service details and patient data. Each is written into ButterKnife-bound TextViews when
 * the view is created. The fragment reaches the activity through its static instance, so that
 * instance and its JSON fields must be set before this view exists. Tapping the phone number opens
 * the dialer, and tapping the remark row opens an input dialog whose text is handed to the
 * activity's editOrderNote.
 */
package com.telrelix.order.fragment.order.inquiryOrder;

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
 * 已服务完成
 */
public class InquiryServiceFinishOrederFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView through the matching ViewBinding, and null before
     * that call.
     */
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_conent)
    TextView tv_conent;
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
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Taken from the activity's static instance. All displayed data and the note saving go through
     * it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView =
                inflater.inflate(R.layout.fragment_inquiry_finish_order, container, false);
        // Must run before initData, which writes straight into these bound views.
        ButterKnife.bind(this, contentView);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return contentView;
    }

    /**
     * No network call is made here. Each section catches its own JSONException, so a missing key
     * cuts short only that section.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderEnquiryDiagnosis(mOrderDetailsActivity.orderEnquiryDiagnosisKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }
    /**
     * 患者信息
     */
    private void setPatientInfo(JSONObject orderPatientInfo) {
        try {
            // Three values are joined with two spaces, so patientName A, sexName F and age 30 give
            // A  F  30. If phone is missing, the name stays set but phone and hospital are
            // skipped.
            tv_name.setText(orderPatientInfo.getString("patientName") + "  " + orderPatientInfo.getString("sexName")
                    + "  " + orderPatientInfo.getInt("age"));
            tv_phone.setText(orderPatientInfo.getString("phone"));
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 服务内容：科室、时间、内容
     */
    private void orderEnquiryDiagnosis(JSONObject orderEnquiryDiagnosis) {
        try {
            tv_abeilungName.setText(orderEnquiryDiagnosis.getString("abteilungParentName") + " " + orderEnquiryDiagnosis.getString("abteilungName"));
            tv_conent.setText(orderEnquiryDiagnosis.getString("serviceInquiry"));
            tv_time.setText(orderEnquiryDiagnosis.getString("serviceTimeStr"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单信息
     */
    private void setOrderInfo(JSONObject jsonObject) {
        try {
            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));
            // Both price views show the priceCent string as received, prefixed with ¥.
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Both ids must appear here and in the switch, so a new clickable view needs an entry in each.
     */
    @OnClick({ R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the shown number filled in and does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString())));
                break;
            case R.id.ll_remark:
                // The dialog opens on the current note, fully selected so typing replaces it, and
                // is limited to 200 characters over several lines.
                final String remark = tv_remark.getText().toString();
                InputDialog.show(((AppCompatActivity) getActivity()), "订单备注",
                        "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()

                                .setSelectAllText(true)
                                .setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Saving is left to the activity; this handler does not write the
                                // new text into tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            default:
                break;
        }
    }
}
