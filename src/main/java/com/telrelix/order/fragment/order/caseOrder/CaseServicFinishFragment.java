/*
 * Shows a completed case order's details by reading three JSON objects held on the running
 * OrderDetailsActivity and copying their fields into the bound views, then handles taps on those
 * views. onCreateView binds the views with ButterKnife, takes OrderDetailsActivity.instance, and
 * initData fills the order, pickup and patient sections in that order. Each section has its own
 * try block, so a missing key stops only the rest of that section. The identity card, invoice and
 * freight image URLs are kept in fields so onViewClicked can preview them later: single URLs open
 * an in-page dialog, and the freight image array goes to ImageActivity. Editing the remark is
 * handed to the activity's editOrderNote.
 */
package com.telrelix.order.fragment.order.caseOrder;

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
 * Function:  案件收件完成
 */
public class CaseServicFinishFragment extends Fragment{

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
    @BindView(R.id.tv_addressee_phone)
    TextView tv_addressee_phone;
    @BindView(R.id.tv_addressee_location)
    TextView tv_addressee_location;
    @BindView(R.id.tv_addressee_name)
    TextView tv_addressee_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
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

    /**
     * Taken from the static OrderDetailsActivity.instance in onCreateView. Every setter and the
     * remark listener read from it, so the activity must already have set it when this view is
     * created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    /**
     * mFront, mCardSide and mInvoice hold the document image URLs from the pickup JSON. They stay
     * null if a JSONException ends setOrderPickUpResults before they are assigned.
     */
    private String mFront;
    private String mCardSide;
    private String mInvoice;
    /**
     * All freight photo URLs. Only the first is shown inline, and the whole array is passed on
     * when iv_photo is tapped. It is null until setOrderPickUpResults reaches the freightImgSet
     * key.
     */
    private JSONArray mFreightImgSet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_service_finish, container, false);
        // Binding must come before initData, which writes into the annotated view fields.
        ButterKnife.bind(this, view);

        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        //设置订单信息
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        //设置订单收件结果
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicalRecordHomeKey);
        //设置患者信息
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);

    }

    private void setPatientInfo(JSONObject jsonObject) {
        /**
         * 患者信息
          */
        try {
            // The hospital name comes from an activity field rather than the JSON, so it is set
            // even when the patientName lookup below throws.
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
            tv_name.setText(jsonObject.getString("patientName"));
            // tv_number receives identityCardNo. tv_identity is bound but not written in this
            // method.
            tv_number.setText(jsonObject.getString("identityCardNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject jsonObject) {
        /**
         * 订单信息
         */
        try {
            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));
            // Both price views get the same text: the priceCent string as the JSON holds it,
            // prefixed with ¥. For example, 1500 shows as ¥1500.
            tv_price1.setText("¥"+jsonObject.getString("priceCent"));
            tv_price.setText("¥"+jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject jsonObject) {
        try {
            tv_addressee_phone.setText(jsonObject.getString("receivePhone"));
            tv_addressee_location.setText(jsonObject.getString("receiveAddress"));
            tv_addressee_name.setText(jsonObject.getString("receiveName"));

            tv_admission.setText(jsonObject.getString("inHospitalNo"));

            tv_hospital_time.setText(jsonObject.getString("outHospitalTimeStr"));
            // Parent and child department names are joined by one space. For example, parent
            // Surgery and child Orthopedics give "Surgery Orthopedics".
            tv_departments.setText(jsonObject.getString("abteilungParentName")+" "+jsonObject.getString("abteilungName"));
            /***
             * 医疗资料用途
             */
            JSONArray medicalUseDtoSet = jsonObject.getJSONArray("medicalUseDtoSet");

            // Builds the usage line. Each entry becomes name:count份, entries are separated by
            // three spaces, and the last has no trailing separator. For example, [{A,2},{B,1}]
            // gives "A:2份   B:1份". An empty array leaves the buffer empty.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < medicalUseDtoSet.length(); i++) {
                String medicalTypeName = medicalUseDtoSet.getJSONObject(i).getString("medicalTypeName");
                String printNum = medicalUseDtoSet.getJSONObject(i).getInt("printNum") + "";

                if (i == medicalUseDtoSet.length() - 1) {
                    buffer.append(medicalTypeName + ":" + printNum + "份");
                } else {
                    buffer.append(medicalTypeName + ":" + printNum + "份   ");
                }
            }
            // A non-empty orderDescribe is added on a new line after the usage list. If the key is
            // absent, getString throws, which skips every later step here, including all image
            // loads.
            String orderDescribe = jsonObject.getString("orderDescribe");
            if (!orderDescribe.equals("")) {
                buffer.append("\n"+orderDescribe);
            }
            tv_use.setText(buffer.toString());
            /**
             * 身份证正面
             */
            mFront = jsonObject.getString("identityCardFront");
            // Each document URL is saved to a field before loading, so a later tap can preview the
            // same image at full size through showImage(String).
            Glide.with(getActivity())
                    .load(mFront)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(getActivity(),8))
                    .into(iv_front);
            mCardSide = jsonObject.getString("identityCardSide");
            Glide.with(getActivity())
                    .load(mCardSide)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(getActivity(),8))
                    .into(iv_reverse);
            mInvoice = jsonObject.getString("hospitalizationInvoice");
            Glide.with(getActivity())
                    .load(mInvoice)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(getActivity(),8))
                    .into(iv_invoice);

            /**
             * 收件人地址
             */
            tv_consignee_location.setText(jsonObject.getString("receiveAddress"));
            /**
             * 运单号
             */

            tv_waybill.setText(jsonObject.getString("freightNo"));

            // tv_expressage_size is written only when there is more than one photo. For example, 3
            // URLs show "3+". With zero or one photo, the layout's own text stays.
            mFreightImgSet = jsonObject.getJSONArray("freightImgSet");
            if (mFreightImgSet.length() > 1) {
                tv_expressage_size.setText(mFreightImgSet.length() + "+");
            }
            // On an empty array getString(0) throws a JSONException. The catch below then ends the
            // method, leaving iv_photo unloaded.
            Glide.with(getActivity())
                    .load(mFreightImgSet.getString(0))
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(getActivity(),8))
                    .into(iv_photo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 图片预览
     *
     */
    public void showImage(JSONArray jsonArray) {
        // The array is passed through the static Constants.jsonArray rather than intent extras, so
        // it is assigned before startActivity. A later call overwrites it.
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = jsonArray;
        startActivity(intent);
    }

    @OnClick({R.id.iv_front, R.id.iv_reverse, R.id.iv_invoice, R.id.tv_addressee_phone, R.id.tv_waybill, R.id.iv_photo,
            R.id.ll_remark})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_remark:

                // The current remark prefills the input dialog with all text selected, limited to
                // 200 characters over multiple lines. The entered text goes to the activity's
                // editOrderNote, and tv_remark is not updated here.
                String remark = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)
                        )
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                                mOrderDetailsActivity.editOrderNote(inputText);
                                return false;
                            }
                        });

                break;
            // Each document image opens its own stored URL in the dialog from showImage(String).
            // iv_photo instead passes the whole freight array to the JSONArray overload.
            case R.id.iv_front:
                showImage(mFront);
                break;

            case R.id.iv_reverse:
                showImage(mCardSide);
                break;
            case R.id.iv_invoice:
                showImage(mInvoice);
                break;
            case R.id.tv_addressee_phone:
                // ACTION_DIAL opens the dialer with the shown number filled in. It does not place
                // the call, so no call permission is involved.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                startActivity(intent);
                break;
            case R.id.tv_waybill:
                // The text currently displayed in tv_waybill is what gets copied, and the success
                // tip is shown right after.
                copyContentToClipboard(tv_waybill.getText().toString(), getActivity());

                TipDialog.show((AppCompatActivity) getActivity(), "运单号已复制到剪贴板", TipDialog.TYPE.SUCCESS);
                break;

            case R.id.iv_photo:
                showImage(mFreightImgSet);
                break;
        }
    }

    //复制到剪贴板
    public void copyContentToClipboard(String text, Context context) {
        // 得到剪贴板管理器
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the system's primary clip with a plain-text clip labelled "Label".
        mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    /**
     * 显示图片
     */
    public void showImage(String url) {
        // Inflates a fresh dialog view on each call and loads the URL into its iv_code ImageView.
        // The view is then shown as a cancelable, non-fullscreen dialog that spans the width and
        // wraps its height.
        View view = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView iv_code = view.findViewById(R.id.iv_code);

        Glide.with(getActivity())
                .load(url)
                .into(iv_code);

        // The bind callback is empty because the view was already filled before show.
        CustomDialog.show((AppCompatActivity) getActivity(), view, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                    }
                }).setFullScreen(false).setCancelable(true)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.DEFAULT);
    }

}
