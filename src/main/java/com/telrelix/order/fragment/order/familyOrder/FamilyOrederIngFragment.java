/*
 * Shows an order whose family service is in progress. onCreateView inflates the layout and binds
 * the views. It then reads order, combo-service and patient JSON from the static
 * OrderDetailsActivity.instance and writes it into the text views. Tapping the phone number opens
 * the dialer, and the finish button asks for confirmation before opening
 * SubmitFamilyServiceActivity with the order id. The remark row opens an input dialog whose text
 * goes to the activity's editOrderNote. The activity's JSON fields must be filled before this view
 * is created, because they are read directly during onCreateView.
 */
package com.telrelix.order.fragment.order.familyOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.activity.SubmitFamilyServiceActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyOrederIngFragment extends Fragment {


    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_conent)
    TextView tv_conent;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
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
     * Taken from the static instance, not from getActivity(); if that instance is null, initData
     * fails with a NullPointerException when it reads the first field.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

    /**
     * Protected, so a subclass can supply a different layout while reusing the same binding and
     * data code.
     */
    protected int layout() {
        return R.layout.fragment_family_ing_order;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        // Binding has to come before initData, because every setter below writes into the fields
        // that bind fills.
        ButterKnife.bind(this, view);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return view;
    }

    private void initData() {
        // Each of the three calls catches its own JSONException, so a missing key in one object
        // leaves the other two sections filled.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderComboService(mOrderDetailsActivity.orderComboServiceKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }

    /**
     * Fields are set one by one, so a missing key stops at that field. For example, without
     * "phone", the hospital and name are shown while phone, sex and age keep their layout text.
     */
    private void setPatientInfo(JSONObject jsonObject) {
        try {
            tv_hospital.setText(mOrderDetailsActivity.mHospitalName);
            tv_name.setText(jsonObject.getString("patientName"));
            tv_phone.setText(jsonObject.getString("phone"));
            tv_sex.setText(jsonObject.getString("sexName"));
            // The int is turned into a String first, because setText(int) would treat it as a
            // string resource id.
            tv_age.setText(jsonObject.getInt("age") + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the array from its last entry to its first, one line per entry, with no newline after
     * index 0. For [A(1,10), B(2,20)] the text is "B *2    ¥20\nA *1    ¥10". An empty array gives
     * empty text, and any bad entry leaves tv_conent unchanged.
     */
    private void orderComboService(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("comboServiceOptionsSet");
            StringBuffer content = new StringBuffer();
            for (int i = array.length() - 1; i >= 0; i--) {
                String serviceName = array.getJSONObject(i).getString("serviceName");
                int serviceNum = array.getJSONObject(i).getInt("serviceNum");
                // Read as a string and shown after the ¥ sign exactly as received, with no
                // conversion of units.
                String comboPriceCent = array.getJSONObject(i).getString("comboPriceCent");
                if (i == 0) {
                    content.append(serviceName + " *" + serviceNum + "    ¥" + comboPriceCent);
                } else {
                    content.append(serviceName + " *" + serviceNum + "    ¥" + comboPriceCent + "\n");
                }
            }
            tv_conent.setText(content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderInfo(JSONObject jsonObject) {
        try {

            tv_service_type.setText(jsonObject.getString("serviceName"));
            tv_produce_time.setText(jsonObject.getString("createTimeStr"));
            tv_order_code.setText(jsonObject.getString("orderNo"));
            // The same priceCent value fills both price views.
            tv_price1.setText("¥" + jsonObject.getString("priceCent"));
            tv_price.setText("¥" + jsonObject.getString("priceCent"));
            tv_remark.setText(jsonObject.getString("orderNote"));
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The finish button is handled here even though the fragment has no field for it.
     */
    @OnClick({R.id.tv_phone, R.id.ll_remark, R.id.tv_finsih})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The dial action opens the dialer with the number filled in and does not place
                // the call itself.
                Intent phoneIntent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"
                        + tv_phone.getText().toString()));
                startActivity(phoneIntent);
                break;
            case R.id.tv_finsih:

                // Only the OK button has a listener; cancelling, or tapping outside because the
                // dialog is cancelable, just closes it.
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请填写服务结果描述", "去填写", "取消").setCancelable(true)
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The fragment can be detached before the button is tapped, and
                                // then there is no context for building the Intent.
                                if (getActivity() != null) {

                                    Intent intent = new Intent(getActivity(), SubmitFamilyServiceActivity.class);
                                    intent.putExtra("id", mOrderDetailsActivity.mId);
                                    startActivity(intent);
                                }
                                return false;
                            }
                        });

                break;
            case R.id.ll_remark:

                // The current remark is pre-filled and fully selected, so typing replaces it.
                // Input is limited to 200 characters and may span lines.
                String orderNote = tv_remark.getText().toString();
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(orderNote)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                                // Only the activity receives the new text; tv_remark is not
                                // updated here.
                                mOrderDetailsActivity.editOrderNote(inputText);
                                return false;
                            }
                        });
                break;
        }
    }
    
}
