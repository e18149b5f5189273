/*
 * Collects whether the user has work experience, an experience description and familiar hospitals,
 * and submits them. Two checkboxes act as a yes/no pair that keep experience in step. submit
 * checks the choice and both texts in that order, then posts them with the signature. After a
 * successful reply, once its tip is dismissed, it refreshes AuthenticationActivity when that
 * screen's instance is set, and then closes.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.view.SmoothCheckBox;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSupplementInfo extends NoTtileActivity {

    @BindView(R.id.cb_experience_ok)
    SmoothCheckBox cb_experience_ok;
    @BindView(R.id.cb_experience_no)
    SmoothCheckBox cb_experience_no;
    @BindView(R.id.et_experience)
    FormEditText et_experience;
    @BindView(R.id.et_hospital)
    FormEditText et_hospital;

    int experience = -1;//-1未选中 1有   0无

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supplement);
        ButterKnife.bind(this);
        // Checking one box unchecks the other. On uncheck, the value is taken from the box still
        // checked, so experience ends as 1, 0, or -1 when neither is checked, in whichever order
        // the two listeners run.
        cb_experience_ok.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked){
                    experience = 1;

                    cb_experience_no.setChecked(false);
                }else {
                    if (cb_experience_no.isChecked()){
                        experience = 0;
                        // Reaching "no" through this branch also refills the experience text with
                        // the fixed no-experience entry.
                        et_experience.setText("无经验");
                    }else {
                        experience = -1;
                    }

                }
            }
        });
        cb_experience_no.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked){
                    experience = 0;
                    // Choosing "no" fills the experience text with a fixed entry, so the text
                    // check in submit passes without typing; choosing "yes" afterwards keeps that
                    // text.
                    et_experience.setText("无经验");
                    cb_experience_ok.setChecked(false);
                }else {
                    if (cb_experience_ok.isChecked()){
                        experience = 1;
                    }else {
                        experience = -1;
                    }

                }
            }
        });

    }

    @OnClick({R.id.fl_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The signature goes in before validation; on an early return the map is simply dropped.
        HashMap hashMap=new HashMap<>();
        hashMap.put("signature", Constants.signature);
        // Checks run in order (choice, then experience text, then hospital), and the first one
        // missing shows a warning and stops without a request.
        if (experience==-1){
            TipDialog.show(this,"请选择是否有工作经验",TipDialog.TYPE.WARNING);
            return;
        }
        String trim_experience = et_experience.getText().toString().trim();
        // The trimmed text is tested here, so text of only spaces counts as empty.
        if (trim_experience.equals("")){
            TipDialog.show(this,"请输入工作经验",TipDialog.TYPE.WARNING);

            return;
        }
        String trim_hospital = et_hospital.getText().toString().trim();
        if (trim_hospital.equals("")){
            TipDialog.show(this,"请输入熟悉医院",TipDialog.TYPE.WARNING);
            return;
        }
        // experience can only be 0 or 1 here, since -1 returned above.
        hashMap.put("jobState",experience);
        hashMap.put("jobExperience",trim_experience);
        hashMap.put("intimacyHospital",trim_hospital);

        RetofitManager.mRetrofitService.completionByInfo(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("completionByInfo").i("code:" + response.code());
                try {
                    // HTTP 200 with code 1000 shows success, a refusal shows the server's
                    // message, and any other reply a failure tip.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("completionByInfo").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code==1000){
                            // The refresh and finish wait until the success tip is dismissed, so
                            // the tip shows before the screen closes.
                            TipDialog.show(AddSupplementInfo.this,"信息提交成功",TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // initData is called only when the static
                                    // AuthenticationActivity.instance is set; otherwise the screen
                                    // just closes.
                                    if (AuthenticationActivity.instance!=null)
                                        AuthenticationActivity.instance.initData();
                                    finish();
                                }
                            });

                        } else {
                            TipDialog.show(AddSupplementInfo.this,jsonObject.getString("code_msg"),TipDialog.TYPE.ERROR);
                        }
                    } else {
                        TipDialog.show(AddSupplementInfo.this,"信息提交失败",TipDialog.TYPE.ERROR);
                    }

                } catch (Exception e) {
                    // A non-JSON body or a missing code ends here and shows the same failure tip
                    // as an HTTP error.
                    XLog.tag("completionByInfo").i("e:" + e.getMessage());
                    TipDialog.show(AddSupplementInfo.this,"信息提交失败",TipDialog.TYPE.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the same tip, and the screen stays open for another try.
                TipDialog.show(AddSupplementInfo.this,"信息提交失败",TipDialog.TYPE.ERROR);
            }
        });
    }
}
