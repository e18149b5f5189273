/*
 * Fills a read-only order details screen from two JSON objects held by the OrderDetailsActivity
 * instance, one for the patient and one for the order. onCreateView binds the views, takes the
 * static activity instance and fills both sections before returning the view, so that activity
 * must already hold the data. A click on either phone number opens the dialer. A click on the
 * remark row opens an input dialog whose result is sent back through the activity's editOrderNote.
 */
package com.telrelix.order.fragment.order;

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
 * 订单详情
 */
public class OrederCancelFragment extends Fragment {

    /**
     * Taken from OrderDetailsActivity.instance at view creation; used both to read the order data
     * and to save an edited remark.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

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
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_cancel, container, false);
        ButterKnife.bind(this, view);
        // Must be assigned before initData, which reads its JSON fields right away.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Fills the patient section first, then order info. Each section catches its own
        // JSONException, so a problem in one does not stop the other.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    /**
     * A missing key stops this method at that key: fields set before it keep their new text, and
     * later fields keep their layout text.
     */
    private void setOrderInfo(JSONObject mOrderinfoKey) {
        try {
            tv_produce_time.setText(mOrderinfoKey.getString("createTimeStr"));
            tv_order_code.setText(mOrderinfoKey.getString("orderNo"));
            String serviceName = mOrderinfoKey.getString("serviceName");
            tv_service_type.setText(serviceName);
            tv_remark.setText(mOrderinfoKey.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds combined strings for the name line and the department line. For example, sex 1 and
     * age 30 give the patient name, two spaces, 男, two spaces, then 30; any sex other than 1 shows
     * 女.
     */
    private void setPatientDto(JSONObject mOrderPatientKey) {
        try {
            tv_expectTimeStr.setText(mOrderPatientKey.getString("expectTimeStr"));
            tv_hospitalName.setText(mOrderPatientKey.getString("hospitalName"));
            String patientName = mOrderPatientKey.getString("patientName");
            int sex = mOrderPatientKey.getInt("sex");
            int age = mOrderPatientKey.getInt("age");
            tv_patient_name.setText(patientName + "  " + (sex == 1 ? "男" : "女") + "  " + age);
            String relationName = mOrderPatientKey.getString("relationName");
            tv_patient_relation.setText(relationName);
            String patientPhone = mOrderPatientKey.getString("phone");
            tv_patient_phone.setText(patientPhone);
            String patientMemberPhone = mOrderPatientKey.getString("patientMemberPhone");
            tv_phone.setText(patientMemberPhone);
            String specialRequirement = mOrderPatientKey.getString("specialRequirement");
            tv_request.setText(specialRequirement);
            String abteilungParentName = mOrderPatientKey.getString("abteilungParentName");
            String abteilungName = mOrderPatientKey.getString("abteilungName");
            // Department is shown as the parent name, one space, then the department name.
            tv_abeilungName.setText(abteilungParentName + " " + abteilungName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the three rows bound for clicks. The dial intents take the number from the text
     * currently shown, so they reflect whatever setPatientDto wrote.
     */
    @OnClick({R.id.tv_patient_phone, R.id.tv_phone,R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_phone:  //患者联系方式
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(phoneIntent);
                break;
            case R.id.tv_phone: //下单联系方式
                Intent memberPhoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(memberPhoneIntent);
                break;
            case R.id.ll_remark:  //订单备注
                String mRemark = tv_remark.getText().toString();
                // The dialog is prefilled with the current remark, selects all of it, and allows
                // up to 200 characters over multiple lines.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(mRemark)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The new note goes to the activity; this listener does not write
                                // it into tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }
    }
}
