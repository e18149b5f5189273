/*
 * Shows an order waiting to be taken and lets the user accept it, edit its note or dial the
 * patient phone. Like the in-progress screen, it fills its views once from the three JSON objects
 * on OrderDetailsActivity.instance when its view is created, so the activity must load them first.
 * Accepting sends the signature and the order id to the receiveOrder endpoint. The reply is shown
 * as a tip, and the activity and other screens are told to refresh through InitData and EventBus
 * UpdateOrderStatus events.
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

/***
 *
 * 待接单
 */
public class InquiryWaitOrederFragment extends Fragment {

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
     * The static OrderDetailsActivity.instance, read once when the view is created; the order JSON
     * and the note callback go through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    /**
     * The Fragment framework needs a public no-argument constructor to re-create the fragment.
     */
    public InquiryWaitOrederFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout has no contact-phone view, so this screen shows the patient phone only.
        View view = inflater.inflate(R.layout.fragment_inquiry_wait_order, container, false);
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Each filler catches its own JSONException, so a missing key stops only the later fields
        // of that object.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderEnquiryDiagnosis(mOrderDetailsActivity.orderEnquiryDiagnosisKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }


    private void setPatientInfo(JSONObject orderPatientInfo) {
        try {
            // The format is name, two spaces, sex, two spaces, age; a non-numeric age throws, and
            // then phone and hospital are skipped too.
            tv_name.setText(orderPatientInfo.getString("patientName") + "  " + orderPatientInfo.getString("sexName") + "  " + orderPatientInfo.getInt("age"));
            tv_phone.setText(orderPatientInfo.getString("phone"));
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void orderEnquiryDiagnosis(JSONObject orderEnquiryDiagnosis) {
        try {
            // Unlike the in-progress screen, linkPhone is not read here; only the department,
            // content and time are shown.
            tv_abeilungName.setText(orderEnquiryDiagnosis.getString("abteilungParentName") + " " + orderEnquiryDiagnosis.getString("abteilungName"));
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
            // The raw priceCent string is shown after the ¥ sign, and both price views get the
            // same text.
            tv_price1.setText("¥" + orderInfo.getString("priceCent"));
            tv_price.setText("¥" + orderInfo.getString("priceCent"));
            tv_remark.setText(orderInfo.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * tv_order, the accept button, takes the place of the in-progress screen's finish button; the
     * handler picks the action by view id.
     */
    @OnClick({R.id.tv_order, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remark:
                String orderNote = tv_remark.getText().toString();
                // The current note is shown fully selected, so typing replaces it; input is capped
                // at 200 characters and may span several lines.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定").setInputText(orderNote)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // tv_remark is not changed here; the text is only passed to the
                                // activity's editOrderNote.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.tv_order:
                // The order id is read from the static instance at click time, not from
                // mOrderDetailsActivity.
                receiveOrder(OrderDetailsActivity.instance.mId);
                break;
            case R.id.tv_phone:
                // The number dialed here is the patient phone shown in tv_phone; ACTION_DIAL only
                // fills in the dialer and places no call.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_phone.getText().toString())));
                break;
        }
    }


    //接单
    private void receiveOrder(int id) {
        // A raw HashMap lets the String signature and the int id share one map; the keys are the
        // request field names.
        HashMap params = new HashMap<>();
        params.put("signature", Constants.signature);
        params.put("buyOrderId", id);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers onResponse
        // and onFailure on the main thread, which the dialog and activity calls below need.
        RetofitManager.mRetrofitService.receiveOrder(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; any other status shows no tip and triggers no
                    // reload.
                    if (response.code() == 200) {
                        // string() reads and closes the body stream, so it can be read only once;
                        // the text must be JSON with code and body fields.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Code 1000 means the order was accepted: the success tip shows the body
                        // text and Order_list_updates is posted. The else has no braces, so only
                        // the error tip depends on the code. The reload and the
                        // order_assign_success post run for every 200 reply.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));

                        } else
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        //加载数据
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    // A null body, bad JSON or a missing key ends up here and is only logged, so
                    // the user sees no tip.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show a fixed error tip, and nothing is reloaded
                // or posted.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }


}
