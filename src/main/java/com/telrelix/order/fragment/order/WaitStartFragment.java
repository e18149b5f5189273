/*
 * Shows one order that is waiting to be started and lets the user act on it. When its view is
 * created, it binds the layout fields and then fills three groups of views from JSON objects held
 * by the current OrderDetailsActivity instance: patient details, hospital registration details and
 * general order info. Clicks can open the phone dialer, swap in a registration form, or edit the
 * order note through an input dialog. A click can also send a start-service request, whose result
 * is shown in a tip dialog, posted on the EventBus on success, and followed by a reload of the
 * host's data. The host's static instance and its JSON objects must be set before this view is
 * created.
 */
package com.telrelix.order.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class WaitStartFragment extends Fragment {
    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_patient_relation)
    TextView tv_patient_relation;
    @BindView(R.id.ll_guardian)
    LinearLayout ll_guardian;
    @BindView(R.id.rl_patient_card)
    RelativeLayout rl_patient_card;
    @BindView(R.id.tv_patient_card)
    TextView tv_patient_card;
    @BindView(R.id.tv_guardian_name)
    TextView tv_guardian_name;
    @BindView(R.id.tv_guardian_card)
    TextView tv_guardian_card;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_registration)
    LinearLayout ll_registration;
    @BindView(R.id.tv_hospital_Name)
    TextView tv_hospital_Name;
    @BindView(R.id.tv_patient_TimeStr)
    TextView tv_patient_TimeStr;
    @BindView(R.id.tv_abteilung_Name)
    TextView tv_abteilung_Name;
    @BindView(R.id.tv_doctorName)
    TextView tv_doctorName;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;

    /**
     * Host activity taken from its static instance in onCreateView; it supplies the order JSON,
     * the order id, and the note-edit and reload operations, and it stays null until the view is
     * created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_start_service, container, false);
        // Binding must come before initData, because the setters write into the @BindView fields,
        // which stay null until bind fills them.
        ButterKnife.bind(this,view);
        mOrderDetailsActivity=OrderDetailsActivity.instance;
        initData();

        return view;
    }

    /**
     * The three setters are independent: each catches its own JSONException, so a missing key in
     * one object stops filling only that object's group of views.
     */
    private void initData() {
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderRegistration(mOrderDetailsActivity.mOrderRegistrationKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    /**
     * Fills the patient section. getString and getInt throw JSONException for a missing key, and
     * every view after the failing line then keeps its previous text. Example: patientName "P",
     * sex 2, age 30 gives "P  女  30", since sex 1 maps to 男 and every other value to 女.
     */
    private void setPatientDto(JSONObject orderPatientKey) {
        try {
            tv_expectTimeStr.setText(orderPatientKey.getString("expectTimeStr"));
            tv_hospitalName.setText(orderPatientKey.getString("hospitalName"));
            tv_patient_relation.setText(orderPatientKey.getString("relationName"));
            tv_patient_name.setText(orderPatientKey.getString("patientName")+"  "+(orderPatientKey.getInt("sex")==1?"男":"女")+"  "+orderPatientKey.getInt("age"));
            rl_patient_card.setVisibility(View.VISIBLE);
            tv_patient_card.setText(orderPatientKey.getString("identityCardNo"));
            // The guardian block is made visible only for age under 18; for older patients its
            // visibility is not touched here, so it keeps whatever it already had.
            if (orderPatientKey.getInt("age")<18){
                ll_guardian.setVisibility(View.VISIBLE);
                tv_guardian_name.setText(orderPatientKey.getString("guardianName"));
                tv_guardian_card.setText(orderPatientKey.getString("guardianIdentityCardNo"));
            }
            tv_patient_phone.setText(orderPatientKey.getString("phone"));
            tv_phone.setText(orderPatientKey.getString("patientMemberPhone"));
            tv_request.setText(orderPatientKey.getString("specialRequirement"));
            // The department line is the parent department name, one space, then the department
            // name.
            tv_abeilungName.setText(orderPatientKey.getString("abteilungParentName") + " " + orderPatientKey.getString("abteilungName"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the registration section. The doctor line joins doctorName, then 普通号 for type 1 or 专家号
     * for any other type, then doctorTypeName, separated by two spaces.
     */
    private void setOrderRegistration(JSONObject orderRegistrationKey){

        try {
            tv_hospital_Name.setText(orderRegistrationKey.getString("hospitalName"));
            tv_abteilung_Name.setText(orderRegistrationKey.getString("abteilungParentName") + " " + orderRegistrationKey.getString("abteilungName"));
            tv_patient_TimeStr.setText(orderRegistrationKey.getString("patientTimeStr"));
            tv_doctorName.setText(orderRegistrationKey.getString("doctorName")+"  "+(orderRegistrationKey.getInt("type")==1?"普通号":"专家号")+"  "+orderRegistrationKey.getString("doctorTypeName") );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setOrderInfo(JSONObject orderInfoKey){
        try {
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            tv_remark.setText(orderInfoKey.getString("orderNote"));
            // Only serviceType 0 and 1 show the registration block, and every other value hides
            // it. If serviceType or an earlier key is missing, the exception skips this step and
            // the block keeps its current visibility.
            int serviceType = orderInfoKey.getInt("serviceType");
            if (serviceType == 0 || serviceType == 1) {
                ll_registration.setVisibility(View.VISIBLE);
            } else {
                ll_registration.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_patient_phone, R.id.tv_phone, R.id.tv_set, R.id.tv_start_service,R.id.ll_remark})
    public void onViewClicked(View view) {
        // All five click targets share this handler and are told apart by view id; the two dial
        // cases read the number from the text on screen, so they dial whatever setPatientDto wrote
        // there.
        switch (view.getId()) {
            case R.id.tv_patient_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_phone:
                Intent memberDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(memberDialIntent);
                break;
            case R.id.tv_set:
                // Replaces the content of the host's fl_content container with a new
                // SubmitRegistrationInfoFragment through the activity's static fragment manager;
                // no back-stack entry is added.
                OrderDetailsActivity.mFragmentManager.beginTransaction().replace(R.id.fl_content,new SubmitRegistrationInfoFragment()).commit();
                break;
                case R.id.ll_remark:
                // 备注信息
                String orderNote = tv_remark.getText().toString();
                // The dialog opens with the current remark filled in and fully selected, allows
                // multiple lines and at most 200 characters. The text confirmed with the OK button
                // is passed to the host's editOrderNote; tv_remark itself is not updated here.
                InputDialog.show((AppCompatActivity) getActivity(),
                        "订单备注", "请输入备注信息", "确定")
                        .setInputText(orderNote).setInputInfo(new InputInfo()
                                .setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        mOrderDetailsActivity.editOrderNote(inputStr);
                        return false;
                    }
                });
                    break;
            case R.id.tv_start_service:
                startOrderSevice();
                break;

        }
    }

    /**
     * Sends the start request with the shared signature and the host's order id as buyOrderId;
     * Retrofit runs the call in the background and delivers the callbacks below on the main
     * thread.
     */
    private void startOrderSevice() {
        HashMap map=new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", mOrderDetailsActivity.mId);
        RetofitManager.mRetrofitService.startOrderSevice(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("startOrderSevice").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed; any other status is only logged, with no dialog and
                    // no reload.
                    if (response.code() == 200) {
                        // The response body can be read only once, so the string is kept and
                        // reused for logging and parsing.
                        String result = response.body().string();
                        XLog.tag("startOrderSevice").i("result:" + result);
                        JSONObject object = new JSONObject(result);
                        XLog.tag("startOrderSevice").i("body:" + object);

                        // 1000 is the only code treated as success. It shows the body text and
                        // posts Order_list_updates on the default EventBus. Any other code
                        // shows code_msg instead.
                        if (object.getInt("code")==1000){
                            TipDialog.show((AppCompatActivity) getActivity(), object.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        }else {
                            TipDialog.show((AppCompatActivity) getActivity(),object.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                        // The reload runs after both success and a business error, so the host
                        // shows the server's current state; a parse error or missing key before
                        // this line skips it.
                        mOrderDetailsActivity.InitData();
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing, such as non-JSON text or a missing
                    // code, body or code_msg key, is only logged, and the user sees no dialog.
                    XLog.tag("startOrderSevice").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called for transport failures such as no connection; HTTP error statuses go to
                // onResponse instead.
                TipDialog.show((AppCompatActivity) getActivity(), "开始服务失败", TipDialog.TYPE.ERROR);
            }
        });

    }

}
