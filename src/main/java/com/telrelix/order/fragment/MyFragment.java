/*
 * Profile tab that shows the signed-in user's name, avatar, verification badge, company and
 * service figures, and sends taps on to login, profile, income, rule, settings and verification
 * screens. The shared Constants.signature decides its state: if it is empty, a logged-out layout
 * is shown; otherwise autoLogin() sends it to the server. A 1000 reply stores the renewed
 * signature in Constants and SPUtils, tells order lists to update over EventBus, and fills the
 * view through setUi() and setServiceUi(). A LoginEvent posted elsewhere triggers the same
 * refresh. Verification first needs storage, phone-state and camera permissions, which are
 * requested through EasyPermissions.
 */
package com.telrelix.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.activity.IncomeActivity;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.PersonalInfoActivity;
import com.telrelix.order.activity.RuleActivity;
import com.telrelix.order.activity.SetActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.LoginEvent;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.event.weixinLogin;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.LoginUtile;
import com.telrelix.order.utils.SPUtils;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends Fragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Points at the MyFragment whose view was most recently created, so other code can reach it
     * statically.
     */
    public static MyFragment instance;
    /**
     * Checked as a set: verification opens directly only when every one of these three permissions
     * is held.
     */
    String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult, so results for
     * other request codes are not forwarded.
     */
    int PERMISSION_STORAGE_CODE = 10002;
    @BindView(R.id.iv_authentication)
    ImageView iv_authentication;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_service_Num)
    TextView tv_service_Num;
    @BindView(R.id.tv_overallMeritStr)
    TextView tv_overallMeritStr;
    @BindView(R.id.tv_totalIncomeCent)
    TextView tv_totalIncomeCent;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * Holds the nickname from the last profile that setUi parsed without error.
     */
    String nickName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before InitView and AutoLogin, which both read the bound view
        // fields.
        ButterKnife.bind(MyFragment.this, view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        InitView();
        instance = MyFragment.this;

        // Runs before the view is returned, so the first frame already shows either the logged-out
        // layout or a pending request.
        AutoLogin();
        return view;
    }


    private void InitView() {
        // Gives rl_view a white rounded card background with a soft tinted shadow.
        ShadowDrawable.setShadowDrawable(rl_view, Color.parseColor("#FFFFFFFF"), 29, Color
                .parseColor("#5CD5DDED"), 23, 0, 4);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AvenirNextCondensed-Medium.ttf");
        Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        tv_service_Num.setTypeface(typeface);
        tv_service_Num.setTypeface(boldTypeface);
        tv_overallMeritStr.setTypeface(typeface);
        tv_overallMeritStr.setTypeface(boldTypeface);
        tv_totalIncomeCent.setTypeface(typeface);
        tv_totalIncomeCent.setTypeface(boldTypeface);
        // Pull-to-refresh reruns AutoLogin. The request is asynchronous, so finishRefresh(500)
        // closes the spinner after 500 ms whether or not the reply has arrived.
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AutoLogin();
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * 自动登录
     */
    public void AutoLogin() {
        // A null or empty signature counts as logged out: the login prompt is re-enabled and the
        // badge, company and stats are hidden or blanked.
        if (Constants.signature == null || Constants.signature.equals("")) {
            tv_login.setText("点击登录");
            tv_login.setEnabled(true);

            iv_authentication.setVisibility(View.INVISIBLE);
            tv_company.setVisibility(View.INVISIBLE);
            tv_service_Num.setText("");
            tv_overallMeritStr.setText("");
            tv_totalIncomeCent.setText("");

        } else {
            // autoLogin checks again for an empty signature and fills the view only when the
            // server accepts it.
            autoLogin();

        }
    }

    @OnClick({R.id.iv_head, R.id.rl_set, R.id.iv_info, R.id.ll_income, R.id.tv_login, R.id.tv_Authentication, R.id.rl_Customer, R.id.rl_rule})
    public void onViewClicked(View view) {
        // iv_head and iv_info fall through to one branch: with no signature they start login;
        // otherwise they open the profile screen.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_info:
                if (Constants.signature.equals("")) {
                    loginAuth();
                } else {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));

                }
                break;
            case R.id.ll_income:
                // The income screen opens without any login check.
                startActivity(new Intent(getActivity(), IncomeActivity.class));
                break;
            case R.id.rl_Customer://联系客服
                // Shows a fixed warning tip and does not open any screen.
                TipDialog.show((AppCompatActivity) getActivity(), "客服系统正在维护，请联系电话客服"
                        , TipDialog.TYPE.WARNING);
                break;
            case R.id.rl_rule://规则说明
                startActivity(new Intent(getActivity(), RuleActivity.class));
                break;
            case R.id.rl_set://设置
                startActivity(new Intent(getActivity(), SetActivity.class));

                break;
            case R.id.tv_login:

                loginAuth();//极光免密登录等
                break;
            case R.id.tv_Authentication://认证
                // Verification needs two gates in order: a signature first, then the three PERMS.
                if (Constants.signature.equals("")) {
                    loginAuth();
                } else {
                    requestPermissions();//获取认证的所有的权限
                }

                break;
        }
    }

    /**
     * 极光免密登录，不支持时进入登录页
     */
    private void loginAuth() {
        // One-tap login is used only when JVerificationInterface reports the device supports it;
        // otherwise the manual LoginActivity opens.
        if (JVerificationInterface.checkVerifyEnable(getActivity())) {//手机支持免密登录
            // The cast requires the host activity to be an AppCompatActivity; the tip dialogs in
            // this class rely on the same cast.
            new LoginUtile((AppCompatActivity) getActivity()).Login();

        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));

        }
    }

    /**
     * Delivered on the main thread, so the view updates reached through autoLogin run where views
     * may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignature(LoginEvent event) {
        //自动登录
        autoLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinLogin(weixinLogin weixinLogin) {
        XLog.tag("weixinLogin").i(weixinLogin.isSUCCESS());
        // Shows a success or an error tip depending on the flag carried by the event.
        if (weixinLogin.isSUCCESS()) {
            TipDialog.show((AppCompatActivity) getActivity(), "微信授权成功"
                    , TipDialog.TYPE.SUCCESS);
        } else {
            TipDialog.show((AppCompatActivity) getActivity(), "微信授权失败"
                    , TipDialog.TYPE.ERROR);
        }

    }

    /**
     * Posts the stored signature to the server and updates the view from the reply; it never
     * clears the view itself before the reply arrives.
     */
    public void autoLogin() {
        HashMap<String, String> map = new HashMap<>();
        // An empty signature returns before any request is made.
        if (Constants.signature.equals("")) {
            return;
        }
        map.put("signature", Constants.signature);
        // The log line hides the signature value itself.
        XLog.tag("autoLogin").i("signature: ***");
        // enqueue runs the call in the background; Retrofit on Android delivers the callback on
        // the main thread, so the handlers below can change views.
        RetofitManager.mRetrofitService.autoLogin(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        XLog.tag("autoLogin").i("code:" + response.code());

                        try {
                            // Only HTTP 200 is parsed. Any other status shows the logged-out
                            // layout but keeps the stored signature, so a later refresh retries
                            // with it.
                            if (response.code() == 200) {
                                // The response body can be read only once; its text is parsed
                                // straight into a JSONObject.
                                String result = response.body().string();
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");

                                // An application code of 1000 means the signature was accepted.
                                // Any other code, for example 1001, clears the signature in memory
                                // and in SPUtils, so the next AutoLogin shows the logged-out
                                // layout without sending a request.
                                if (code == 1000) {
                                    JSONObject body = jsonObject.getJSONObject("body");

                                    // The reply carries a fresh signature that replaces the one
                                    // sent, and it is stored under the same SPUtils key.
                                    Constants.signature = body.getString("signature");
                                    SPUtils.getInstance().put("signature", Constants.signature);

                                    // Order list screens subscribed to UpdateOrderStatus refresh
                                    // once the renewed signature is in place.
                                    EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));


                                    // getJSONObject throws if a key is missing. The catch below
                                    // then skips the remaining steps, so a missing
                                    // accompanyNatureKey leaves the profile filled but the stats
                                    // untouched.
                                    JSONObject object = body.getJSONObject("accompanyMemberKey");
                                    setUi(object);

                                    JSONObject accompanyNatureKey = body.getJSONObject("accompanyNatureKey");
                                    setServiceUi(accompanyNatureKey);
                                } else {
                                    SPUtils.getInstance().put("signature", "");
                                    Constants.signature = "";
                                    tv_login.setText("点击登录");
                                    tv_login.setEnabled(true);
                                    iv_authentication.setVisibility(View.INVISIBLE);
                                    tv_company.setVisibility(View.INVISIBLE);
                                }

                            } else {
                                // A non-200 status also blanks the three stat fields, but the
                                // signature itself is kept.
                                tv_login.setText("点击登录");
                                tv_login.setEnabled(true);
                                iv_authentication.setVisibility(View.INVISIBLE);
                                tv_company.setVisibility(View.INVISIBLE);
                                tv_service_Num.setText("");
                                tv_overallMeritStr.setText("");
                                tv_totalIncomeCent.setText("");
                            }
                        } catch (Exception e) {
                            // Every exception, parse errors included, is only logged, and the view
                            // keeps whatever was set before the throw.
                            XLog.tag("autoLogin").i("e:" + e.getMessage());
                        }
                    }

                    // A network failure leaves both the view and the signature as they were.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Each getter throws when its key is absent, and the fields set before that point keep their
     * new values. servicePersonNum 12 becomes the text "12"; totalIncomeFeeCent is shown exactly
     * as the server sends it.
     */
    private void setServiceUi(JSONObject jsonObject) {
        try {
            int servicePersonNum = jsonObject.getInt("servicePersonNum");
            tv_service_Num.setText(servicePersonNum + "");
            String overallMeritStr = jsonObject.getString("overallMeritStr");
            tv_overallMeritStr.setText(overallMeritStr);
            String totalIncomeFeeCent = jsonObject.getString("totalIncomeFeeCent");
            tv_totalIncomeCent.setText(totalIncomeFeeCent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the one-tap login screen first, then fills name, avatar, phone, badge and company. A
     * JSONException stops it at the first missing key.
     */
    public void setUi(JSONObject jsonObject) {
        JVerificationInterface.dismissLoginAuthActivity();

        try {
            nickName = jsonObject.getString("nickName");
            String headImg = jsonObject.getString("headImg");
            // Stored in shared Constants so other screens can read the signed-in phone number.
            Constants.Phone = jsonObject.getString("phone");

            tv_login.setText(nickName);
            // Disabling the name view means tapping it no longer starts login while signed in.
            tv_login.setEnabled(false);


            // Loads the avatar URL into iv_head, showing ico_head while it loads and caching the
            // image on disk.
            GlideApp.with(getActivity())
                    .load(headImg)
                    .circleCrop()
                    .placeholder(R.mipmap.ico_head)//加载过程中默认显示的本地图片资源
                    .dontAnimate()
                    .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_head);
            // authenticationState 1 shows the verified icon, and any other value shows the
            // unverified one.
            int authenticationState = jsonObject.getInt("authenticationState");//认证状态
            iv_authentication.setVisibility(View.VISIBLE);

            // editOperate is optional; if the key is absent, the previous value in Constants is
            // kept.
            if (jsonObject.has("editOperate")) {
                Constants.editOperate = jsonObject.getInt("editOperate");

            }

            if (authenticationState == 1) {
                iv_authentication.setImageResource(R.mipmap.ico_authentication_ok);
            } else {
                iv_authentication.setImageResource(R.mipmap.ico_authentication_no);
            }
            tv_company.setVisibility(View.VISIBLE);
            XLog.tag("autoLogin").i("companyName===================");
            // A missing companyName key throws, while an empty string shows a placeholder label.
            String companyName = jsonObject.getString("companyName");//公司名称
            XLog.tag("autoLogin").i("companyName:" + companyName);
            if (companyName != null && !companyName.equals("")) {
                tv_company.setText(companyName);
            } else {
                tv_company.setText("暂无");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus throws if an already registered subscriber registers again, so unregistering
        // here lets the view be recreated with a new register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions calls this from onRequestPermissionsResult with the granted permissions,
        // and verification then opens.
        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户至少拒绝了一项权限
        // 是否永远拒绝了
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 显示一个申请授权的dialog
            AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this)
                    .build();
            // This appears only when some permission was denied with "don't ask again". Returning
            // from the system settings arrives in onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
            appSettingsDialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the settings screen, a toast only reports whether all PERMS are now held;
        // verification is not opened here.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
                Toast.makeText(getActivity(), "权限申请成功!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "权限申请失败!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void requestPermissions() {

        // If every permission is already held, verification opens at once; otherwise
        // EasyPermissions shows the rationale and asks, and the answer comes back through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        } else { // 没有申请过权限，现在去申请
            /**
             *@param host  调用的宿主
             *@param rationale  说明
             *@param requestCode  请求码
             *@param perms  权限列表
             */
            EasyPermissions.requestPermissions(
                    this,
                    "请授予权限，否则影响部分使用功能",
                    PERMISSION_STORAGE_CODE,
                    PERMS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only this fragment's request code is forwarded. EasyPermissions then splits the result
        // into onPermissionsGranted and onPermissionsDenied.
        if (requestCode == PERMISSION_STORAGE_CODE) {
            // 结果回调
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }


}
