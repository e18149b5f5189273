/*
 * Shows a read-only view of an order with its pick-up results, the recipient's address and the
 * patient. onCreateView binds the views and fills them from three JSONObjects held by
 * OrderDetailsActivity.instance, so the activity must load those first. Clicks dial the patient or
 * the recipient, or open a dialog whose text goes to the activity's editOrderNote. showImage opens
 * either an image gallery through a shared static array or a single image in a dialog.
 * receiveOrder posts the accept request and handles the reply the same way as the wait fragment.
 */
package com.telrelix.order.fragment.order.sendOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.ImageActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCancelOrederFragment extends Fragment {
    /**
     * Package-private so the binding class can assign each field directly.
     */
    @BindView(R.id.tv_expecttimeStr)
    TextView tv_expecttimeStr;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.tv_viewtv)
    TextView tv_viewtv;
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
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    /**
     * Set in onCreateView from the static activity instance and used by the fill methods and the
     * note dialog.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_cancel_order, container, false);
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    /**
     * Fills order info, then pick-up results, then patient. Each call catches its own
     * JSONException, so one bad object does not blank the others.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderPickUpResultsKey);

        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject data) {
        try {
            // Same format as the wait screen. For example, "A", "M" and 45 show as "A  M  45".
            tv_patient_name.setText(data.getString("patientName") + "  " + data.getString("sexName") + "  " + data.getInt("age"));
            // The displayed number is what the patient-phone click later dials.
            tv_patient_phone.setText(data.getString("phone"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the pick-up result object, which has an optional address sub-object.
     */
    private void setOrderPickUpResults(JSONObject data) {
        try {
            tv_expecttimeStr.setText(data.getString("expectTimeStr"));
            tv_results.setText(data.getString("resultsTypeName"));
            // The results "remark" goes into tv_request, while tv_remark holds the order's
            // "orderNote".
            tv_request.setText(data.getString("remark"));
            // Without the address object, the three recipient views keep their layout text and no
            // exception is raised. A missing key inside the object stops the remaining address
            // fields.
            if (data.has("patientUsualAddressDto")) {
                JSONObject usualAddressJson = data.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(usualAddressJson.getString("nickName"));
                tv_addressee_phone.setText(usualAddressJson.getString("phone"));
                tv_addressee_location.setText(usualAddressJson.getString("address"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject data) {
        try {
            tv_service_type.setText(data.getString("serviceName"));
            tv_produce_time.setText(data.getString("createTimeStr"));
            tv_order_code.setText(data.getString("orderNo"));
            // The price is shown unconverted after ¥, with the same text in both views.
            tv_price1.setText("¥" + data.getString("priceCent"));
            tv_price.setText("¥" + data.getString("priceCent"));
            tv_remark.setText(data.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two dial targets and the note row share this handler. Each dial case rebuilds the Intent
     * from the phone text on screen at click time.
     */
    @OnClick({R.id.tv_patient_phone, R.id.tv_addressee_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_patient_phone:
                intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                // Started through the host activity. ACTION_DIAL only pre-fills the dialer, so no
                // call permission is required.
                getActivity().startActivity(intent);
                break;
            case R.id.tv_addressee_phone:
                intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(intent);
                break;
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // The dialog starts from the current note, with all text selected, a 200-character
                // limit and multi-line input.
                InputDialog.show((AppCompatActivity) getActivity(),
                        "订单备注",
                        "请输入备注信息",
                        "确定"
                ).setInputText(remark)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The edited note is passed to the activity, and this fragment's
                                // remark view is not updated here.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }
    }


    /**
     * Nothing is put in the Intent. The array travels only through the static Constants.jsonArray,
     * which each call overwrites.
     */
    public void showImage(JSONArray jsonArray) {
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = jsonArray;
        startActivity(intent);


    }

    /**
     * Shows one image in a cancelable, non-fullscreen dialog sized to its content. Glide loads the
     * image asynchronously into the dialog's image view.
     */
    public void showImage(String url) {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.image_show, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The image view comes from the dialog's own inflated layout, not from this
                // fragment's views.
                ImageView iv = v.findViewById(R.id.iv_code);
                Glide.with(getActivity())
                        .load(url)
                        .dontAnimate()
                        .into(iv);
            }
        })
                .setFullScreen(false)
                .setCancelable(true)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setAlign(BaseDialog.ALIGN.DEFAULT);
    }

    /**
     * Sends the order id with the shared signature. The reply is handled on the main thread like
     * the wait fragment's request.
     */
    private void receiveOrder(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("signature", Constants.signature);
        params.put("buyOrderId", orderId);
        RetofitManager.mRetrofitService.receiveOrder(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Replies with any HTTP status other than 200 produce no tip and no reload.
                    if (response.code() == 200) {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // A code of 1000 is the only success value and the only case that also
                        // posts the list-update event.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The reload and order_assign_success run regardless of the result code.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures show a fixed error tip instead of a server message.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
