/*
 * Shows an order that is waiting for payment. It reads patient and order JSON held by the current
 * OrderDetailsActivity, fills the bound views, and runs a per-second countdown of the remaining
 * payment time. View references are filled by ButterKnife.bind before any data is written. The
 * countdown timer is stored on the activity's mTimer field, where onDestroyView cancels it. Taps
 * on either phone number open the dialer, and a tap on the remark row opens an input dialog whose
 * result goes to the activity's editOrderNote.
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

import com.elvishew.xlog.XLog;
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
 * @describe:待付款
 */

public class WaitPlayFragment extends Fragment {
    /**
     * The views below are assigned by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.ll_guardian)
    LinearLayout ll_guardian;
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
    @BindView(R.id.tv_guardian_name)
    TextView tv_guardian_name;
    @BindView(R.id.tv_guardian_card)
    TextView tv_guardian_card;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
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
    /**
     * Taken from the static OrderDetailsActivity.instance rather than getActivity(); the fragment
     * reads its JSON fields and keeps the countdown timer in its mTimer.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_play, container, false);
        // Binding must come before initData, because every setter there writes into the bound
        // views.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Patient data is filled first, then order data; each call catches its own exceptions, so
        // a failure in one does not stop the other.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    private void setOrderInfo(JSONObject json) {
        try {
            // paySurplusTimer is read as whole seconds; timeShow multiplies it by 1000 for
            // CountDownTimer.
            long paySurplusTimer = json.getLong("paySurplusTimer");
            XLog.tag("paySurplusTimer").i("paySurplusTimer:" + paySurplusTimer);
            // The timer starts before the text fields are filled, so a key missing further down
            // still leaves the countdown running.
            timeShow(paySurplusTimer);
            tv_produce_time.setText(json.getString("createTimeStr"));
            tv_order_code.setText(json.getString("orderNo"));
            tv_service_type.setText(json.getString("serviceName"));
            tv_remark.setText(json.getString("orderNote"));
        } catch (Exception e) {
        }

    }

    /**
     * Fills the patient card from the activity's patient JSON; a missing key throws JSONException,
     * which ends the method at that key and leaves later views with their layout text.
     */
    private void setPatientDto(JSONObject json) {
        try {
            tv_expectTimeStr.setText(json.getString("expectTimeStr"));
            tv_hospitalName.setText(json.getString("hospitalName"));
            // Joins name, sex and age with two spaces: sex 1 shows 男 and any other value 女, so
            // patientName A, sex 2, age 30 gives "A  女  30".
            tv_patient_name.setText(json.getString("patientName") + "  " + (json.getInt("sex") == 1 ? "男" : "女") + "  " + json.getInt("age"));
            tv_patient_relation.setText(json.getString("relationName"));
            rl_patient_card.setVisibility(View.VISIBLE);
            tv_patient_card.setText(json.getString("identityCardNo"));
            // The guardian block is made visible only for ages under 18; age 17 shows it, while
            // age 18 leaves it at its layout visibility.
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
     * Counts down from the given number of seconds, ticking once per second; 90 gives a 90000 ms
     * timer whose first tick reports close to 90000 ms remaining. Zero starts no timer, so
     * tv_pay_time keeps its layout text.
     */
    private void timeShow(long seconds) {
        if (seconds == 0) {
            return;
        }
        // Stored on the activity so onDestroyView can cancel it; a timer already in that field is
        // overwritten here, not cancelled.
        mOrderDetailsActivity.mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_pay_time.setText(TimeUtils.formatTimeS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the payment window runs out, control goes back to the activity's InitData.
                mOrderDetailsActivity.InitData();
            }
        };
        mOrderDetailsActivity.mTimer.start();
    }

    /**
     * The view binding wires each listed view to this method; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tv_patient_phone, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_phone:
                Intent memberDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(memberDialIntent);
                break;
            case R.id.ll_remark:
                // The dialog starts from the current remark text, fully selected, multi-line and
                // capped at 200 characters.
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
                                // The entered text is handed to the activity's editOrderNote.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }

                        });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mTimer lives on the activity and is shared with other order fragments, so this cancels
        // whichever timer was stored there last.
        if (mOrderDetailsActivity.mTimer != null) {
            mOrderDetailsActivity.mTimer.cancel();
        }
    }
}
