/*
 * Shows the details of one order, filling patient, registration and order sections from three JSON
 * objects held by the OrderDetailsActivity reached through its static instance field. onCreateView
 * inflates the layout, binds the views and then calls initData, so the view fields are usable only
 * after binding. Taps go to onViewClicked, which opens the case report screen, opens the phone
 * dialer for either number, or opens an input dialog. The text confirmed in that dialog is passed
 * to the activity's editOrderNote.
 */
package com.telrelix.order.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicFinishFragment extends Fragment {
    /**
     * Container of the registration section; setOrderInfo shows or hides it according to
     * serviceType.
     */
    @BindView(R.id.ll_registration)
    LinearLayout ll_registration;

    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_relation)
    TextView tv_patient_relation;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_hospital_Name)
    TextView tv_hospital_Name;
    @BindView(R.id.tv_abteilung_Name)
    TextView tv_abteilung_Name;
    @BindView(R.id.tv_patient_TimeStr)
    TextView tv_patient_TimeStr;
    @BindView(R.id.tv_doctorName)
    TextView tv_doctorName;

    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;

    /**
     * Source of the JSON data, the order id and the note-editing call. It is taken from
     * OrderDetailsActivity.instance when the view is created, not from getActivity().
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    public ServicFinishFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_finish, container, false);
        // Binding must come before initData, because every @BindView field stays null until
        // ButterKnife.bind assigns it from the inflated view.
        ButterKnife.bind(this,view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // The three setters are independent: a JSONException in one is caught inside it, so the
        // other sections still get filled.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderRegistration(mOrderDetailsActivity.mOrderRegistrationKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    /**
     * getString and getInt throw on a missing key, so a missing field stops filling at that point
     * and the remaining views keep the text the layout gave them.
     */
    private void setOrderInfo(JSONObject mOrderInfoKey) {
        try {
            tv_produce_time.setText(mOrderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(mOrderInfoKey.getString("orderNo"));
            tv_service_type.setText(mOrderInfoKey.getString("serviceName"));
            tv_remark.setText(mOrderInfoKey.getString("orderNote"));
            // Only serviceType 0 or 1 shows the registration section; for example, 1 makes it
            // VISIBLE and 3 makes it GONE. If any earlier key is missing, the visibility is never
            // set and stays as the layout defines it.
            int serviceType = mOrderInfoKey.getInt("serviceType");
            if (serviceType == 0 || serviceType == 1){
                ll_registration.setVisibility(View.VISIBLE);
            }else {
                ll_registration.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setPatientDto(JSONObject mOrderPatientKey) {
        try {
            tv_expectTimeStr.setText(mOrderPatientKey.getString("expectTimeStr"));
            tv_hospitalName.setText(mOrderPatientKey.getString("hospitalName"));
            // Joins name, a sex label and age with two spaces each. sex 1 picks the first label
            // and any other value picks the second, so name A, sex 2 and age 30 yield A, the
            // second label, then 30.
            tv_patient_name.setText(mOrderPatientKey.getString("patientName") + "  " + (mOrderPatientKey.getInt("sex") == 1 ? "男" : "女") + "  " + mOrderPatientKey.getInt("age"));
            tv_patient_relation.setText(mOrderPatientKey.getString("relationName"));
            tv_patient_phone.setText(mOrderPatientKey.getString("phone"));
            tv_phone.setText(mOrderPatientKey.getString("patientMemberPhone"));
            tv_request.setText(mOrderPatientKey.getString("specialRequirement"));
            // The department text is the parent name, a single space, then the name.
            tv_abeilungName.setText(mOrderPatientKey.getString("abteilungParentName") + " " + mOrderPatientKey.getString("abteilungName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setOrderRegistration(JSONObject mOrderRegistrationKey) {
        try {
            tv_hospital_Name.setText(mOrderRegistrationKey.getString("hospitalName"));
            tv_abteilung_Name.setText(mOrderRegistrationKey.getString("abteilungParentName")+" "+mOrderRegistrationKey.getString("abteilungName"));
            tv_patient_TimeStr.setText(mOrderRegistrationKey.getString("patientTimeStr"));
            // Doctor line: the name, a label for type (1 selects the first label, any other value
            // the second), then doctorTypeName, joined by two spaces.
            tv_doctorName.setText(mOrderRegistrationKey.getString("doctorName")+"  "+(mOrderRegistrationKey.getInt("type") == 1 ? "普通号" : "专家号")+"  "+mOrderRegistrationKey.getString("doctorTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves all four clickable views; the binding routes each of their clicks here,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_describe, R.id.tv_patient_phone, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_describe:
                Intent intent = new Intent(getActivity(), AddCaseReportActivity.class);
                // Passes the order id taken from the activity, plus a fixed type of 2, as intent
                // extras.
                intent.putExtra("id", mOrderDetailsActivity.mId);
                intent.putExtra("type", 2);
                startActivity(intent);

                break;
            case R.id.tv_patient_phone:

//				拨打病人的电话
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + tv_patient_phone.getText().toString()));
                // The number is whatever text the view currently shows, as set by setPatientDto.
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_phone:
//				联系人的电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + tv_phone.getText().toString()));
                // Same as above, but for the contact number shown in tv_phone.
                getActivity().startActivity(dialIntent);
                break;
            case R.id.ll_remark:
                // The current remark seeds the dialog and is fully selected, so typing replaces
                // it. Input is capped at 200 characters and may span several lines.
                String info = tv_remark.getText().toString();
                InputDialog remarkDialog = InputDialog.show((AppCompatActivity) getActivity(), "订单备注",
                        "请输入备注信息", "确定");
                remarkDialog.setInputText(info)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The confirmed text goes to the activity's editOrderNote; this
                                // handler does not update tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }
    }
}
