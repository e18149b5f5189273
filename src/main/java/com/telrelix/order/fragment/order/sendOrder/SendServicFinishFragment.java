/*
 * Shows the details of a finished pick-up or delivery order. When the view is created, the
 * fragment binds the layout, takes the shared OrderDetailsActivity instance, and copies three JSON
 * objects held by that activity into the text views and the proof image. Tapping a phone number
 * opens the dialer, and tapping the waybill number copies it to the clipboard. Tapping the photo
 * opens ImageActivity with all proof images, and tapping the remark row opens an edit dialog whose
 * text goes back to the activity. The activity's fields must be filled before onCreateView runs,
 * because they are read immediately.
 */
package com.telrelix.order.fragment.order.sendOrder;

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
import com.bumptech.glide.RequestBuilder;
import com.telrelix.order.R;
import com.telrelix.order.activity.ImageActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情-送取服务完成
 */
public class SendServicFinishFragment extends Fragment {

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
    TextView tv_request;
    @BindView(R.id.rl_qr)
    RelativeLayout rl_qr;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.tv_viewtv)
    TextView tv_viewtv;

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
     * Taken from the static OrderDetailsActivity.instance, not from getActivity(); it supplies the
     * order data and also receives edited remarks through editOrderNote.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    /**
     * proof holds the first proof image URL and proofs the whole array; proofs stays null if
     * getJSONArray throws, because the assignment is then skipped.
     */
    String proof;
    JSONArray proofs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_send_service_finish, container, false);
        // Binding must come before initData, since the set methods write into the bound fields.
        ButterKnife.bind(this,view);

        mOrderDetailsActivity = OrderDetailsActivity.instance;

        initData();
        return view;
    }

    /**
     * Each set method catches its own JSONException, so a missing key in one object stops only
     * that method's remaining setText calls; the other two sections still fill.
     */
    private void initData() {
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderPickUpResultsKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    private void setPatientInfo(JSONObject mOrderPatientInfoKey) {
        try {
            // Joins name, sex and age with two spaces between each; getInt throws if age is absent
            // or not numeric, which leaves the name, phone and hospital views unset.
            tv_patient_name.setText(mOrderPatientInfoKey.getString("patientName")
                    + "  " + mOrderPatientInfoKey.getString("sexName")
                    + "  " + mOrderPatientInfoKey.getInt("age"));
            tv_patient_phone.setText(mOrderPatientInfoKey.getString("phone"));
            // The hospital name comes from an activity field, not from this JSON object.
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject mOrderInfoKey) {
        try {
            // Keys are read in order, so if createTimeStr is missing, the service name is already
            // shown but the order number, prices and remark are not.
            tv_service_type.setText(mOrderInfoKey.getString("serviceName"));
            tv_produce_time.setText(mOrderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(mOrderInfoKey.getString("orderNo"));
            // The price text is the priceCent string as received, after the ¥ sign: a value of
            // 1500 shows as ¥1500 in both price views.
            tv_price1.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_remark.setText(mOrderInfoKey.getString("orderNote"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderPickUpResults(JSONObject orderPickUpResultsKey) {
        try {
            tv_expecttimeStr.setText(orderPickUpResultsKey.getString("expectTimeStr"));
            tv_results.setText(orderPickUpResultsKey.getString("resultsTypeName"));
            tv_request.setText(orderPickUpResultsKey.getString("remark"));

            // The address block is optional; without it the four address views keep their layout
            // text and the code goes on to the waybill fields.
            if (orderPickUpResultsKey.has("patientUsualAddressDto")){
                JSONObject patientUsualAddressDto = orderPickUpResultsKey.getJSONObject("patientUsualAddressDto");
                tv_addressee_name.setText(patientUsualAddressDto.getString("nickName"));
                tv_addressee_phone.setText(patientUsualAddressDto.getString("phone"));
                tv_addressee_location.setText(patientUsualAddressDto.getString("address"));
                tv_consignee_location.setText(patientUsualAddressDto.getString("address"));
            }
            //运单号
            tv_waybill.setText(orderPickUpResultsKey.getString("awbNo"));
            //运单图片
            proofs = orderPickUpResultsKey.getJSONArray("proof");
            if(proofs.length()>1){
                // Only more than one image gets a count label: three proofs show "3+", while a
                // single proof leaves tv_expressage_size unchanged.
                tv_expressage_size.setText(proofs.length()+"+");
            }
            // An empty array makes getString(0) throw JSONException, which is caught below, so no
            // image is loaded.
            proof = proofs.getString(0);
            // Glide.with(getActivity()) ties the request to the activity's lifecycle; only the
            // first proof URL is loaded into iv_photo.
            Glide.with(getActivity()).load(proof)
                    .circleCrop()
                    .dontAnimate()
                    .transform(new GlideRoundTransform(getActivity(),8))
                    .into(iv_photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示运单图片
     */
    public void showImage(JSONArray array) {
        // The array is handed over through the static Constants.jsonArray rather than an intent
        // extra, and it is assigned before startActivity is called.
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = array;
        startActivity(intent);
    }

    /**
     * Each listed id is wired to this method by the view binding, and the switch tells the sources
     * apart by the clicked view's id.
     */
    @OnClick({R.id.iv_qr,R.id.tv_patient_phone,R.id.tv_addressee_phone,R.id.ll_remark,R.id.iv_photo,R.id.tv_waybill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // The dialog opens with the current remark preselected, allows up to 200
                // characters on several lines, and on OK passes the entered text to the activity's
                // editOrderNote; this method does not change tv_remark itself.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注","请输入备注信息","确定")
                        .setInputText(remark)
                        .setInputInfo(
                                new InputInfo()
                                        .setSelectAllText(true)
                                        .setMAX_LENGTH(200)
                                        .setMultipleLines(true)
                        )
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.tv_waybill:
                // Copies the current text of tv_waybill, which is whatever setOrderPickUpResults
                // set from awbNo.
                String waybill = tv_waybill.getText().toString();
                copyContentToClipboard(waybill,getActivity());
                TipDialog.show((AppCompatActivity) getActivity(), "快递单号已复制到剪贴板", TipDialog.TYPE.SUCCESS);
                break;
            case R.id.iv_photo:
                showImage(proofs);
                break;
            case R.id.tv_patient_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_addressee_phone:
                Intent addresseeDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + tv_addressee_phone.getText().toString()));
                getActivity().startActivity(addresseeDialIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the system clipboard's primary clip with content as plain text; context must be
     * non-null to obtain the clipboard service.
     */
    public void copyContentToClipboard(String content,Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); // 剪贴板管理器
        ClipData clip = ClipData.newPlainText("Label", content); // 创建一个新的文本clip对象
        clipboard.setPrimaryClip(clip); // 把clip对象放在剪贴板中
    }
}
