/*
 * Shows an order that is waiting for service. Like the payment screen, it reads JSON held by the
 * current OrderDetailsActivity, but it fills three blocks: patient, registration and order. It
 * also counts down the time until the service starts, and the order data's serviceType decides
 * whether the registration block is shown. The countdown timer goes into the activity's shared
 * mTimer and is cancelled in onDestroyView. Clicks dial the two phone numbers, edit the remark
 * through an input dialog, or swap the activity's content area for SubmitRegistrationInfoFragment.
 */
package com.telrelix.order.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.telrelix.order.utils.TimeUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:待服务
 */

public class WaitServiceFragment extends Fragment {
    @BindView(R.id.ll_registration)
    LinearLayout ll_registration;
    @BindView(R.id.tv_to_start)
    TextView tv_to_start;
    @BindView(R.id.tv_hospital_Name)
    TextView tv_hospital_Name;
    @BindView(R.id.tv_abteilung_Name)
    TextView tv_abteilung_Name;
    @BindView(R.id.tv_patient_TimeStr)
    TextView tv_patient_TimeStr;
    @BindView(R.id.tv_doctorName)
    TextView tv_doctorName;
    @BindView(R.id.tv_guardian_name)
    TextView tv_guardian_name;
    @BindView(R.id.tv_guardian_card)
    TextView tv_guardian_card;
    @BindView(R.id.ll_guardian)
    LinearLayout ll_guardian;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_relation)
    TextView tv_patient_relation;
    @BindView(R.id.rl_patient_card)
    RelativeLayout rl_patient_card;
    @BindView(R.id.tv_patient_card)
    TextView tv_patient_card;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    /**
     * Read from the static OrderDetailsActivity.instance in onCreateView; every data method and
     * the timer go through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_service, container, false);
        // Views must be bound before initData writes into them.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // The three blocks are independent; each method catches its own JSONException, so one
        // block failing leaves the others filled.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderRegistration(mOrderDetailsActivity.mOrderRegistrationKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    /**
     * Fills the patient card; a missing key stops the method at that key and leaves later views
     * untouched.
     */
    private void setPatientDto(JSONObject json) {
        try {
            tv_expectTimeStr.setText(json.getString("expectTimeStr"));
            tv_hospitalName.setText(json.getString("hospitalName"));
            tv_patient_name.setText(json.getString("patientName") + "  " + (json.getInt("sex") == 1 ? "男" : "女") + "  " + json.getInt("age"));
            tv_patient_relation.setText(json.getString("relationName"));
            rl_patient_card.setVisibility(View.VISIBLE);
            tv_patient_card.setText(json.getString("identityCardNo"));
            // Guardian details appear only when age is below 18; age 17 shows them, while age 18
            // leaves the block as the layout set it.
            if (json.getInt("age") < 18) {
                ll_guardian.setVisibility(View.VISIBLE);
                tv_guardian_name.setText(json.getString("guardianName"));
                tv_guardian_card.setText(json.getString("guardianIdentityCardNo"));
            }
            tv_patient_phone.setText(json.getString("phone"));
            tv_phone.setText(json.getString("patientMemberPhone"));
            tv_request.setText(json.getString("specialRequirement"));
            tv_abeilungName.setText(json.getString("abteilungParentName") + " " + json.getString("abteilungName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the registration block; the doctor line joins the name, 普通号 for type 1 or 专家号 for any
     * other type, and doctorTypeName, each separated by two spaces.
     */
    private void setOrderRegistration(JSONObject json) {
        try {
            tv_hospital_Name.setText(json.getString("hospitalName"));
            tv_abteilung_Name.setText(json.getString("abteilungParentName") + " " + json.getString("abteilungName"));
            tv_patient_TimeStr.setText(json.getString("patientTimeStr"));
            tv_doctorName.setText(json.getString("doctorName") + "  " + (json.getInt("type") == 1 ? "普通号" : "专家号") + "  " + json.getString("doctorTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject json) {
        try {
            // Seconds until the service starts; this is passed to timeShow before the text fields,
            // so the countdown runs even if a later key is missing.
            long fromServiceStartTimer = json.getLong("fromServiceStartTimer");
            timeShow(fromServiceStartTimer);
            tv_produce_time.setText(json.getString("createTimeStr"));
            tv_order_code.setText(json.getString("orderNo"));
            tv_service_type.setText(json.getString("serviceName"));
            tv_remark.setText(json.getString("orderNote"));
            // serviceType 0 or 1 shows the registration block; any other value, such as 2, hides
            // it with GONE so it takes no space.
            int serviceType = json.getInt("serviceType");
            if (serviceType == 0 || serviceType == 1) {
                ll_registration.setVisibility(View.VISIBLE);
            } else {
                ll_registration.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_set, R.id.tv_patient_phone, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                // replace removes this fragment from fl_content, which destroys its view and so
                // runs onDestroyView, cancelling the countdown; mFragmentManager is a static field
                // of the activity.
                OrderDetailsActivity.mFragmentManager.beginTransaction().replace(R.id.fl_content, new SubmitRegistrationInfoFragment()).commit();
                break;
            case R.id.tv_patient_phone:
                // Opens the dialer prefilled with the shown number; the call is not placed.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_phone:
                Intent memberDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(memberDialIntent);
                break;
            case R.id.ll_remark:
                // Opens an input dialog preloaded with the current remark, fully selected,
                // multi-line and limited to 200 characters; on OK the text is passed to
                // editOrderNote.
                String remark = tv_remark.getText().toString();
                InputInfo inputInfo = new InputInfo();
                inputInfo.setSelectAllText(true);
                inputInfo.setMAX_LENGTH(200);
                inputInfo.setMultipleLines(true);
                InputDialog.show((AppCompatActivity) (getActivity()), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(inputInfo)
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

    /**
     * Counts down the given seconds into tv_to_start, one tick per second; 3600 gives a 3600000 ms
     * timer. Zero starts nothing, so the label keeps its layout text.
     */
    private void timeShow(long seconds) {
        if (seconds == 0) {
            return;
        }
        // Held on the activity so onDestroyView can reach it; a timer already in that field is
        // overwritten here, not cancelled.
        mOrderDetailsActivity.mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_to_start.setText(TimeUtils.formatTimeS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Once the start time is reached, control returns to the activity's InitData.
                mOrderDetailsActivity.InitData();
            }
        };
        mOrderDetailsActivity.mTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity field may hold a timer set by another order fragment; whatever is stored
        // there is cancelled.
        if (mOrderDetailsActivity.mTimer != null) {
            mOrderDetailsActivity.mTimer.cancel();
        }
    }
}
