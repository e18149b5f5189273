/*
 * Shows a drug order's details and lets the user accept it. The data comes from three JSON objects
 * and a hospital name held by the current OrderDetailsActivity, which are copied into bound views.
 * Taps on the recipe image, the phone numbers, the accept button and the remark row all go through
 * onViewClicked, which opens an image dialog, the dialer, a remark editor or the accept request.
 * Accepting posts the order id through Retrofit, shows the reply in a tip dialog, reloads the
 * detail screen and posts EventBus events. The activity's static instance must already hold its
 * data when onCreateView runs.
 */
package com.telrelix.order.fragment.order.drugOrder;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrugWaitOrederFragment extends Fragment {

    @BindView(R.id.tv_medicineName)
    TextView tv_medicineName;
    @BindView(R.id.tv_medicineType)
    TextView tv_medicineType;
    @BindView(R.id.iv_medicineRecipe)
    ImageView iv_medicineRecipe;
    /**
     * Recipe image URL saved by setOrderPickUpResults so that the image click handler can open it
     * full size. It stays null if a lookup in that method failed before it was set.
     */
    String mMedicineRecipe;
    @BindView(R.id.rl_medicineRecipe)
    RelativeLayout rl_medicineRecipe;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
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
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    /**
     * Taken from the static OrderDetailsActivity.instance when the view is created. The data
     * setters and the remark editor read through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drug_wait_order, container, false);
        // Binding must happen before initData, because the setters write straight into the bound
        // views.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // The order matters for tv_remark. setOrderInfo sets it from orderInfoKey's orderNote, and
        // setOrderPickUpResults then overwrites it from the medicine object's orderNote, unless an
        // earlier lookup there throws first.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicineKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            // Joins patient name, sex and age with two spaces between each. If any of these keys
            // is missing, the method throws here, and the phone and hospital views are left unset
            // as well.
            tv_patient_name.setText(orderPatientInfoKey.getString("patientName") + "  " + orderPatientInfoKey.getString("sexName") + "  " + orderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(orderPatientInfoKey.getString("phone"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderMedicine) {
        try {
            tv_medicineName.setText(orderMedicine.getString("medicineName"));
            tv_medicineType.setText(orderMedicine.getString("medicineTypeName"));
            tv_service_time.setText(orderMedicine.getString("expectTimeStr"));
            // The address block is optional. Without it, the three addressee views keep their
            // layout text, and dialing tv_addressee_phone uses that text.
            if (orderMedicine.has("patientUsualAddressDto")) {
                JSONObject address = orderMedicine.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(address.getString("nickName"));
                tv_addressee_phone.setText(address.getString("phone"));
                tv_addressee_location.setText(address.getString("address"));
            }
            tv_request.setText(orderMedicine.getString("remark"));
            mMedicineRecipe = orderMedicine.getString("medicineRecipe");
            // An empty URL hides the whole recipe row instead of loading an image. A non-empty URL
            // is loaded into the thumbnail with corners rounded by 14 pixels, and Glide caches
            // both the source and the transformed image on disk.
            if (!mMedicineRecipe.equals("")) {
                Glide.with(getActivity()).load(mMedicineRecipe)
                        .centerInside()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                        .into(iv_medicineRecipe);
            } else {
                rl_medicineRecipe.setVisibility(View.GONE);
            }
            tv_remark.setText(orderMedicine.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            // priceCent is shown as the raw string with a currency sign in front and no unit
            // conversion. For example, a value of 2500 displays as ¥2500 in both price views.
            tv_price1.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_remark.setText(orderInfoKey.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * tv_order and ll_remark are wired only through this annotation; the fragment has no fields
     * for them.
     */
    @OnClick({R.id.iv_medicineRecipe, R.id.tv_addressee_phone, R.id.tv_order, R.id.tv_patient_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_medicineRecipe:
                showImage(mMedicineRecipe);
                break;
            case R.id.tv_addressee_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                this.getActivity().startActivity(intent);
                break;
            case R.id.tv_order:
                receiveOrder(OrderDetailsActivity.instance.mId);
                break;
            case R.id.tv_patient_phone:
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                this.getActivity().startActivity(patientDialIntent);
                break;
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // The editor opens with the current remark text selected and allows up to 200
                // characters over several lines. The entered text is passed to the activity's
                // editOrderNote; this handler does not update tv_remark itself.
                InputDialog.show((AppCompatActivity) this.getActivity(), "订单备注", "请输入备注信息", "确定")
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
        }
    }

    public void showImage(String memberImg) {
        // The image is loaded into the dialog's view before the dialog is shown, which is why the
        // onBind callback below is empty.
        View dialogView = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView ivCode = dialogView.findViewById(R.id.iv_code);
        Glide.with(getActivity()).load(memberImg).into(ivCode);
        // The dialog can be cancelled, is not full screen, spans the full width, and wraps its
        // height to the image.
        CustomDialog.show((AppCompatActivity) getActivity(), dialogView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
            }
        }).setFullScreen(false).setCancelable(true).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.DEFAULT);
    }


    private void receiveOrder(int orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request carries the shared signature constant and the order id as buyOrderId.
        // enqueue sends it off the main thread, and Retrofit on Android delivers the callbacks on
        // the main thread, where the dialogs are shown.
        hashMap.put("signature", Constants.signature);
        hashMap.put("buyOrderId", orderId);
        RetofitManager.mRetrofitService.receiveOrder(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; any other status shows nothing and does not reload
                    // the screen. Within a 200 reply, the app-level code 1000 means success, and
                    // the body field holds the message shown in either case.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // Runs for both success and error codes, so the detail screen reloads and
                        // listeners hear order_assign_success every time. Order_list_updates is
                        // posted only on success.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    // A null body, unparsable text or missing JSON key ends up here and is only
                    // logged, so the user sees no tip.
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when no usable reply arrives. It shows a generic "accept failed" error tip
                // and neither reloads the screen nor posts any event.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }

}
