/*
 * Read-only display of a saved case report. Right after ButterKnife binds the three TextViews,
 * show asks the server for the report of the order in AddCaseReportActivity.mId. On body code 1000
 * it copies content, inspectContent and diagnoseContent into the views. Other codes show the
 * server's code_msg as an error tip, and parse failures are only logged.
 */
package com.telrelix.order.fragment.addCase;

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

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类的功能： 病例展示
 */
public class ShowCaseFragment extends Fragment {
    @BindView(R.id.et_text)
    TextView et_text;
    @BindView(R.id.tv_inspect)
    TextView tv_inspect;
    @BindView(R.id.tv_dispose)
    TextView tv_dispose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_case, container, false);
        ButterKnife.bind(this, view);
        // initData, and with it the request, must come after bind, because the response handler
        // writes into the bound fields.
        initData();
        return view;
    }

    private void initData() {
        show();


    }

    /**
     * 病例展示
     */
    private void show() {
        HashMap map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", AddCaseReportActivity.mId);
        RetofitManager.mRetrofitService.caseReport(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("caseReport").i("code:" + response.code());
                try {
                    // Only an HTTP 200 response is parsed; string() consumes the body, so it is
                    // read once into data.
                    if (response.code() == 200) {
                        String data = response.body().string();
                        XLog.tag("caseReport").i("result:" + data);
                        JSONObject jsonObject = new JSONObject(data);
                        XLog.tag("caseReport").i("body:" + jsonObject);
                        int code = jsonObject.getInt("code");
                        if (code == 1000) {
                            // All three getString calls run before any setText, so if one key is
                            // missing a JSONException is thrown and no view changes.
                            JSONObject dataObj = jsonObject.getJSONObject("body");
                            String text = dataObj.getString("content");
                            String dispose = dataObj.getString("diagnoseContent");
                            String physical = dataObj.getString("inspectContent");
                            // Although dispose is read before physical, each value lands in its
                            // matching view: inspectContent in tv_inspect, diagnoseContent in
                            // tv_dispose.
                            et_text.setText(text);
                            tv_inspect.setText(physical);
                            tv_dispose.setText(dispose);
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a null body, is only logged and leaves the views
                    // showing the layout's text.
                    XLog.tag("caseReport").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
