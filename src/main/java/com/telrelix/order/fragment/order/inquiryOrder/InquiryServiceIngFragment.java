/*
 * Shows an order that is in progress and lets the user edit its note, dial the contact phone, or
 * go on to describe the service result. When its view is created, the fragment binds its views and
 * takes the static OrderDetailsActivity.instance. It then fills the text views once from three
 * JSON objects held on that activity: order info, enquiry diagnosis and patient info. It fetches
 * nothing itself, so the activity must have loaded those objects before this view is created. Note
 * edits go back through the activity's editOrderNote.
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
import com.telrelix.order.activity.SubmitInquisyServiceActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 待完成
 */
public class InquiryServiceIngFragment extends Fragment {

    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_contacts_phone)
    TextView tv_contacts_phone;
    @BindView(R.id.tv_conent)
    TextView tv_conent;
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
     * Taken from the static OrderDetailsActivity.instance rather than from getActivity(); all
     * shown data and the note and id callbacks go through this reference.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    /**
     * The Fragment framework re-creates fragments through a public no-argument constructor, so
     * this one must stay.
     */
    public InquiryServiceIngFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_ing_order, container, false);
        // Binding must happen before initData, which writes into the bound TextViews.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // The three fillers do not depend on one another: each catches its own JSONException, so a
        // missing key stops only the later fields of that one object.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderEnquiryDiagnosis(mOrderDetailsActivity.orderEnquiryDiagnosisKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);

    }


    private void setPatientInfo(JSONObject orderPatientInfo) {
        try {
            // The format is name, two spaces, sex, two spaces, age; getInt throws if age is not
            // numeric, and then phone and hospital are skipped too.
            tv_name.setText(orderPatientInfo.getString("patientName") + "  " + orderPatientInfo.getString("sexName") + "  " + orderPatientInfo.getInt("age"));
            tv_phone.setText(orderPatientInfo.getString("phone"));
            // The hospital comes from an activity field, not from the JSON, but it is still set
            // only if both lookups before it succeed.
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void orderEnquiryDiagnosis(JSONObject orderEnquiryDiagnosis) {
        try {
            // Parent department and department, joined by one space.
            tv_abeilungName.setText(orderEnquiryDiagnosis.getString("abteilungParentName") + " " + orderEnquiryDiagnosis.getString("abteilungName"));
            // linkPhone is stored here, and a tap on tv_phone dials this number rather than the
            // patient phone.
            tv_contacts_phone.setText(orderEnquiryDiagnosis.getString("linkPhone"));
            tv_conent.setText(orderEnquiryDiagnosis.getString("serviceInquiry"));
            tv_time.setText(orderEnquiryDiagnosis.getString("serviceTimeStr"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject orderInfo) {
        try {
            tv_service_type.setText(orderInfo.getString("serviceName"));
            tv_produce_time.setText(orderInfo.getString("createTimeStr"));
            tv_order_code.setText(orderInfo.getString("orderNo"));
            // The raw priceCent string is shown unchanged after the ¥ sign, and both price views
            // get the same text.
            tv_price1.setText("¥" + orderInfo.getString("priceCent"));
            tv_price.setText("¥" + orderInfo.getString("priceCent"));
            // This text also pre-fills the note dialog when ll_remark is tapped.
            tv_remark.setText(orderInfo.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A single handler serves three views, with clicks routed in by the binding class; it picks
     * the action by view id.
     */
    @OnClick({R.id.tv_finsih, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remark:
                // The current note is shown fully selected, so typing replaces it; input is capped
                // at 200 characters and may span several lines.
                String orderNote = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定").setInputText(orderNote)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The fragment does not change tv_remark here; the new text is
                                // only handed to the activity's editOrderNote.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.tv_finsih:
                // A prompt comes first, and only its OK button opens the result form;
                // setCancelable(true) lets back or an outside tap dismiss it.
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请填写服务结果描述", "去填写", "取消")
                        .setCancelable(true).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // getActivity() returns null once the fragment is detached, so a late tap
                        // must not build an Intent without a context.
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), SubmitInquisyServiceActivity.class);
                            // The result screen gets the activity's order id as the "id" extra.
                            intent.putExtra("id", mOrderDetailsActivity.mId);
                            startActivity(intent);
                        }
                        return false;
                    }
                });
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call; the number comes from tv_contacts_phone even though tv_phone was
                // tapped.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_contacts_phone.getText().toString())));
                break;
        }
    }

}
