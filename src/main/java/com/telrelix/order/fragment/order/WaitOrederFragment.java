/*
 * Shows the details of an order awaiting acceptance and lets the user accept it. On view creation
 * it binds its views with ButterKnife, takes the current OrderDetailsActivity from that class's
 * static instance field, and fills the patient and order sections from the activity's two
 * JSONObject fields. Clicks on the two phone numbers open the dialer, and a click on the remark
 * row opens an input dialog whose text goes to the activity's editOrderNote. The accept button
 * posts a receiveOrder request whose reply shows a tip dialog, refreshes the activity and posts
 * EventBus events. OrderDetailsActivity.instance must therefore be set and populated before this
 * fragment's view is created.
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

/**
 * 作用：订单详情 代接单状态
 */
public class WaitOrederFragment extends Fragment {

    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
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

    /**
     * Captured once in onCreateView and used for editOrderNote; receiveOrder reads
     * OrderDetailsActivity.instance again directly.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_order, container, false);
        ButterKnife.bind(this, view);

        mOrderDetailsActivity = OrderDetailsActivity.instance;

        initData();
        return view;
    }

    /**
     * 初始化 数据
     */
    private void initData() {

        // Patient data is filled before order data. Each setter catches its own JSONException, so
        // a missing key in one object does not stop the other from being shown.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);

        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
    }

    /**
     * 设置 病人信息
     */
    private void setPatientDto(JSONObject orderPatientKey) {
        try {
            // A getString or getInt on an absent key throws JSONException, which skips every
            // remaining line of this block and leaves those views with their layout text.
            tv_expectTimeStr.setText(orderPatientKey.getString("expectTimeStr"));
            tv_hospitalName.setText(orderPatientKey.getString("hospitalName"));
            // Example: patientName A, sex 1, age 30 gives A  男  30, with two spaces between parts;
            // any sex value other than 1 shows 女.
            tv_patient_name.setText(orderPatientKey.getString("patientName") + "  " + (orderPatientKey.getInt("sex") == 1 ? "男" : "女") + "  " + orderPatientKey.getInt("age"));


            tv_patient_relation.setText(orderPatientKey.getString("relationName"));
            rl_patient_card.setVisibility(View.VISIBLE);

            tv_patient_card.setText(orderPatientKey.getString("identityCardNo"));
            // 18岁以下才有 看护人
            if (orderPatientKey.getInt("age") < 18) {
                // The guardian block is only ever made visible here, so otherwise its visibility
                // is whatever the layout sets: age 17 shows it, while age 18 leaves it as laid
                // out.
                ll_guardian.setVisibility(View.VISIBLE);
                tv_guardian_name.setText(orderPatientKey.getString("guardianName"));
                tv_guardian_card.setText(orderPatientKey.getString("guardianIdentityCardNo"));
            }

            // Both texts are read back in onViewClicked to build the dial URIs, so the number
            // shown is the number dialed.
            tv_patient_phone.setText(orderPatientKey.getString("phone"));
            tv_phone.setText(orderPatientKey.getString("patientMemberPhone"));

            tv_request.setText(orderPatientKey.getString("specialRequirement"));

            tv_abeilungName.setText(orderPatientKey.getString("abteilungParentName") + " " + orderPatientKey.getString("abteilungName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置 订单信息
     */
    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            tv_service_type.setText(orderInfoKey.getString("serviceName"));

            tv_remark.setText(orderInfoKey.getString("orderNote"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves four ids; the switch picks the action by the clicked view's id and
     * ignores any other id.
     */
    @OnClick({R.id.tv_order, R.id.tv_patient_phone, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_phone:
                String mPatientPhone = tv_patient_phone.getText().toString();
                // ACTION_DIAL opens the dialer with the displayed text after the tel: prefix; the
                // user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPatientPhone)));
                break;
            case R.id.tv_phone:
                String mPatientMemberPhone = tv_phone.getText().toString();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPatientMemberPhone)));
                break;
            case R.id.ll_remark:
                String orderNote = tv_remark.getText().toString();
                // The dialog starts with the current remark fully selected and allows up to 200
                // characters over several lines. The entered text goes only to the activity's
                // editOrderNote, and tv_remark is not changed here.
                InputDialog.show(((AppCompatActivity)getActivity()), "订单备注", "请输入备注信息",
                        "确定")
                        .setInputText(orderNote)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;

            case R.id.tv_order:
                // 接单
                receiveOrder(OrderDetailsActivity.instance.mId);

                break;
        }
    }

    /**
     * 接单
     */
    private void receiveOrder(int orderId) {
        // Request body: the shared signature from Constants plus the order id under buyOrderId.
        HashMap<String, Object> mProductHashMap = new HashMap<>();
        mProductHashMap.put("signature", Constants.signature);
        mProductHashMap.put("buyOrderId", orderId);
        // enqueue runs the request asynchronously, and on Android, Retrofit delivers onResponse or
        // onFailure on the main thread, so dialogs can be shown directly.
        RetofitManager.mRetrofitService.receiveOrder(mProductHashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; any other status ends with no dialog, refresh or
                    // event.
                    if (response.code() == 200) {

                        // The body is read once and parsed as JSON. Code 1000 marks success, and
                        // the body key holds the message shown in either case.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show(((AppCompatActivity)getActivity()), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);

                            // Order_list_updates is posted only on success.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show(((AppCompatActivity)getActivity()), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }

                        // The activity refresh and order_assign_success run after both success
                        // and error replies.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    // An exception while reading or parsing, such as a missing code or body key,
                    // is only logged, so nothing after the failing line runs and the user sees no
                    // dialog.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network-level failure shows a fixed error tip, with no activity refresh or
                // event.
                TipDialog.show(((AppCompatActivity)getActivity()), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }


}
