/*
 * Fills an order detail screen from three JSON objects held by the hosting OrderDetailsActivity
 * and routes taps on its views to the dialer, an image viewer and a remark editor. onCreateView
 * binds the views, takes the activity's static instance, then initData copies the order, medicine
 * and patient JSON into text views in that order, so a view written by two setters keeps the later
 * value. Remark edits go back to the activity through editOrderNote, and image lists reach
 * ImageActivity through the static Constants.jsonArray rather than the intent. receiveOrder posts
 * a request through the shared Retrofit service and, on an HTTP 200 reply, shows the server's
 * message, reloads the activity and posts status events on EventBus.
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

public class DrugCancelOrederFragment extends Fragment {


    /**
     * Image lists handed to ImageActivity by showImage when the QR or bar icon is tapped.
     */
    JSONArray patientQrcodes, pickUpCertificates;
    @BindView(R.id.tv_medicineName)
    TextView tv_medicineName;
    @BindView(R.id.tv_medicineType)
    TextView tv_medicineType;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.iv_medicineRecipe)
    ImageView iv_medicineRecipe;
    @BindView(R.id.rl_medicineRecipe)
    RelativeLayout rl_medicineRecipe;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;

    /**
     * URL of the prescription picture read from the medicine JSON; an empty value hides the whole
     * rl_medicineRecipe block instead of loading an image.
     */
    String mMedicineRecipe;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_price1)
    TextView tv_price1;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    /**
     * Taken from the static OrderDetailsActivity.instance, so that activity must exist when this
     * view is built; it supplies the JSON sources, the hospital name and editOrderNote.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initData because every setter writes to the bound view fields,
        // which stay null until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.fragment_drug_cancel_order, container, false);
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Order matters: setOrderPickUpResults runs after setOrderInfo and rewrites tv_remark from
        // the medicine object's orderNote, so that is the value the user sees.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicineKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            // Joins name, sex label and age with two spaces, e.g. patientName "Li", sexName "F",
            // age 42 gives "Li  F  42"; getInt throws if age is missing or not numeric, which
            // skips the phone and hospital lines.
            tv_patient_name.setText(orderPatientInfoKey.getString("patientName") + "  " + orderPatientInfoKey.getString("sexName") + "  " + orderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(orderPatientInfoKey.getString("phone"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderResults(JSONObject orderResults) {
        try {
            String patientName = orderResults.getString("patientName");
            // Sex code 0 picks the first label and any other integer the second; unlike
            // setPatientInfo, the label comes from this code rather than a sexName field.
            String sexName = (orderResults.getInt("sex") == 0 ? "男" : "女");
            int age = orderResults.getInt("age");
            tv_patient_name.setText(patientName + "  " + sexName + "  " + age);
            // tv_request gets the remark here, the same view setOrderPickUpResults fills from the
            // medicine object.
            tv_request.setText(orderResults.getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject jsonObject) {
        // Each getString throws JSONException when its key is absent, which skips every remaining
        // line, so a missing createTimeStr also leaves order number, prices and remark unset.
        try {
            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));
            // The price is the raw priceCent string after a yen sign with no unit conversion, e.g.
            // "2500" displays as "¥2500"; both price views get the same text.
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setOrderPickUpResults(JSONObject orderMedicine) {
        try {
            tv_medicineName.setText(orderMedicine.getString("medicineName"));
            tv_medicineType.setText(orderMedicine.getString("medicineTypeName"));
            tv_service_time.setText(orderMedicine.getString("expectTimeStr"));
            // The address block is optional; without patientUsualAddressDto the three addressee
            // views keep whatever text they had and the method goes on to the remark.
            if (orderMedicine.has("patientUsualAddressDto")){
                JSONObject address = orderMedicine.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(address.getString("nickName"));
                tv_addressee_phone.setText(address.getString("phone"));
                tv_addressee_location.setText(address.getString("address"));
            }
            tv_request.setText(orderMedicine.getString("remark"));
            // getString throws when medicineRecipe is absent, which skips both the image handling
            // and the orderNote line below.
            mMedicineRecipe = orderMedicine.getString("medicineRecipe");
            if (!mMedicineRecipe.equals("")) {
                // Loads the prescription centered without cropping, with no fade animation, cached
                // on disk in both original and transformed form, and clipped to 14-pixel rounded
                // corners.
                Glide.with(getActivity()).load(mMedicineRecipe)
                        .centerInside()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                        .into(iv_medicineRecipe);

            } else {
                rl_medicineRecipe.setVisibility(View.GONE);
            }
            // This overwrites the orderNote that setOrderInfo put into tv_remark just before.
            tv_remark.setText(orderMedicine.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler for six views, dispatched by view id.
     */
    @OnClick({R.id.tv_patient_phone, R.id.iv_qr, R.id.iv_bar, R.id.tv_addressee_phone, R.id.tv_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                break;
            case R.id.tv_patient_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; the number is whatever text the view shows at tap time.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.iv_qr:
                showImage(patientQrcodes);
                break;
            case R.id.iv_bar:
                showImage(pickUpCertificates);
                break;
            case R.id.tv_addressee_phone:
                Intent addresseeDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(addresseeDialIntent);
                break;
            case R.id.ll_remark:
                String content = tv_remark.getText().toString();
                // Pre-fills the dialog with the current remark, selects it all, allows multiple
                // lines and caps input at 200 characters.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(content)
                        .setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The new text goes to the activity; this fragment does not update
                                // tv_remark itself.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
        }
    }

    public void showImage(JSONArray images) {
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        // The array travels through a static field, so it must be set before startActivity and is
        // shared with every other user of Constants.jsonArray.
        Constants.jsonArray = images;
        startActivity(intent);
    }


    /**
     * Shows one image from a URL in a cancelable, non-full-screen dialog whose layout spans the
     * screen width and wraps its content height.
     */
    public void showImage(String url) {
        View inflate = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView iv_code = inflate.findViewById(R.id.iv_code);
        Glide.with(getActivity()).load(url).into(iv_code);
        CustomDialog.show((AppCompatActivity) getActivity(), inflate, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {

            }
        }).setFullScreen(false).setCancelable(true).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.DEFAULT);
    }

    /**
     * 接单
     */
    private void receiveOrder(int id) {
        // Request body for the accept call: the shared signature from Constants plus the order id
        // under buyOrderId.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("signature", Constants.signature);
        hashMap.put("buyOrderId", id);
        // enqueue runs the call off the main thread and Retrofit on Android delivers the callbacks
        // on the main thread, so the dialogs below can touch the UI.
        RetofitManager.mRetrofitService.receiveOrder(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Only HTTP 200 is handled; any other status ends the callback with no message
                    // to the user.
                    if (response.code() == 200) {
                        // The body can be read only once; a null body or unreadable stream throws
                        // and lands in the catch below, which only logs.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Code 1000 in the JSON marks success; in both branches the dialog text is
                        // the server's body field.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The activity reloads and order_assign_success is posted whatever the
                        // server answered. On success, Order_list_updates has already been posted
                        // just before.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }
                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no network show a fixed error tip instead of a server
                // message.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
