/*
 * Fills an order-detail screen with patient, proxy-registration and order data, and handles the
 * taps on that screen. onCreateView binds the views, then reads the host OrderDetailsActivity
 * through its static instance field and copies values from its three JSON objects into the
 * TextViews. So that activity instance and its keys must be set before this view is created. Taps
 * edit the order note, open the dialer, swap this fragment for ServiceIngFragment, or call
 * finishOrder. finishOrder posts the order id, then either asks the user to add a case description
 * or shows the server's message and makes the activity reload its data.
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

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicIngInfoFragment extends Fragment {


    /**
     * Fields are assigned by ServicIngInfoFragment_ViewBinding during ButterKnife.bind and stay
     * null until onCreateView runs.
     */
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


    @BindView(R.id.ll_registration)
    LinearLayout ll_registration;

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
     * The host is taken from OrderDetailsActivity's static instance rather than getActivity(); the
     * JSON objects, mId, editOrderNote and InitData used below all come from it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_ing_info, container, false);
        // Binding must come before initData, because the three setters write straight into the
        // bound fields.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        // Runs once per view creation, so the screen shows the activity's data as it stands at
        // that moment.
        initData();
        return view;
    }

    private void initData() {
        // Each setter catches its own JSONException. A missing key stops the remaining setText
        // calls of that setter only, and the next setter still runs.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderRegistration(mOrderDetailsActivity.mOrderRegistrationKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    //OrderInfoDto
    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            // This text is also the starting input of the note dialog opened from ll_remark.
            tv_remark.setText(orderInfoKey.getString("orderNote"));
            // Values 0 and 1 show the registration block; any other value, such as 2, hides it.
            // The block's fields are filled in either case.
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

    //患者信息PatientDto
    private void setPatientDto(JSONObject mOrderPatientKey) {
        try {
            tv_expectTimeStr.setText(mOrderPatientKey.getString("expectTimeStr"));
            tv_hospitalName.setText(mOrderPatientKey.getString("hospitalName"));
            // Joins name, sex and age with two spaces. Sex 1 gives 男 and any other value gives 女,
            // so sex 1 with age 30 shows "<name>  男  30".
            tv_patient_name.setText(mOrderPatientKey.getString("patientName") + "  " + (mOrderPatientKey.getInt("sex") == 1 ? "男" : "女") + "  " + mOrderPatientKey.getInt("age"));
            tv_patient_relation.setText(mOrderPatientKey.getString("relationName"));
            tv_patient_phone.setText(mOrderPatientKey.getString("phone"));
            tv_phone.setText(mOrderPatientKey.getString("patientMemberPhone"));
            tv_request.setText(mOrderPatientKey.getString("specialRequirement"));
            // The parent department and the department are joined with one space.
            tv_abeilungName.setText(mOrderPatientKey.getString("abteilungParentName") + " " + mOrderPatientKey.getString("abteilungName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //代挂号信息
    private void setOrderRegistration(JSONObject mOrderRegistrationKey) {
        try {
            tv_hospital_Name.setText(mOrderRegistrationKey.getString("hospitalName"));
            tv_abteilung_Name.setText(mOrderRegistrationKey.getString("abteilungParentName") + " " + mOrderRegistrationKey.getString("abteilungName"));
            tv_patient_TimeStr.setText(mOrderRegistrationKey.getString("patientTimeStr"));
            // Type 1 is labelled 普通号 and any other type 专家号, followed by doctorTypeName, with each
            // part separated by two spaces.
            tv_doctorName.setText(mOrderRegistrationKey.getString("doctorName") + "  " + (mOrderRegistrationKey.getInt("type") == 1 ? "普通号" : "专家号") + "  " + mOrderRegistrationKey.getString("doctorTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id listed here must also get a listener in ServicIngInfoFragment_ViewBinding, which
     * forwards clicks to this method.
     */
    @OnClick({R.id.ll_remark, R.id.tv_phone, R.id.tv_order_info, R.id.tv_finish, R.id.tv_patient_phone})
    public void onViewClicked(View view) {
        Intent dialIntent;
        switch (view.getId()) {
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // The dialog is prefilled with the current remark, which starts fully selected,
                // and allows up to 200 characters over several lines. On OK the text goes to the
                // activity's editOrderNote; this fragment does not change tv_remark itself.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });

                break;
            case R.id.tv_finish:
                finishOrder();
                break;
            case R.id.tv_order_info:
                // Replaces the fl_content container through the activity's static FragmentManager;
                // the commit is carried out asynchronously.
                OrderDetailsActivity.mFragmentManager.beginTransaction().replace(R.id.fl_content, new ServiceIngFragment()).commit();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(dialIntent);
                break;
            case R.id.tv_patient_phone:
                dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(dialIntent);
                break;
        }
    }

    //确认完成
    private void finishOrder() {
        // The request carries the shared signature from Constants and the order id held by the
        // host activity.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("signature", Constants.signature);
        //  buyOrderId 订单id
        hashMap.put("buyOrderId", mOrderDetailsActivity.mId);
        RetofitManager.mRetrofitService.finishOrder(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finishOrder").i("code:" + response.code());
                try {
                    // Only HTTP 200 responses are parsed; any other status is just logged above.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("finishOrder").i("JSONObject:" + jsonObject);
                        int code = jsonObject.getInt("code");
                        // Code 1000 is the only value whose body is examined; any other code just
                        // reloads the activity's data.
                        if (code == 1000) {
                            JSONObject bodyObject = jsonObject.getJSONObject("body");
                            // When a bindKey is present, the order was not finished. Only 13023
                            // shows a prompt, and any other bindKey value shows nothing.
                            if (bodyObject.has("bindKey")) {
                                int bindKey = bodyObject.getInt("bindKey");
                                if (bindKey == 13023) {  //未填写患者的病情描述
                                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请填写用户的病情描述", "去填写")
                                            .setCancelable(true)
                                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                                @Override
                                                public boolean onClick(BaseDialog dialog, View v) {
                                                    // The dialog can outlive the fragment's attachment,
                                                    // so the activity is checked before building the
                                                    // Intent.
                                                    if (getActivity() != null) {
                                                        Intent intent = new Intent(getActivity(), AddCaseReportActivity.class);
                                                        intent.putExtra("id", mOrderDetailsActivity.mId);
                                                        // Passes the order id and type 1 to
                                                        // AddCaseReportActivity.
                                                        intent.putExtra("type", 1);
                                                        startActivity(intent);
                                                    }
                                                    return false;
                                                }
                                            });
                                }
                            } else {
                                // Without a bindKey, body is read as a plain string and shown as a
                                // success tip, then the activity reloads its data.
                                TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                                mOrderDetailsActivity.InitData();
                            }

                        } else {
                            mOrderDetailsActivity.InitData();
                        }
                    }

                } catch (Exception e) {
                    // Parse errors, missing keys and a failed body read all end here and are only
                    // logged, with no dialog.
                    XLog.tag("finishOrder").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport failure, such as no network, and never on an HTTP error
                // status.
                TipDialog.show((AppCompatActivity) getActivity(), "结束服务失败", TipDialog.TYPE.ERROR);
            }
        });
    }

}
