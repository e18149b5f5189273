/*
 * Shows an order of a replacement service that is still in progress, filled from the JSON objects
 * kept on OrderDetailsActivity.instance. After inflating and binding, initData writes order,
 * errand-service and patient values into the TextViews once. Taps go to onViewClicked. The finish
 * button asks the user to confirm and then opens SubmitServiceActivity for this order's id. The
 * phone opens the dialer, and the remark row edits the note through the activity.
 */
package com.telrelix.order.fragment.order.replaceOrder;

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
import com.telrelix.order.activity.SubmitServiceActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplaceServiceIngOrederFragment extends Fragment {

    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.tv_contacts_phone)
    TextView tv_contacts_phone;
    @BindView(R.id.tv_request)
    TextView tv_request;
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
     * Read from the static OrderDetailsActivity.instance when the view is created, so that
     * activity and its JSON fields must already be set.
     */
    private OrderDetailsActivity mOrderDetailsActivity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_replace_serviceing_order, container, false);
        // Binding has to precede initData, which uses the bound views directly.
        ButterKnife.bind(this, root);
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        initData();
        return root;
    }
    private void initData()
    {
        // The three fill calls are independent: a JSONException in one is caught inside it and
        // does not stop the next.
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);
        orderErrandService(mOrderDetailsActivity.orderErrandServiceKey);
        setPatientInfo(mOrderDetailsActivity.mOrderPatientInfoKey);
    }
    private void setPatientInfo(JSONObject orderPatientInfoKey) {
        try {
            // Two spaces separate each part: patientName "A", sexName "B" and age 42 display as "A
            // B  42". getInt throws if age is missing or not numeric, and the hospital name is
            // then left unset.
            tv_patient_name.setText(orderPatientInfoKey.getString("patientName")+"  "+orderPatientInfoKey.getString("sexName")+"  "+orderPatientInfoKey.getInt("age"));
            tv_hospitalName.setText(mOrderDetailsActivity.mHospitalName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void orderErrandService(JSONObject orderErrandServiceKey) {
        try {
            // Unlike the finished-order screen, this one has no service-content view, so
            // transactHandItem is not read here. Any missing key leaves that view and the ones
            // after it unchanged.
            tv_expectTimeStr.setText(orderErrandServiceKey.getString("expectTimeStr"));
            tv_request.setText(orderErrandServiceKey.getString("handItem"));
            tv_contacts_name.setText(orderErrandServiceKey.getString("linkName"));
            tv_contacts_phone.setText(orderErrandServiceKey.getString("linkPhone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            tv_service_type.setText(orderInfoKey.getString("serviceName"));
            tv_produce_time.setText(orderInfoKey.getString("createTimeStr"));
            tv_order_code.setText(orderInfoKey.getString("orderNo"));
            // The raw priceCent text follows the currency sign unchanged: "1500" shows as "¥1500",
            // in both price views.
            tv_price1.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_price.setText("¥" + orderInfoKey.getString("priceCent"));
            tv_remark.setText(orderInfoKey.getString("orderNote"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.tv_finsih, R.id.tv_contacts_phone, R.id.ll_remark})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.tv_finsih:
                // getActivity() is cast directly, so the host must be an attached
                // AppCompatActivity when the button is tapped. Cancelable lets the user dismiss
                // the prompt without choosing.
                MessageDialog.show((AppCompatActivity)getActivity(), "提示", "请填写具体服务内容", "去填写", "取消")
                        .setCancelable(true).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The fragment may have been detached while the dialog was open, so the
                        // activity is checked again before starting the next screen.
                        if(getActivity()!=null){
                            Intent intent = new Intent(getActivity(), SubmitServiceActivity.class);
                            // The order id is passed under the key "id" from the activity's mId.
                            intent.putExtra("id", mOrderDetailsActivity.mId);
                            startActivity(intent);
                        }
                        return false;
                    }
                });
                break;
            case R.id.tv_contacts_phone:
                // ACTION_DIAL only prefills the dialer with the shown number; the user still
                // places the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_contacts_phone.getText().toString()));
                startActivity(dialIntent);
                break;
            case R.id.ll_remark:
                String remark = tv_remark.getText().toString();
                // Opens with the current remark preselected, allows several lines and limits input
                // to 200 characters.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息", "确定")
                        .setInputText(remark).setInputInfo(new InputInfo().setSelectAllText(true).setMAX_LENGTH(200).setMultipleLines(true))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // The edited text goes to the activity, and tv_remark is not
                                // updated here.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });
                break;
            default:
        }
    }

}
