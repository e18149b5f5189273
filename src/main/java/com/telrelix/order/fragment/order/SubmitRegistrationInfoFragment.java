/*
 * Shows one order's patient, registration and order details and lets the user edit the
 * registration and submit it. The details come from three JSON objects held by the hosting
 * OrderDetailsActivity. onCreateView binds the views and fills them and the id fields from that
 * JSON. The hospital, time, registration-type and doctor-title pickers then overwrite those
 * fields, and registerOrder checks them and sends them in one request. A countdown stored on the
 * activity's mTimer is started by timeShow and cancelled in onDestroyView. When a submission gets
 * an HTTP 200 reply, or the countdown finishes, the activity's InitData is called.
 */
package com.telrelix.order.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.adapter.hospitalArrayAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.HospitalInfoBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.utils.TimeUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交挂号信息
 */
public class SubmitRegistrationInfoFragment extends Fragment  {

    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    /**
     * Both hospital labels start with the hospital name from the patient JSON, but only this one
     * changes when a hospital is picked from the list.
     */
    @BindView(R.id.tv_hospitalName1)
    TextView tv_hospitalName1;
    @BindView(R.id.tv_expectTimeStr)
    TextView tv_expectTimeStr;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_relation)
    TextView tv_patient_relation;
    @BindView(R.id.rl_patient_card)
    RelativeLayout rl_patient_card;
    @BindView(R.id.tv_patient_card)
    TextView tv_patient_card;
    @BindView(R.id.ll_guardian)
    LinearLayout ll_guardian;
    @BindView(R.id.tv_guardian_name)
    TextView tv_guardian_name;
    @BindView(R.id.tv_guardian_card)
    TextView tv_guardian_card;
    @BindView(R.id.tv_patient_phone)
    TextView tv_patient_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_abeilungName)
    TextView tv_abeilungName;
    @BindView(R.id.tv_produce_time)
    TextView tv_produce_time;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Shows the countdown's ticks, or "00:00" when the order supplies zero seconds.
     */
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_abeilungName1)
    TextView tv_abeilungName1;
    /**
     * The doctor name typed here is read at submit time; an empty string blocks submission, but
     * text made only of spaces passes that check.
     */
    @BindView(R.id.et_doctorName)
    FormEditText et_doctorName;
    /**
     * Despite its name, this view shows the visit time, set from the saved registration or from
     * the time picker.
     */
    @BindView(R.id.tv_Departments)
    TextView tv_Departments;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_rank)
    TextView tv_rank;

    /**
     * Taken from the activity's static instance in onCreateView. It supplies the three order JSON
     * objects, the order id, the shared countdown timer and the reload and note-editing calls.
     */
    private OrderDetailsActivity mOrderDetailsActivity;

   /**
    * Filled from the JSON. The patient, hospital and department ids go into the submit request,
    * and mHospitalId can be replaced by a hospital pick. service_type filters the hospital list
    * request.
    */
   private int mPatientId ,mHospitalId ,mAbeilungId, service_type;

    /**
     * Zero means no visit time has been chosen; registerOrder refuses to submit until the saved
     * registration or the picker stores milliseconds here.
     */
    long registrationTime = 0;
    /**
     * A doctorTypeId of zero likewise means no doctor title is chosen, and it blocks submission.
     * type defaults to 1, the value the saved registration labels 普通号, and a registration-type
     * pick replaces it.
     */
    int doctorTypeId = 0,type = 1;

    /**
     * The same pattern parses the server's patientTimeStr and formats the picker's choice, so text
     * from either source has the same shape. It uses the device's default time zone.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_submit_registration, container, false);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this, view);
        // This must be set before initData reads the JSON fields, and it depends on the activity
        // having set its static instance before this fragment builds its view.
        mOrderDetailsActivity = OrderDetailsActivity.instance;

        initData();
        return view;
    }

    private void initData() {

        // Each setter catches its own JSON errors. A missing key stops only that setter, leaving
        // the views it already filled and the rest at their layout values.
        setPatientDto(mOrderDetailsActivity.mOrderPatientKey);
        setOrderRegistration(mOrderDetailsActivity.mOrderRegistrationKey);
        setOrderInfo(mOrderDetailsActivity.mOrderInfoKey);

    }

    private void setPatientDto(JSONObject json) {

        try {
            tv_expectTimeStr.setText(json.getString("expectTimeStr"));
            tv_hospitalName.setText(json.getString("hospitalName"));
            tv_hospitalName1.setText(json.getString("hospitalName"));
            mPatientId = json.getInt("patientId");

            // A sex value of 1 shows 男; any other value, including 0 or 2, shows 女.
            String sex =  json.getInt("sex") == 1?"男":"女";

            // Name, sex and age are joined with two spaces between each, so a patient "P" with sex
            // 1 and age 30 shows "P  男  30".
            tv_patient_name.setText(json.getString("patientName") + "  "+sex+"  " + json.getInt("age"));
            tv_patient_relation.setText(json.getString("relationName"));

            rl_patient_card.setVisibility(View.VISIBLE);
            tv_patient_card.setText(json.getString("identityCardNo"));

            // The guardian row is shown and filled only for ages under 18: age 17 shows it and age
            // 18 does not. A missing guardian key also skips the phone, request and department
            // fields below.
            if (json.getInt("age")<18){
                ll_guardian.setVisibility(View.VISIBLE);

                tv_guardian_name.setText(json.getString("guardianName"));
                tv_guardian_card.setText(json.getString("guardianIdentityCardNo"));
            }
            tv_patient_phone.setText(json.getString("phone"));
            tv_phone.setText(json.getString("patientMemberPhone"));
            tv_request.setText(json.getString("specialRequirement"));
            // The department is shown as the parent name, a space, then the department name, in
            // both department views.
            tv_abeilungName.setText(json.getString("abteilungParentName")+" "+json.getString("abteilungName"));
            tv_abeilungName1.setText(json.getString("abteilungParentName")+" "+json.getString("abteilungName"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setOrderInfo(JSONObject json) {

        try {
            tv_produce_time.setText(json.getString("createTimeStr"));
            tv_order_code.setText(json.getString("orderNo"));
            tv_service_type.setText(json.getString("serviceName"));
            // Kept for the hospital list request in showHospitalnameList; it stays 0 if an earlier
            // key in this method is missing.
            service_type = json.getInt("serviceType");
            tv_remark.setText(json.getString("orderNote"));

            // The value is a number of seconds, which timeShow turns into the countdown length.
            long timer = json.getLong("fromServiceStartTimer");

            timeShow(timer);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setOrderRegistration(JSONObject json) {



        try {
            // The department and hospital ids are read in the outer try, so if either is missing
            // nothing else in this method runs.
            mAbeilungId = json.getInt("abteilungId");
            mHospitalId = json.getInt("hospitalId");

            // If patientTimeStr is missing or does not match the formatter, registrationTime stays
            // 0 and the doctor fields keep their layout values, but the ids read above are kept.
            try {
                String patientTimeStr = json.getString("patientTimeStr");

                // The parse yields epoch milliseconds, which are later sent as patientTime.
                registrationTime = formatter.parse(patientTimeStr).getTime();
                tv_Departments.setText(patientTimeStr);
                tv_Departments.setTextColor(Color.parseColor("#FF333333"));

                et_doctorName.setText(json.getString("doctorName"));
                // type keeps the raw value. The label is 普通号 for 1 and 专家号 for any other value.
                type = json.getInt("type");
                tv_account.setText(json.getInt("type") == 1?"普通号":"专家号");

                // The key read here is doctoryTypeId, while the submit request sends the value
                // under doctorTypeId.
                doctorTypeId = (json.getInt("doctoryTypeId") );
                tv_rank.setText(json.getString("doctorTypeName"));
                tv_rank.setTextColor(Color.parseColor("#FF333333"));


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }







    /**
     * 点击事件
     */
    @OnClick({R.id.tv_Submit ,R.id.rl_name,R.id.rl_section,R.id.rl_account,R.id.rl_rank,R.id.tv_patient_phone,R.id.tv_phone,R.id.ll_remark})
    public void onViewClicked(View view) {
        // Each bound click id goes to one handler. The hospital, time, registration-type and title
        // pickers change the values that registerOrder later sends.
        switch (view.getId()) {

            case R.id.tv_Submit:

                registerOrder();

                break;
            case R.id.rl_name:
                showHospitalnameList();
                break;
            case R.id.rl_section:
                showTime();
                break;
            case R.id.rl_account:
                showAccount();
                break;
            case R.id.rl_rank:
                showRank();
                break;
            case R.id.tv_patient_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is used here.
                Intent patientDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_patient_phone.getText().toString()));
                getActivity().startActivity(patientDialIntent);
                break;
            case R.id.tv_phone:
                Intent memberDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone.getText().toString()));
                getActivity().startActivity(memberDialIntent);
                break;
            case R.id.ll_remark:

                // The current remark text is pre-filled in the dialog so that the user edits it
                // rather than retyping it.
                String remark = tv_remark.getText().toString();

                // Input is limited to 200 characters over multiple lines. The text starts fully
                // selected, so typing replaces it.
                InputDialog.show((AppCompatActivity) getActivity(), "订单备注", "请输入备注信息","确定")
                        .setInputText(remark)
                        .setInputInfo(new InputInfo()
                                .setSelectAllText(true)
                                .setMAX_LENGTH(200)
                                .setMultipleLines(true)
                        )
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {

                                // The note is saved through the activity. This fragment does not
                                // write tv_remark itself, so the shown remark changes only when
                                // the activity refreshes it.
                                mOrderDetailsActivity.editOrderNote(inputStr);
                                return false;
                            }
                        });


                break;
            default:
                break;

        }
    }


    /**
     * 提交挂号信息
     */
    private void registerOrder() {

        // The checks run in the order time, title, name; the first one that fails shows its
        // warning and stops the submission.
        if (registrationTime == 0){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择就诊时间", TipDialog.TYPE.WARNING);
            return;
        }
        if (doctorTypeId == 0){
            TipDialog.show((AppCompatActivity) getActivity(), "请选择医生职称", TipDialog.TYPE.WARNING);
            return;
        }
        String doctorName = et_doctorName.getText().toString();

        if (doctorName.equals("")){
            TipDialog.show((AppCompatActivity) getActivity(), "医生姓名不可为空", TipDialog.TYPE.WARNING);
            return;
        }

        // The request body combines the ids loaded from JSON or changed by the pickers. For
        // example, picking a title with id 3 sends doctorTypeId 3.
        Map<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("buyOrderId", mOrderDetailsActivity.mId);
        map.put("patientId", mPatientId);
        map.put("hospitalId", mHospitalId);
        map.put("abteilungId", mAbeilungId);
        map.put("patientTime", registrationTime);
        map.put("doctorName", doctorName);
        map.put("type", type);
        map.put("doctorTypeId", doctorTypeId);

        // the signature is left out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("signature");
        XLog.tag("registerOrder").i("options:" + logMap);

        // The call runs asynchronously, and Retrofit on Android delivers the callback on the main
        // thread, so the dialogs and views can be touched there.
        RetofitManager.mRetrofitService.registerOrder( map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("registerOrder").i("code:" + response.code());
                try {
                    // Only HTTP 200 is handled. Any other status just logs its code, with no
                    // dialog and no reload.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("registerOrder").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("registerOrder").i("body:" + jsonObject);
                        // A server code of 1000 means success. In both branches the server's body
                        // text is the message shown in the tip.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);

                            // Two status events are posted in this order, Order_list_updates
                            // first, then registration_order_success.
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.registration_order_success));


                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The reload runs after both success and server-reported errors, but not
                        // when an exception is thrown earlier in this block.
                        mOrderDetailsActivity.InitData();

                    }


                } catch (Exception e) {
                    // Any exception here, such as unparseable JSON or a missing key, ends the
                    // handling with just this log line.
                    XLog.tag("registerOrder").i("e:" + e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    private void showHospitalnameList() {


        Map<String, Object> map = new HashMap<>();
        // Hospitals are requested for the service type read in setOrderInfo.
        map.put("serviceType", service_type);

        RetofitManager.mRetrofitService.getHospitalSet(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.code() == 200) {

                        String result = response.body().string();
                        XLog.tag("getHospitalSet").i("result:" + result);
                       // The list is built only when NetUtils.request accepts the raw result;
                       // otherwise nothing is shown.
                       if (NetUtils.request(result)){

                           JSONObject jsonObject = new JSONObject(result);
                           JSONArray data = jsonObject.getJSONArray("body");

                           List<HospitalInfoBena> lists = new ArrayList<>();
                           for (int i = 0; i < data.length(); i++) {

                               JSONObject item = data.getJSONObject(i);
                               String hospitalName = item.getString("hospitalName");
                               int id = item.getInt("id");
                               // priceCent is read as a string and price as an int, and both are
                               // carried into each item for the adapter.
                               String priceCent = item.getString("priceCent");
                               int price = item.getInt("price");

                               HospitalInfoBena bena = new HospitalInfoBena();
                               bena.setHospitalName(hospitalName);
                               bena.setId(id);
                               bena.setPrice(price);
                               bena.setPriceCent(priceCent);
                               lists.add(bena);
                           }

                           // The adapter and the click handler use the same list, so a picked
                           // index maps to the same entry that was shown.
                           hospitalArrayAdapter adapter = new hospitalArrayAdapter(getActivity(), lists);
                           BottomMenu.show((AppCompatActivity) getActivity(),
                                   adapter, new OnMenuItemClickListener() {
                                       @Override
                                       public void onClick(String text, int index) {
                                           HospitalInfoBena hospitalInfoBena = lists.get(index);
                                           // Only the hospital id and the second hospital label
                                           // change. The department id stays as loaded, so it is
                                           // submitted together with the newly picked hospital.
                                           mHospitalId = hospitalInfoBena.getId();
                                           tv_hospitalName1.setText(hospitalInfoBena.getHospitalName());
                                       }
                                   }).setTitle("请选择医院");

                       }
                    }

                } catch (Exception e) {
                    XLog.tag("getHospitalSet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }


    private void showTime() {

        // The picker opens at the current time, and the range runs from the current time to a
        // year ahead, so earlier moments cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range ends exactly one year after the moment the picker opens.
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = formatter.format(date);

                tv_Departments.setText(time);
                tv_Departments.setTextColor(Color.parseColor("#FF333333"));

                // The picked Date's epoch milliseconds are stored directly and sent as patientTime
                // on submit.
                registrationTime = date.getTime();

            }
        })

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("请选择就诊时间")
                .isAlphaGradient(true)
                .setItemVisibleCount(6)
                .setOutSideColor(Color.parseColor("#ffffff"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setContentTextSize(18)
                .setTitleSize(16)
                .setTextColorCenter(Color.parseColor("#2C75FF"))
                .isCyclic(false);

        TimePickerView pvCustomTime = pvTime.build();
        pvCustomTime.show();
    }


    /**
     * 显示号别集合
     *
     */
    private  void showAccount() {
        // Registration types are fetched again on every tap, since nothing is cached between taps.
        RetofitManager.mRetrofitService.getRegisterTypeSet().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("getRegisterTypeSet").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("getRegisterTypeSet").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("code") == 1000) {
                            JSONArray jsonArray = jsonObject.getJSONArray("body");
                            String[] menuItems = new String[jsonArray.length()];
                            // Names map to ids, so for duplicate names the later id wins. Two
                            // entries named "A" with ids 1 and 2 both resolve to 2.
                            Map<String,Integer> map  = new HashMap<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                int id = json.getInt("id");
                                String name = json.getString("name");

                                map.put(name,id);

                                menuItems[i] = name;

                            }

                            BottomMenu.show((AppCompatActivity) getActivity(),
                                    menuItems, new OnMenuItemClickListener() {
                                        @Override
                                        public void onClick(String text, int index) {
                                            tv_account.setText(text);
                                            // type becomes the picked entry's id, replacing the
                                            // default of 1 or the loaded value.
                                            type = map.get(text);

                                        }
                                    }).setTitle("请选择号别");

                        }
                    }
                } catch (Exception e) {
                    XLog.tag("getRegisterTypeSet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 医生职称
     *
     */
    private  void showRank() {

        // Uses the same fetch, map and menu pattern as showAccount, but for doctor titles.
        RetofitManager.mRetrofitService.hospitalDoctorTypeAll().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("hospitalDoctorTypeAll").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("hospitalDoctorTypeAll").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("code") == 1000) {
                            JSONArray jsonArray = jsonObject.getJSONArray("body");
                            String[] menuItems = new String[jsonArray.length()];
                            Map<String,Integer> map  = new HashMap<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                int id = json.getInt("id");
                                String doctorTypeName = json.getString("doctorTypeName");

                                map.put(doctorTypeName,id);

                                menuItems[i] = doctorTypeName;

                            }

                            BottomMenu.show((AppCompatActivity) getActivity(),
                                    menuItems, new OnMenuItemClickListener() {
                                        @Override
                                        public void onClick(String text, int index) {
                                            tv_rank.setText(text);
                                            tv_rank.setTextColor(Color.parseColor("#FF333333"));
                                            // Setting a non-zero doctorTypeId here lets
                                            // registerOrder pass its title check.
                                            doctorTypeId = map.get(text);

                                        }
                                    }).setTitle("请选择医生职称");

                        }
                    }
                } catch (Exception e) {
                    XLog.tag("hospitalDoctorTypeAll").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }



    /**
     * 显示计时器
     *
     */
    private void timeShow(long time) {
        // For zero seconds no timer is created, and any timer already stored on the activity is
        // left untouched.
        if (time == 0) {
            tv_service_time.setText("00:00");
            return;
        }
        // Seconds are multiplied by 1000 and ticks come every second. An input of 90 gives a 90000
        // ms countdown whose tick values decrease by about 1000 each second, and onFinish then
        // calls InitData.
        mOrderDetailsActivity.mTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                tv_service_time.setText(TimeUtils.formatTimeS(millisUntilFinished));
            }

            @Override
            public void onFinish() {

                mOrderDetailsActivity.InitData();
            }
        };
        // The timer is stored on the activity so that onDestroyView can cancel it.
        mOrderDetailsActivity.mTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from writing into views that are gone and stops onFinish from
        // calling InitData. It cancels whatever timer the activity holds, not only one started
        // here.
        if (mOrderDetailsActivity.mTimer != null) {
            mOrderDetailsActivity.mTimer.cancel();
        }
    }


}
