/*
 * Shows one order's details. requestBody fetches the order by mId and stores each section of the
 * reply in public JSON fields. setOrderInfo then picks the fragment for fl_content from the
 * order's serviceType and state, and for some types also from the receive, pay and registration
 * flags. Pull-to-refresh, an UpdateOrderStatus event and a saved order note each call InitData. A
 * MessageEvent whose sender matches the order's mId shows the red_view badge. The static instance
 * and mFragmentManager are reset in onCreateView and onResume, and the EventBus registration made
 * in onCreateView is undone in onDestroy.
 */
package com.telrelix.order.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.MessageEvent;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.fragment.order.OrederCancelFragment;
import com.telrelix.order.fragment.order.ServicEndFragment;
import com.telrelix.order.fragment.order.ServicFinishFragment;
import com.telrelix.order.fragment.order.ServicIngInfoFragment;
import com.telrelix.order.fragment.order.SubmitRegistrationInfoFragment;
import com.telrelix.order.fragment.order.WaitOrederFragment;
import com.telrelix.order.fragment.order.WaitPlayFragment;
import com.telrelix.order.fragment.order.WaitServiceFragment;
import com.telrelix.order.fragment.order.WaitStartFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseCancelOrederFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseServicFinishFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseSubmitInfoFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugCancelOrederFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugServicFinishFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugSubmitInfoFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugWaitOrederFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyCancelOrederFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyFragmentServiceFinish;
import com.telrelix.order.fragment.order.familyOrder.FamilyOrederIngFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyWaitOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryCancelOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryServiceIngFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryWaitOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceCancelOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceServiceIngOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceWaitOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceEndOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceIngOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceWaitOrederFragment;
import com.telrelix.order.fragment.order.sendOrder.SendCancelOrederFragment;
import com.telrelix.order.fragment.order.sendOrder.SendServicFinishFragment;
import com.telrelix.order.fragment.order.sendOrder.SendSubmitInfoFragment;
import com.telrelix.order.fragment.order.sendOrder.SendWaitOrederFragment;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.NetUtils;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Order id from the "id" intent extra, or -1 when the extra is absent; requestBody and
     * editOrderNote send it exactly as read.
     */
    public int mId;
    /**
     * Static, for the order fragments: the manager of the screen created or shown last. The
     * screen's own loads use its own manager.
     */
    public static FragmentManager mFragmentManager;
    /**
     * Set by each new instance in onCreateView, and again when a screen shows once more.
     */
    public static OrderDetailsActivity instance = null;
    /**
     * Each section object here is assigned only when the reply carries its key. If a later reply
     * lacks a key, the object from an earlier reply stays in place rather than becoming null.
     */
    public JSONObject mOrderRegistrationKey;
    public JSONObject mOrderPatientKey;
    public JSONObject mOrderPatientInfoKey;
    public JSONObject mOrderInfoKey;
     public JSONObject orderPickUpResultsKey;
     public JSONObject orderErrandServiceKey;
     public JSONObject orderEnquiryDiagnosisKey;
     public JSONObject orderComboServiceKey;
     public JSONObject orderMedicalRecordHomeKey;
     public JSONObject orderMedicineKey;
     public JSONObject orderInsureKey;
    /**
     * Cancelled in onDestroy when non-null, so its ticks stop with the screen.
     */
    public CountDownTimer mTimer;
    /**
     * Read from orderHospitalInfoKey.hospitalName. Like the section objects, it keeps an earlier
     * value when a reply has no hospital section.
     */
    public String mHospitalName;
    @BindView(R.id.red_view)
    View red_view;
    /**
     * Set from orderInfoKey "mId" in setOrderInfo and null until the first order loads, so no
     * MessageEvent can match before then.
     */
    private String mRongYunId;
    /**
     * Taken from orderPatientKey.patientName, or from orderAccompanyKey.nickName when the reply
     * has no patient section.
     */
    String patientName;


    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_order_details);
        // Binding comes before anything else that touches refreshLayout, fl_content or red_view;
        // those fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        mFragmentManager = this.getSupportFragmentManager();
        // From here until onDestroy the bus holds this activity and delivers both subscriber
        // methods below on the main thread.
        EventBus.getDefault().register(this);
        mId = getIntent().getIntExtra("id", -1);
        instance = this;
    }

    @Override
    public void initView() {
        // Each pull calls InitData and closes the spinner after 500 ms. finishRefresh(500) does
        // not wait for any network reply, so the spinner can close before new data arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void ShowNullLayout() {

    }

    /**
     * 订单状态改变
     *
     * @param status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOrderStatus(UpdateOrderStatus status) {
        // Only Order_details_updates triggers a reload. All other values are ignored.
        if (status.getOrder_state() == UpdateOrderStatus.Order_details_updates) {
            InitData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // equals is called on the sender id with mRongYunId as its argument, so a null mRongYunId
        // (no order loaded yet) matches no sender.
        if (event.getSenderUserId().equals(mRongYunId)) {
            // The badge is only ever made visible in this class; nothing here hides it again.
            red_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * serviceType, state and mId are read first. If any is missing, getInt or getString throws
     * JSONException, the catch at the end logs it, and fl_content keeps whatever fragment it
     * already had.
     */
    private void setOrderInfo(JSONObject orderInfoKey) {
        try {
            int serviceType = orderInfoKey.getInt("serviceType");//陪诊类型
            // 未就诊0、就诊中1、就诊完成2、已完成3（完全运行结束）、已取消4、已删除5重复删除
            int state = orderInfoKey.getInt("state");
            //融云id
            mRongYunId = orderInfoKey.getString("mId");
            // In every branch a state with no case commits nothing. So does state 0 with a nonzero
            // receiveState for types 11, 12, 4 and 3, and any serviceType outside the listed
            // values. In each of those cases the previous fragment stays on screen.
            if (serviceType == 11) {
                switch (state) {
                    //    待接单=0,待服务=1,待评价=2,已完成=3,已取消=4,
                    case 0:
                        // receiveState is read only inside state 0, so for other states of this
                        // type a reply without it is not an error.
                        int acceptState = orderInfoKey.getInt("receiveState");
                        if (acceptState == 0) {
                            // commitAllowingStateLoss lets the swap run even if the reply arrives
                            // after the activity has saved its state. The cost is that the swap
                            // may not survive a state restore.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FamilyWaitOrederFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FamilyOrederIngFragment()).commitAllowingStateLoss();
                        break;
                    case 2:
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FamilyFragmentServiceFinish()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new FamilyCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 16) {
                switch (state) {
                    //    待接单=0,待服务=1,待评价=2,已完成=3,已取消=4,
                    case 0:
                        int acceptState = orderInfoKey.getInt("receiveState");
                        // Unlike type 11, both receiveState outcomes show a fragment here. Any
                        // nonzero value shows the same DrugSubmitInfoFragment as state 1.
                        if (acceptState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DrugWaitOrederFragment()).commitAllowingStateLoss();
                        } else {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DrugSubmitInfoFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DrugSubmitInfoFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DrugServicFinishFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DrugCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            }else if (serviceType == 17) {
                switch (state) {
                    //    待接单=0,待服务=1,服务中=2,已完成=3,已取消=4,
                    case 0:
                        int acceptState = orderInfoKey.getInt("receiveState");
                        // Any nonzero receiveState skips straight to the same in-service fragment
                        // that state 1 uses.
                        if (acceptState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InsuranceWaitOrederFragment()).commitAllowingStateLoss();
                        } else {
                            //有接单订单  直接去服务中
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InsuranceServiceIngOrederFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InsuranceServiceIngOrederFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InsuranceServiceFinishOrederFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InsuranceCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 10) {
                // This type never reads receiveState. States 0, 1 and 2 all share
                // CaseSubmitInfoFragment.
                switch (state) {
                    case 0:
                    case 1:
                    case 2:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CaseSubmitInfoFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CaseServicFinishFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CaseCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 12) {
                switch (state) {
                    //    待接单=0,待服务=1,服务中=2,已完成=3,已取消=4,
                    case 0:
                        int acceptState = orderInfoKey.getInt("receiveState");
                        if (acceptState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InquiryWaitOrederFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InquiryServiceIngFragment()).commitAllowingStateLoss();
                        break;
                    case 2:
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InquiryServiceFinishOrederFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new InquiryCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 4) {
                switch (state) {
                    //待接单=0,待服务=1,待评价=2,已完成=3,已取消=4,
                    case 0:
                        int acceptState = orderInfoKey.getInt("receiveState");
                        if (acceptState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ReplaceWaitOrederFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ReplaceServiceIngOrederFragment()).commitAllowingStateLoss();
                        break;
                    // This type gives states 2 and 3 separate fragments and has no case for 4, so
                    // a state-4 order keeps the current content.
                    case 2:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ReplaceServiceEndOrederFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ReplaceServiceFinishOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 3) {
                switch (state) {
                    //待接单=0,待服务=1,待评价=2,已完成=3,已取消=4,
                    case 0:
                        int acceptState = orderInfoKey.getInt("receiveState");
                        if (acceptState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new SendWaitOrederFragment()).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new SendSubmitInfoFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new SendServicFinishFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new SendCancelOrederFragment()).commitAllowingStateLoss();
                        break;
                }
            } else if (serviceType == 0 || serviceType == 1 || serviceType == 2
                    || serviceType == 13 || serviceType == 14 || serviceType == 15) {
                // 读取时校验字段是否存在，缺失会抛出 JSONException
                orderInfoKey.getInt("id");
                // Because all these reads run before the switch, a missing field stops the method
                // even for states 1 to 4, which do not use the values.
                orderInfoKey.getString("orderNo");
                orderInfoKey.getInt("payType");
                int payState = orderInfoKey.getInt("payState");
                orderInfoKey.getInt("refundState");
                int receiveState = orderInfoKey.getInt("receiveState");
                int registrationState = orderInfoKey.getInt("registrationState");
                long fromServiceStartTimer = orderInfoKey.getLong("fromServiceStartTimer");
                orderInfoKey.getLong("paySurplusTimer");
                // Example: serviceType 2, state 0, receiveState 1, payState 2, registrationState 0
                // and fromServiceStartTimer 0 skip the registration form, because the type is
                // neither 0 nor 1, and show WaitStartFragment. The same values with serviceType 1
                // show SubmitRegistrationInfoFragment.
                switch (state) {
                    //待接单=0,待服务=1,待评价=2,已完成=3,已取消=4,
                    case 0:
                        //判断有没有接单 接单了就是待支付
                        if (receiveState == 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitOrederFragment()).commitAllowingStateLoss();
                        } else {
                            //判断是否付款
                            if (payState == 2) {
                                //判断是否填写挂号信息
                                if (registrationState == 0) {
                                    // Only types 0 and 1 require the registration form. Types 2,
                                    // 13, 14 and 15 with registrationState 0 take the same timer
                                    // check as orders already registered.
                                    if (serviceType == 0 || serviceType == 1) {
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new SubmitRegistrationInfoFragment()).commitAllowingStateLoss();
                                    } else {
                                        // The timer is compared with 0 only. Any other value,
                                        // negative included, selects WaitServiceFragment.
                                        if (fromServiceStartTimer == 0) {
                                            //真正的待服务
                                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitStartFragment()).commitAllowingStateLoss();
                                        } else {
                                            //进行中正在服务
                                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitServiceFragment()).commitAllowingStateLoss();
                                        }
                                    }
                                } else {
                                    if (fromServiceStartTimer == 0) {
                                        //真正的待服务
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitStartFragment()).commitAllowingStateLoss();
                                    } else {
                                        //进行中正在服务
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitServiceFragment()).commitAllowingStateLoss();
                                    }
                                }
                            } else {
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new WaitPlayFragment()).commitAllowingStateLoss();

                            }
                        }

                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ServicIngInfoFragment()).commitAllowingStateLoss();
                        break;
                    case 2:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ServicEndFragment()).commitAllowingStateLoss();
                        break;
                    case 3:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ServicFinishFragment()).commitAllowingStateLoss();
                        break;
                    case 4:
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new OrederCancelFragment()).commitAllowingStateLoss();
                        break;
                }
            }
        } catch (JSONException e) {
            // Only logged at info level. The screen is neither cleared nor shown an error.
            XLog.tag("getAccompanyOrderById").i("e:" + e.getMessage());
        }
    }

    @Override
    protected void requestBody() {
        // Request body for getAccompanyOrderById: the shared signature constant plus mId as "id".
        HashMap map = new HashMap();
        map.put("signature", Constants.signature);
        map.put("id", mId);
        XLog.tag("getAccompanyOrderById").i("id:" + mId);
        RetofitManager.mRetrofitService.getAccompanyOrderById(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Replies with any code other than 200, and replies NetUtils.request does not
                    // accept, are dropped silently with no change on screen.
                    if (response.code() == 200) {
                        // string() consumes the response body, so it is read once into result and
                        // that text is used for both the check and the parse.
                        String result = response.body().string();
                        if (NetUtils.request(result)) {
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("body");
                            XLog.tag("getAccompanyOrderById").i("jsonObject:" + jsonObject);

                            // orderPatientKey wins when both patient sections exist. If the name
                            // field is missing, getString throws and the catch below skips every
                            // later section, including the fragment swap.
                            if (jsonObject.has("orderPatientKey")) {
                                mOrderPatientKey = jsonObject.getJSONObject("orderPatientKey");
                                //患者名称
                                patientName = mOrderPatientKey.getString("patientName");
                            } else if (jsonObject.has("orderAccompanyKey")) {
                                JSONObject orderAccompanyKey = jsonObject.getJSONObject("orderAccompanyKey");
                                patientName = orderAccompanyKey.getString("nickName");
                            }
                            if (jsonObject.has("orderRegistrationKey")) {
                                //挂号信息
                                mOrderRegistrationKey = jsonObject.getJSONObject("orderRegistrationKey");

                            }
                            if (jsonObject.has("orderPickUpResultsKey")) {
                                //取化验结果
                                orderPickUpResultsKey = jsonObject.getJSONObject("orderPickUpResultsKey");

                            }
                            if (jsonObject.has("orderErrandServiceKey")) {
                                orderErrandServiceKey = jsonObject.getJSONObject("orderErrandServiceKey");

                            }
                            if (jsonObject.has("orderEnquiryDiagnosisKey")) {
                                orderEnquiryDiagnosisKey = jsonObject.getJSONObject("orderEnquiryDiagnosisKey");

                            }
                            if (jsonObject.has("orderComboServiceKey")) {
                                orderComboServiceKey = jsonObject.getJSONObject("orderComboServiceKey");

                            }
                            if (jsonObject.has("orderMedicalRecordHomeKey")) {
                                orderMedicalRecordHomeKey = jsonObject.getJSONObject("orderMedicalRecordHomeKey");

                            }
                            if (jsonObject.has("orderMedicineKey")) {
                                //用药信息
                                orderMedicineKey = jsonObject.getJSONObject("orderMedicineKey");

                            }
                            if (jsonObject.has("orderInsureKey")) {
                                orderInsureKey = jsonObject.getJSONObject("orderInsureKey");

                            }

                            if (jsonObject.has("orderPatientInfoKey")) {
                                //核对信息
                                mOrderPatientInfoKey = jsonObject.getJSONObject("orderPatientInfoKey");

                            }
                            if (jsonObject.has("orderHospitalInfoKey")) {
                                JSONObject orderHospitalInfoKey = jsonObject.getJSONObject("orderHospitalInfoKey");
                                mHospitalName = orderHospitalInfoKey.getString("hospitalName");

                            }
                            // orderInfoKey is handled last, so the patient, hospital and section
                            // fields above already hold this reply's values when setOrderInfo
                            // commits the new fragment.
                            if (jsonObject.has("orderInfoKey")) {
                                //订单详情
                                mOrderInfoKey = jsonObject.getJSONObject("orderInfoKey");
                                setOrderInfo(mOrderInfoKey);
                            }
                        }

                    }

                } catch (Exception e) {
                    // Any exception in parsing, including a null body or a malformed JSON reply,
                    // ends up here and is only logged.
                    XLog.tag("getAccompanyOrderById").i("e:" + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.fl_cancel, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // fl_cancel closes the screen; a click on any id without a case does nothing in this
            // method.
            case R.id.fl_cancel:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from another details screen, the order fragments reach this one again.
        mFragmentManager = getSupportFragmentManager();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView. Without it, the bus would keep this destroyed
        // activity and go on calling its subscriber methods.
        EventBus.getDefault().unregister(this);
        //关闭定时器
        if(mTimer!=null)
            mTimer.cancel();
    }

    /**
     * 编辑留言
     *
     * @param orderNote
     */
    public void editOrderNote(String orderNote) {
        // Request body for editOrderNote: the note text, plus mId sent under the key "buyOrderId".
        HashMap map = new HashMap();
        map.put("orderNote", orderNote);
        map.put("buyOrderId", mId);
        RetofitManager.mRetrofitService.editOrderNote(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("editOrderNote").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("editOrderNote").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("editOrderNote").i("body:" + jsonObject);
                        // A reply code of 1000 is the only one treated as success. Any other code
                        // shows the server's code_msg in an error tip and triggers no reload.
                        if (jsonObject.getInt("code") == 1000) {
                            TipDialog.show(OrderDetailsActivity.this, "备注成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // The reload waits until the success tip is dismissed, so the
                                    // old content stays under the tip until then.
                                    InitData();
                                }
                            });
                        } else {
                            TipDialog.show(OrderDetailsActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }

                    }

                } catch (Exception e) {
                    // Covers a null body, malformed JSON, or a missing code or code_msg field;
                    // each is only logged.
                    XLog.tag("editOrderNote").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


}
