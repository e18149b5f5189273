/*
 * Shows a pending case order's price and remark, and lets the user accept the order, dial the
 * addressee, open code images and edit the remark. onCreateView binds the views with ButterKnife,
 * takes the host activity from the static OrderDetailsActivity.instance, and fills the views from
 * that activity's mOrderInfoKey JSON. That activity must therefore exist, with its order data
 * loaded, before this fragment's view is created. Clicks arrive at onViewClicked; accepting sends
 * a request through RetofitManager and, on an HTTP 200 reply, refreshes the activity's data and
 * posts UpdateOrderStatus events on the default EventBus.
 */
package com.telrelix.order.fragment.order.caseOrder;

import android.annotation.SuppressLint;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaseWaitOrederFragment extends Fragment {
    /**
     * Taken from the static instance in onCreateView; supplies the order JSON and receives remark
     * edits.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_admission)
    TextView tv_admission;
    @BindView(R.id.tv_hospital_time)
    TextView tv_hospital_time;
    @BindView(R.id.tv_departments)
    TextView tv_departments;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_reverse)
    ImageView iv_reverse;
    @BindView(R.id.iv_invoice)
    ImageView iv_invoice;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_case_wait_order, container, false);
        // Binding must happen before initData, because setOrderInfo writes into the bound price
        // and remark views.
        ButterKnife.bind(this, v);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return v;
    }

    private void initData() {
        // The order JSON is read only here, at view creation, so later changes to the activity's
        // data do not reach these views.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderPickUpResultsKey);
    }

    @OnClick({R.id.tv_addressee_phone, R.id.iv_bar, R.id.iv_qr, R.id.ll_remark,R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                // Reads mId from the static instance at click time, not from
                // mOrderDetailsActivity.
                receiveOrder(OrderDetailsActivity.instance.mId);
                break;
            case R.id.tv_addressee_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; the number is whatever text the view shows, for example
                // 12345 becomes tel:12345.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                startActivity(dialIntent);
                break;
            case R.id.iv_bar://就诊条形码
                showImage(pickUpCertificates);
                break;
            case R.id.iv_qr://二维码
                showImage(patientQrcodes);
                break;
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // Opens a multi-line input dialog, prefilled and fully selected with the current
                // remark and limited to 200 characters; OK hands the text to the activity's
                // editOrderNote, and this handler does not itself change tv_remark.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)//设置为多行模式
                        ).setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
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
     * Both price views show the priceCent string unchanged after a yuan sign, so "1500" shows as
     * ¥1500 in each. Keys are read in order: a missing priceCent throws before any view is set,
     * while a missing orderNote leaves the prices set and the remark unchanged. Either way the
     * JSONException is only printed.
     */
    @SuppressLint("SetTextI18n")
    private void setOrderInfo(JSONObject jsonObject) {

        try {
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Image sources for the code clicks: iv_bar opens pickUpCertificates and iv_qr opens
     * patientQrcodes in ImageActivity.
     */
    JSONArray patientQrcodes;
    String patientQrcode;
    JSONArray pickUpCertificates;
    String pickUpCertificate;


    /**
     * Passes the array to ImageActivity through the static Constants.jsonArray instead of Intent
     * extras, so the field is set before startActivity and any later call replaces it.
     */
    public void showImage(JSONArray jsonArray) {
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = jsonArray;
        startActivity(intent);
    }

    /**
     * Shows one image in a cancelable, wrap-content custom dialog, loading url with Glide into the
     * layout's iv_code view without animation.
     */
    public void showImage(String url) {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.image_show, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView iv = v.findViewById(R.id.iv_code);
                Glide.with(CaseWaitOrederFragment.this.getActivity())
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

    private void setOrderPickUpResults(JSONObject jsonObject) {
    }
    /**
     * Sends signature and buyOrderId asynchronously; on Android, Retrofit delivers these callbacks
     * on the main thread, where the TipDialog and EventBus calls run.
     */
    private void receiveOrder(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", id);
        RetofitManager.mRetrofitService.receiveOrder(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 replies are parsed; any other status ends here with no tip and
                    // no refresh. The body is read once as a string, and any parse or missing-key
                    // error lands in the catch below, where it is only logged.
                    if (response.code() == 200) {
                        String results = response.body().string();
                        JSONObject jsonObject = new JSONObject(results);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Code 1000 means success, and in both branches the server's body text is
                        // shown as the tip. Whatever the code, the activity's data is reloaded and
                        // order_assign_success is posted afterwards.
                        if (jsonObject.getInt("code") == 1000) {//成功
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            // Order_list_updates is posted only on success.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        ////更新 数据源
                        OrderDetailsActivity.instance.InitData();
                        ////更新运单列表
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached for transport failures such as no network, not for non-200 statuses,
                // which arrive in onResponse.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
