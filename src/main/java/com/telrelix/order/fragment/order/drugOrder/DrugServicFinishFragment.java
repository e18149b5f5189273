/*
 * Fills a read-only detail screen for a finished medicine-delivery order from three JSON objects
 * held by the static OrderDetailsActivity.instance, and turns taps on its fields into actions.
 * onCreateView binds the views, takes the activity reference and runs initData, which hands the
 * order, medicine and patient objects to three setters that each write text into the bound views.
 * The medicine setter also keeps the recipe image URL and the proof array in fields. The click
 * handler later reads them to show one image in a dialog or the whole array in ImageActivity. A
 * remark edit is passed back to the activity rather than written here.
 */
package com.telrelix.order.fragment.order.drugOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.telrelix.order.R;
import com.telrelix.order.activity.ImageActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound views are filled once per view creation; initData is only reached from onCreateView, so
 * nothing here refreshes them when the activity's JSON changes.
 */
public class DrugServicFinishFragment extends Fragment {


    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_medicineName)
    TextView tv_medicineName;
    @BindView(R.id.tv_medicineType)
    TextView tv_medicineType;
    @BindView(R.id.iv_medicineRecipe)
    ImageView iv_medicineRecipe;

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
    @BindView(R.id.tv_consignee_location)
    TextView tv_consignee_location;
    @BindView(R.id.tv_waybill)
    TextView tv_waybill;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_expressage_size)
    TextView tv_expressage_size;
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
    @BindView(R.id.rl_medicineRecipe)
    RelativeLayout rl_medicineRecipe;
    /**
     * Taken from OrderDetailsActivity.instance in onCreateView, so that static instance must
     * already be set before this fragment's view is created; every setter and the remark edit read
     * through it.
     */
    private OrderDetailsActivity mOrderDetailsActivity;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_drug_service_finish, container, false);
        // Binding must come before initData, since the setters write straight into the annotated
        // fields.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();

        return view;
    }

    /**
     * The three setters fail independently: a missing key stops only the setter that reads it,
     * leaving its later views at their layout defaults while the others still fill theirs.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicineKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }


    private void setPatientInfo(JSONObject patientInfo) {
        try {
            // Name, sex and age are joined with two spaces each, e.g. patientName X, sexName Y and
            // age 30 show as "X  Y  30"; getInt makes a non-numeric age fail the whole setter.
            tv_patient_name.setText(patientInfo.getString("patientName") + "  " + patientInfo.getString("sexName") + "  " + patientInfo.getInt("age"));
            tv_patient_phone.setText(patientInfo.getString("phone"));
            // The hospital name comes from an activity field, not the JSON, but sits inside the
            // try, so it is skipped when an earlier key is missing.
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject orderInfo) {
        try {
            tv_service_type.setText(orderInfo.getString("serviceName"));
            tv_produce_time.setText(orderInfo.getString("createTimeStr"));
            tv_order_code.setText(orderInfo.getString("orderNo"));
            // The same priceCent string is shown unchanged after the yuan sign in both price
            // views.
            tv_price1.setText("¥" + orderInfo.getString("priceCent"));
            tv_price.setText("¥" + orderInfo.getString("priceCent"));
            tv_remark.setText(orderInfo.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderMedicine) {
        try {

            tv_medicineName.setText(orderMedicine.getString("medicineName"));
            tv_medicineType.setText(orderMedicine.getString("medicineTypeName"));
            tv_service_time.setText(orderMedicine.getString("expectTimeStr"));

            // The address block is optional: without this key the three addressee views keep their
            // layout text.
            if (orderMedicine.has("patientUsualAddressDto")) {
                JSONObject addressInfo = orderMedicine.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(addressInfo.getString("nickName"));
                tv_addressee_phone.setText(addressInfo.getString("phone"));
                tv_addressee_location.setText(addressInfo.getString("address"));
            }
            tv_request.setText(orderMedicine.getString("remark"));
            // Stored for the recipe image tap; an empty string hides the whole recipe row instead
            // of loading anything.
            mMedicineRecipe = orderMedicine.getString("medicineRecipe");
            if (!mMedicineRecipe.equals("")) {
                // Rounded corners with a radius of 14 pixels are applied to the recipe thumbnail,
                // which is cached on disk and shown without a fade.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14));
                Glide.with(getActivity()).load(mMedicineRecipe).centerInside().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(iv_medicineRecipe);
            } else {
                rl_medicineRecipe.setVisibility(View.GONE);
            }
            tv_consignee_location.setText(orderMedicine.getString("address"));
            tv_waybill.setText(orderMedicine.getString("awbNo"));

            // Kept for the proof photo tap, which opens every entry in ImageActivity; a missing
            // "proof" key throws here and leaves the counter and photo untouched.
            proofs = orderMedicine.getJSONArray("proof");
            // With 3 proofs the counter reads "3+"; with a single proof it keeps its layout text.
            if (proofs.length() > 1) {
                tv_expressage_size.setText(proofs.length() + "+");
            }
            // Only the first proof becomes the thumbnail; an empty array makes getString(0) throw
            // JSONException, so the photo is left unloaded.
            String url = proofs.getString(0);

            Glide.with(getActivity()).load(url).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listed view routes here; the dialog cases cast getActivity() to AppCompatActivity, so
     * the host must be one.
     */
    @OnClick({R.id.iv_medicineRecipe, R.id.ll_remark, R.id.tv_addressee_phone, R.id.tv_patient_phone, R.id.tv_waybill, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_medicineRecipe:
                // Shows the recipe URL kept by setOrderPickUpResults; if that setter failed before
                // storing it, the field is still null.
                showImage(mMedicineRecipe);
                break;
            case R.id.iv_photo:
                // Hands the whole proof array to ImageActivity rather than only the thumbnail URL.
                showImage(proofs);
                break;
            case R.id.ll_remark:
                // The current remark text preloads the input, fully selected, capped at 200
                // characters and allowed to span lines.
                String note = tv_remark.getText().toString();

                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(note)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)
                        ).setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                        // The typed note goes to the activity; this handler does not update
                        // tv_remark itself.
                        mOrderDetailsActivity.editOrderNote(inputText);
                        return false;
                    }
                });

                break;
            // ACTION_DIAL opens the dialer prefilled with the shown text without placing the call,
            // so no call permission is needed.
            case R.id.tv_addressee_phone:
                //打电话
                Intent addresseeDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(addresseeDialIntent);
                break;
            // Same dial flow, using the patient phone number shown on screen.
            case R.id.tv_patient_phone:
                //打电话
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_waybill:
                // Copies the waybill text as displayed, then confirms with a success tip.
                copyContentToClipboard(tv_waybill.getText().toString(), getActivity());
                TipDialog.show((AppCompatActivity) getActivity(), "快递单号已复制到剪贴板", TipDialog.TYPE.SUCCESS);
                break;
        }
    }

    /**
     * Null until setOrderPickUpResults reaches the proof key; read only by the proof photo tap.
     */
    JSONArray proofs;

    /**
     * Replaces the system clipboard's primary clip with the text as plain text under a fixed
     * label; context must be non-null for the service lookup.
     */
    public void copyContentToClipboard(String text, Context context) {
        //获取剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    /**
     * Recipe image URL from the medicine JSON; an empty value means the recipe row was hidden.
     */
    String mMedicineRecipe;

    /**
     * The array travels in the static Constants.jsonArray field, not in the intent extras, and
     * each call overwrites the value left by the previous one.
     */
    public void showImage(JSONArray jsonArray) {
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = jsonArray;
        startActivity(intent);
    }

    /**
     * Loads the URL into a freshly inflated view and shows it in a cancelable, non-fullscreen
     * dialog that is full width and wraps its height; the bind callback is empty because the image
     * is already requested before the dialog appears.
     */
    public void showImage(String url) {
        View bindView = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView iv_code = bindView.findViewById(R.id.iv_code);
        Glide.with(getActivity()).load(url).into(iv_code);
        CustomDialog.show((AppCompatActivity) getActivity(), bindView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
            }
        }).setFullScreen(false).setCancelable(true).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.DEFAULT);
    }
}
