/*
 * Shows the details of an order waiting to be accepted, filled from JSON objects held on the
 * static OrderDetailsActivity.instance when the view is created. onCreateView binds the views
 * through ButterKnife before initData reads the activity's order, pick-up-result and patient JSON,
 * so that activity and its fields must be set up first. Taps on the two phone fields open the
 * dialer, and the remark row opens an input dialog whose text goes to the activity's
 * editOrderNote. The accept button posts the order id and signature through Retrofit, and the
 * reply handler shows a tip, reloads the activity and posts UpdateOrderStatus events on EventBus.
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

//待接单
public class SendWaitOrederFragment extends Fragment   {

    @BindView(R.id.tv_expecttimeStr)
    TextView tv_expecttimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_results)
    TextView tv_results;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_request)
    TextView tv_request;//留言
    @BindView(R.id.tv_remark)
    TextView tv_remark;//备注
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
     * Set from the static activity instance in onCreateView; initData and the remark dialog both
     * read it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_wait_order, container, false);
        // Binding must come before initData, because the setters write into the bound TextView
        // fields, which are null until bound.
        ButterKnife.bind(this, view);
        // If no OrderDetailsActivity has set instance yet, this is null and initData fails with a
        // NullPointerException.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    /**
     * Each setter has its own try block, so a missing key in one JSON object does not stop the
     * other two sections from filling.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderPickUpResultsKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject mOrderPatientInfoKey) {

        try {
            // Joins name, sex and age with two spaces, e.g. "A", "M" and 30 give "A  M  30"; a
            // missing or non-numeric age throws and skips the phone and hospital lines below.
            tv_patient_name.setText(mOrderPatientInfoKey.getString("patientName")+"  "+mOrderPatientInfoKey.getString("sexName")+"  "+mOrderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(mOrderPatientInfoKey.getString("phone"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderPickUpResultsKey) {
        try {
            // A missing key throws JSONException and skips every later setText here, while views
            // already set keep their new text.
            tv_expecttimeStr.setText(orderPickUpResultsKey.getString("expectTimeStr"));
            tv_results.setText(orderPickUpResultsKey.getString("resultsTypeName"));
            tv_request.setText(orderPickUpResultsKey.getString("remark"));
            // The address block is optional; when it is absent, the three addressee views keep
            // whatever text the layout gave them.
            if (orderPickUpResultsKey.has("patientUsualAddressDto")) {
                JSONObject address = orderPickUpResultsKey.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(address.getString("nickName"));
                tv_addressee_phone.setText(address.getString("phone"));
                tv_addressee_location.setText(address.getString("address"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject mOrderInfoKey) {
        try {
            tv_service_type.setText(mOrderInfoKey.getString("serviceName"));
            tv_produce_time.setText(mOrderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(mOrderInfoKey.getString("orderNo"));
            // priceCent is shown as given after the ¥ sign with no division, so 1500 displays as
            // "¥1500"; both price views get the same string.
            tv_price1.setText("¥"+mOrderInfoKey.getString("priceCent"));
            tv_price.setText("¥"+mOrderInfoKey.getString("priceCent"));
            tv_remark.setText(mOrderInfoKey.getString("orderNote"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The ViewBinding class forwards clicks from these four ids here; branches are picked by view
     * id.
     */
    @OnClick({R.id.ll_remark, R.id.tv_addressee_phone, R.id.tv_order,R.id.tv_patient_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_phone://打患者电话
                    // ACTION_DIAL only opens the dialer with the number filled in; text "123"
                    // becomes the URI "tel:123".
                    Intent patientDialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.ll_remark:

                //订单备注
                String remark= tv_remark.getText().toString();
                // Prefills the current remark with all of it selected, allows multiple lines and
                // caps input at 200 characters.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The input is passed unchanged to the activity's editOrderNote;
                                // this fragment does not update tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.tv_addressee_phone://收件人电话
                Intent addresseeDialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity(). startActivity(addresseeDialIntent);
                break;
            case R.id.tv_order://接单
                // The order id comes from the activity's mId field.
                receiveOrder(OrderDetailsActivity.instance.mId);
                break;
        }
    }

    //订单详情页图片查看
    public void showImage(JSONArray resultsImagesList) {
        Intent intent = new Intent(getActivity(),ImageActivity.class);
        // The image list travels through the static Constants.jsonArray rather than Intent extras,
        // and is set before startActivity so it is in place when ImageActivity starts.
        Constants.jsonArray=resultsImagesList;
        startActivity(intent);

    }



    //订单详情页图片查看
    public void showImage(String urlCode) {
        // Shows the image_show layout in a wrap-content, cancelable dialog and loads the URL into
        // its iv_code view when the dialog binds.
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.image_show, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                final ImageView iv_code = v.findViewById(R.id.iv_code);
                // Glide ties the load to the activity's lifecycle; dontAnimate turns off the fade
                // when the image appears.
                Glide.with(getActivity()).load(urlCode).dontAnimate().into(iv_code);

            }
        }).setFullScreen(false).setCancelable(true).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.DEFAULT);

    }
    /**
     * Sends signature and buyOrderId as the request map; enqueue runs the call in the background
     * and Retrofit on Android delivers the callbacks on the main thread.
     */
    private void receiveOrder(int orderId) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("signature", Constants.signature);
        stringObjectMap.put("buyOrderId", orderId);
        RetofitManager.mRetrofitService.receiveOrder(stringObjectMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Only HTTP 200 is handled; any other status ends with no tip, no reload and
                    // no events.
                    if (response.code() == 200) {
                        // The body stream can be read only once, so the text is kept in result.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);

                        // Server code 1000 means accepted: a success tip, then Order_list_updates
                        // is posted; any other code shows the body as an error.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(),jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                             EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        }
                        else {
                            TipDialog.show((AppCompatActivity) getActivity(),jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // Runs after success and rejection alike: reload the activity's data, then
                        // post order_assign_success.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));

                    }

                } catch (Exception e) {
                    // Any exception here, such as bad JSON or a missing key, is only logged; if it
                    // is thrown before the reload, the screen stays as it was.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or I/O failure shows a fixed error tip and neither reloads the activity
                // nor posts events.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }

}
