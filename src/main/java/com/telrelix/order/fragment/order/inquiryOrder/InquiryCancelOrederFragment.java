/*
 * Shows an order's details from JSON objects that OrderDetailsActivity already holds. Order data,
 * service details and patient data are written into ButterKnife-bound TextViews when the view is
 * created, read through the activity's static instance, which must be filled first. Taps on the
 * phone number open the dialer, and taps on the remark row open an input dialog whose text goes to
 * the activity's editOrderNote. receiveOrder posts an accept request for an order id and shows the
 * server's message in a tip dialog. It then asks the activity to reload and posts order-status
 * events over EventBus.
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

/**
 * 已取消订单
 */

public class InquiryCancelOrederFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView through the matching ViewBinding, and null
     * before that call.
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
     * Cached from the activity's static instance in onCreateView. Every value shown and the note
     * saving go through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView =
                inflater.inflate(R.layout.fragment_inquiry_cancel_order, container, false);
        // Binding must come before initData, which writes straight into the bound views.
        ButterKnife.bind(this, contentView);
        // A null instance, or one whose JSON fields are not loaded yet, makes initData fail, so
        // the activity must be set up before this view is created.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return contentView;
    }

    /**
     * No request is made here. Each section catches its own JSONException, so a missing key cuts
     * short only that section.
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
            // Values are joined with two spaces: patientName A, sexName F and age 30 give A  F
            // 30. Without a phone key the name is still set, but phone and hospital are skipped.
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
    @OnClick({   R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL fills in the shown number in the dialer without placing the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString())));
                break;
            case R.id.ll_remark:
                // The dialog opens on the current note, fully selected so typing replaces it, and
                // is capped at 200 characters over several lines.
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
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            default:
                break;
        }
    }
    /**
     * 接受订单
     * @param buyOrderId
     */
    private void receiveOrder(int buyOrderId){
        // The body carries the shared signature and the order id. The call is enqueued, so results
        // arrive later in the callbacks and the method returns at once.
        HashMap<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", buyOrderId);
        RetofitManager.mRetrofitService.receiveOrder(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any status other than 200 is ignored, with no dialog, refresh or event.
                    if(response.code() == 200) {
                        // A body read error, bad JSON or a missing code or body key goes to the
                        // catch below and is only logged.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:"+jsonObject);
                        // On success, Order_list_updates is posted before the refresh below.
                        if (jsonObject.getInt("code") == 1000){
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);

                            //发送通知修改订单状态
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));

                        }else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // Reached for code 1000 and every other code alike, after the tip dialog,
                        // so the activity reloads either way.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                }catch (Exception e){
                    XLog.tag("receiveOrder").i("e:"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called for transport failures such as a lost connection; HTTP error responses go
                // to onResponse instead.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
