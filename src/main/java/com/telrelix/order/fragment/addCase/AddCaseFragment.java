/*
 * Case-report entry screen: ButterKnife binds three FormEditText fields when the view is created,
 * and the submit click runs submit. submit rejects any field that is blank after trimming;
 * otherwise it posts all three texts with the signature and the order id held in
 * AddCaseReportActivity.mId. When the server answers code 1000, AddCaseReportActivity.mType picks
 * the next step: 1 chains finishOrder, and any other value shows a success tip that closes the
 * host activity when dismissed. finishOrder posts the same order id and, on code 1000, broadcasts
 * an UpdateOrderStatus event before closing the activity.
 */
package com.telrelix.order.fragment.addCase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类的功能： 病例添加
 */
public class AddCaseFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by the binding's unbind; the
     * other two form fields follow the same rule.
     */
    @BindView(R.id.et_text)
    FormEditText et_text;
    @BindView(R.id.et_physical)
    FormEditText et_physical;
    @BindView(R.id.et_dispose)
    FormEditText et_dispose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_case, container, false);
        // Binding must follow inflation and come before initData, because the fields stay null
        // until this call fills them from the inflated layout.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

    }


    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only tv_submit is registered for this method, so the switch has a single case; the
        // binding debounces clicks before they arrive here.
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 保存
     */
    private void submit() {
        // Trimming makes whitespace-only input count as empty. The checks run in form order and
        // return at the first failure, so with both description and examination blank only the
        // first warning appears.
        String text = et_text.getText().toString().trim();
        if (text.equals("")) {
            TipDialog.show((AppCompatActivity) getActivity(), "病情描述不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        String physical = et_physical.getText().toString().trim();
        if (physical.equals("")) {
            TipDialog.show((AppCompatActivity) getActivity(), "查体辅助不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        String dispose = et_dispose.getText().toString().trim();
        if (dispose.equals("")) {
            TipDialog.show((AppCompatActivity) getActivity(), "诊断处理不可为空", TipDialog.TYPE.WARNING);
            return;
        }
        // The order id and signature are static fields read at the moment of submitting, so
        // whatever values they hold then are sent.
        HashMap map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", AddCaseReportActivity.mId);
        map.put("content", text);
        map.put("inspectContent", physical);
        map.put("diagnoseContent", dispose);
        RetofitManager.mRetrofitService.addCaseReport(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("addCaseReport").i("code:" + response.code());
                try {
                    // Only an HTTP 200 response is parsed; string() consumes the body, so it is
                    // read once into data.
                    if (response.code() == 200) {
                        String data = response.body().string();
                        XLog.tag("addCaseReport").i("result:" + data);
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // A body code of 1000 is the success case. The mType check runs only after
                        // the report is saved, so with mType 1 finishOrder starts only once the
                        // server has accepted the report.
                        if (code == 1000) {
                            if (AddCaseReportActivity.mType==1){
                                finishOrder();
                            }else {
                                TipDialog.show((AppCompatActivity) getActivity(), "病情描述修改成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        getActivity().finish();
                                    }
                                });
                            }
                        } else {
                            // Any other code shows the server's code_msg text as an error tip and
                            // leaves the screen open.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, a missing key or a null body end here and are only logged.
                    XLog.tag("addCaseReport").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * 订单
     */
    private void finishOrder() {
        HashMap map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", AddCaseReportActivity.mId);
        RetofitManager.mRetrofitService.finishOrder(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finishOrder").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        XLog.tag("finishOrder").i("JSONObject:" + jsonObject);
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            // On dismiss the event is posted before finish, so subscribers of the
                            // default EventBus hear of the change as this activity closes.
                            TipDialog.show((AppCompatActivity) getActivity(), "任务结束成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                                    getActivity().finish();
                                }
                            });

                        } else {
                            // Unlike submit, this path takes the error text from the body field,
                            // not code_msg.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("finishOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
