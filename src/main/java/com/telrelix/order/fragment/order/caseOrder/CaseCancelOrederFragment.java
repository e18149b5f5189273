/*
 * Fills a read-only order detail screen from JSON objects held on the shared OrderDetailsActivity
 * instance, and handles taps on its views. onCreateView binds the views, takes the activity
 * instance, then fills the order, pick-up and patient sections, each in its own try/catch so a
 * missing key stops only the rest of that section. The three image URLs read while filling are
 * kept in fields so the click handler can show them enlarged in a dialog. Remark edits go to the
 * activity's editOrderNote, and the phone view opens the dialer. receiveOrder sends a request
 * through Retrofit and reports the reply with tip dialogs and EventBus events.
 */
package com.telrelix.order.fragment.order.caseOrder;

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
import com.telrelix.order.view.GlideRoundTransform;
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

public class CaseCancelOrederFragment extends Fragment {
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
    /**
     * Read from OrderDetailsActivity.instance in onCreateView; the fill methods read the
     * activity's JSON fields through it, so that data must already be loaded when the view is
     * created.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    /**
     * These image URLs are set in setOrderPickUpResults and stay null if that method throws before
     * reaching them.
     */
    private String mFront;
    private String mCardSide;
    private String mInvoice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_cancel_order, container, false);
        // Binding has to come before initData, because the fill methods write straight into the
        // bound views.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Each call catches its own JSONException, so a bad key in one section still lets the
        // other sections fill.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        setOrderPickUpResults(mOrderDetailsActivity.orderMedicalRecordHomeKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    /**
     * A missing key throws JSONException and skips the rest of this section. tv_number receives
     * identityCardNo. A null object throws NullPointerException, which this catch does not handle.
     */
    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
            tv_name.setText(orderPatientInfoKey.getString("patientName"));
            tv_number.setText(orderPatientInfoKey.getString("identityCardNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All steps share one try block and run top to bottom, so a missing key skips every later
     * view, including the three image fields.
     */
    private void setOrderPickUpResults(JSONObject orderMedicalRecordHomeKey) {
        try {
            tv_addressee_phone.setText(orderMedicalRecordHomeKey.getString("receivePhone"));
            tv_addressee_location.setText(orderMedicalRecordHomeKey.getString("receiveAddress"));
            tv_addressee_name.setText(orderMedicalRecordHomeKey.getString("receiveName"));
            tv_admission.setText(orderMedicalRecordHomeKey.getString("inHospitalNo"));
            tv_hospital_time.setText(orderMedicalRecordHomeKey.getString("outHospitalTimeStr"));
            tv_departments.setText(orderMedicalRecordHomeKey.getString("abteilungParentName") + " " +
                    orderMedicalRecordHomeKey.getString("abteilungName"));
            JSONArray jsonArray = orderMedicalRecordHomeKey.getJSONArray("medicalUseDtoSet");
            StringBuffer stringBuffer = new StringBuffer();
            // Example: entries {A, 2} and {B, 1} give "A:2份   B:1份". The last entry gets no
            // trailing spaces, and an empty array leaves the buffer empty.
            for (int i = 0; i < jsonArray.length(); i++) {
                String medicalTypeName = jsonArray.getJSONObject(i).getString("medicalTypeName");
                String printNum = jsonArray.getJSONObject(i).getInt("printNum") + "";
                if (i == jsonArray.length() - 1) {
                    stringBuffer.append(medicalTypeName + ":" + printNum + "份");
                } else {
                    stringBuffer.append(medicalTypeName + ":" + printNum + "份   ");
                }
            }
            String orderDescribe = orderMedicalRecordHomeKey.getString("orderDescribe");
            // The description is added on a new line only if it is non-empty. With an empty use
            // array, the text then begins with that newline.
            if (!orderDescribe.equals("")) {
                stringBuffer.append("\n" + orderDescribe);
            }
            tv_use.setText(stringBuffer.toString());


            mFront = orderMedicalRecordHomeKey.getString("identityCardFront");
            Glide.with(getActivity()).load(mFront).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_front);
            mCardSide = orderMedicalRecordHomeKey.getString("identityCardSide");
            Glide.with(getActivity()).load(mCardSide).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_reverse);
            mInvoice = orderMedicalRecordHomeKey.getString("hospitalizationInvoice");
            Glide.with(getActivity()).load(mInvoice).circleCrop().dontAnimate().transform(new GlideRoundTransform(getActivity(), 8)).into(iv_invoice);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject mOrderInfoKey) {
        try {
            // The same priceCent string fills both price views, prefixed with ¥ and shown without
            // any conversion.
            tv_price1.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + mOrderInfoKey.getString("priceCent"));
            tv_remark.setText(mOrderInfoKey.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks arrive through the binding's DebouncingOnClickListener, and the switch picks the
     * action by the clicked view's id.
     */
    @OnClick({R.id.iv_front, R.id.iv_reverse, R.id.iv_invoice, R.id.ll_remark, R.id.tv_addressee_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                showImage(mFront);
                break;
            case R.id.iv_reverse:
                showImage(mCardSide);
                break;
            case R.id.iv_invoice:
                showImage(mInvoice);
                break;
            case R.id.ll_remark:
                // The dialog opens with the current remark fully selected, in multi-line mode,
                // with input limited to 200 characters.
                String orderNote = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(orderNote).setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The entered text is handed to the activity; tv_remark itself is
                                // not changed here.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            case R.id.tv_addressee_phone:
                // ACTION_DIAL only opens the dialer with the number filled in from the phone
                // view's text; the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_addressee_phone.getText().toString()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //点击查看资料图片
    public void showImage(JSONArray image) {
        // The array is passed through the static Constants.jsonArray field, not through the
        // intent, so it must be set before the activity starts.
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        Constants.jsonArray = image;
        startActivity(intent);
    }

    public void showImage(String image) {
        // The dialog view is inflated on its own and filled with Glide before showing, which is
        // why onBind below has nothing to do.
        View inflate = View.inflate(getActivity(), R.layout.image_dialog_show, null);
        ImageView iv_code = inflate.findViewById(R.id.iv_code);
        Glide.with(getActivity()).load(image).into(iv_code);
        CustomDialog.show((AppCompatActivity) getActivity(), inflate, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog customDialog, View v) {
            }
        }).setFullScreen(false)
                .setCancelable(true)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .setAlign(BaseDialog.ALIGN.DEFAULT);
    }

    //领单
    private void receiveOrder(int id) {
        // The request body carries the shared Constants.signature and the order id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("signature", Constants.signature);
        hashMap.put("buyOrderId", id);
        RetofitManager.mRetrofitService.receiveOrder(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 is handled; any other status shows no tip and posts no event.
                    // A null body, bad JSON or a missing key is caught below and only logged.
                    if (response.code() == 200) {
                        String body = response.body().string();
                        JSONObject jsonObject = new JSONObject(body);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Code 1000 means success and also posts Order_list_updates. The server's
                        // body text is shown as the tip in either case.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The activity reloads and order_assign_success is posted whatever code
                        // the server returned.
                        OrderDetailsActivity.instance.InitData();
                        EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.order_assign_success));
                    }

                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a fixed error tip, and the activity is not reloaded.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }
}
