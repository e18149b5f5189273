/*
 * Shows the home screen and keeps its login and chat session going. On view creation it reads a
 * stored signature and either checks it with the server or starts a login flow. It then fills the
 * header with the user's name, avatar and verification badge. A successful check fetches a chat
 * token and connects RongIM, and after that user lookups are answered asynchronously through
 * RongIM's cache. Two buttons swap a child list fragment in rl_order, and EventBus login and
 * order-update events rerun login or refresh data while the view exists.
 */
package com.telrelix.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.telrelix.order.OrderApplication;
import com.telrelix.order.R;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.LoginEvent;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.fragment.home_order.AwaitOrderFragment;
import com.telrelix.order.fragment.home_order.AwaitStartFragment;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.LoginUtile;
import com.telrelix.order.utils.SPUtils;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewHomeFragment extends BaseFragment {

    @BindView(R.id.iv_ico)
    ImageView iv_ico;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_authentication)
    ImageView iv_authentication;
    @BindView(R.id.ll_left_rim)
    LinearLayout ll_left_rim;
    @BindView(R.id.ll_left_button)
    LinearLayout ll_left_button;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.ll_right_rim)
    LinearLayout ll_right_rim;
    @BindView(R.id.ll_right_button)
    LinearLayout ll_right_button;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * First child list put into rl_order by initView; later taps on the left button put in a fresh
     * AwaitOrderFragment instead of reusing this instance.
     */
    AwaitOrderFragment awaitOrderFragment;

    /**
     * Static holder for the host activity's support FragmentManager, set in initView and read by
     * onViewClicked for every later swap of rl_order.
     */
    public static FragmentManager mFragmentManager;
    /**
     * Set only in the connect success callback and never reset here, so once a connection
     * succeeds, later successful auto-logins on this instance skip the token request; a failed
     * connect leaves it false, so the next auto-login tries again.
     */
    private boolean mRongYunConnected;

    @Override
    public View onCreateView() {

        View view = View.inflate(getActivity(), R.layout.fragment_new_home, null);
        // Views are bound before initLogin so that SetUi, reached from the auto-login callback,
        // finds its fields set.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so getSignature and updateOrderStatus
        // receive events only while this view exists, and a recreated view registers again.
        EventBus.getDefault().register(this);
        initLogin();
        return view;
    }

    /**
     * Chooses the login path. A non-empty stored signature goes to autoLogin. Otherwise the
     * one-tap flow in LoginUtile is used when JVerificationInterface reports it usable, and
     * LoginActivity is opened when it is not. A null stored value and an empty one both count as
     * logged out.
     */
    private void initLogin() {
        String signature = SPUtils.getInstance().getString("signature");
        if (signature != null && !signature.equals("")) {
            // Copied into Constants first because autoLogin takes no parameter and reads the
            // signature from there.
            Constants.signature = signature;
            autoLogin();
        } else {
            if (JVerificationInterface.checkVerifyEnable(getActivity())) {
                new LoginUtile((AppCompatActivity) getActivity()).Login();
            }else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void requestBody() {

    }

    /**
     * Sends the signature and handles the reply. On HTTP 200 with a JSON code of 1000, it stores
     * the returned signature, records phone and editOperate in Constants, updates the header and
     * starts the chat connection if needed. Any other JSON code clears the signature and calls
     * RetofitManager.showLogin. Non-200 replies and network failures change nothing, so the old
     * signature stays stored.
     */
    public void autoLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        XLog.tag("autoLogin").i("signature: ***");


        RetofitManager.mRetrofitService.autoLogin(map).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("autoLogin").i("code:" + response.code());
                try {

                    if (response.code() == 200) {
                        // The response body can be read only once, so its text is kept here and
                        // parsed from the string.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        XLog.tag("autoLogin").i("code:" + code);

                        if (code == 1000) {
                            JSONObject body = jsonObject.getJSONObject("body");
                            // The returned signature replaces the one sent, and saving it under
                            // the same key means the next initLogin sends the new value.
                            Constants.signature = body.getString("signature");
                            SPUtils.getInstance().put("signature", Constants.signature);
                            JSONObject userInfo = body.getJSONObject("accompanyMemberKey");
                            String name = userInfo.getString("nickName");
                            String ico = userInfo.getString("headImg");
                            String phone = userInfo.getString("phone");

                            int authenticationState = userInfo.getInt("authenticationState");//实名认证状态，1为已认证

                            // editOperate is optional; when the key is absent, the earlier
                            // Constants.editOperate value is left untouched.
                            if (userInfo.has("editOperate")) {
                                Constants.editOperate = userInfo.getInt("editOperate");
                            }
                            SetUi(name, ico, authenticationState);
                            Constants.Phone = phone;

                            // Prevents a second LoginEvent or repeated auto-login from requesting
                            // another token once a connection has succeeded.
                            if (!mRongYunConnected) {
                                getRongYunToken(ico, name);
                            }

                        } else {
                            // Clearing to an empty string makes the next initLogin skip autoLogin
                            // and go to a login screen instead.
                            SPUtils.getInstance().put("signature", "");
                            Constants.signature = "";
                            RetofitManager.showLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    // Parse failures end here, such as a missing nickName or headImg key. The
                    // header stays unchanged, but writes made before the failing line, such as the
                    // new signature at the top of this branch, remain.
                    XLog.tag("autoLogin").i("e:" + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 获取融云token并建立连接
     */
    public void getRongYunToken(final String headImg, final String nickName) {

        // Requests a chat token for this signature, name and avatar, then hands it to
        // RongIM.connect. The map is raw because clientType goes in as the Integer 2 beside string
        // values. A non-200 reply, a missing body or token key, or a network failure leaves
        // mRongYunConnected false, so the next successful autoLogin asks again.
        HashMap map = new HashMap<>();
        map.put("signature", Constants.signature);
        XLog.tag("getRongYunToken").i("signature: ***");

        map.put("userName", nickName);
        map.put("userImg", headImg);
        map.put("clientType", 2);

        RetofitManager.mRetrofitService.getRongYunToken(map).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("getRongYunToken").i("code:" + response.code());

                try {

                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject body = jsonObject.getJSONObject("body");
                        String token = body.getString("token");
                        XLog.tag("getRongYunToken").i("token: ***");

                        /**
                         * 建立与服务器的连接
                         */
                        RongIM.connect(token, new RongIMClient.ConnectCallback() {

                            /**
                             * 连接失败，Token 错误时记录日志
                             */
                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                                // Only the incorrect-token code is logged; any other connection
                                // error code passes without a trace.
                                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                    XLog.tag("getRongYunToken").i("errorCode:" + errorCode);
                                }
                            }

                            /**
                             * 连接融云成功
                             * @param userid 当前 token 对应的用户 id
                             */
                            @Override
                            public void onSuccess(String userid) {
                                // Marked before the provider is installed, so a concurrent
                                // autoLogin reply will not start a second token request.
                                mRongYunConnected = true;
                                XLog.tag("getRongYunToken").i("onSuccess:" + userid);
                                OrderApplication.rongyun();

                                // The provider is installed only after a successful connect, and
                                // the true argument asks RongIM to cache the user info it
                                // receives.
                                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {


                                    @Override
                                    public io.rong.imlib.model.UserInfo getUserInfo(String userid) {

                                        // Returning null tells RongIM nothing is ready yet;
                                        // setUserInfoProvider fetches the profile and pushes it
                                        // later through refreshUserInfoCache, so names and avatars
                                        // appear once the reply arrives.
                                        setUserInfoProvider(userid);
                                        return null;

                                    }

                                }, true); //设置用户信息提供者。

                            }

                            /**
                             * 数据库打开回调
                             * @param code
                             */
                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                                XLog.tag("getRongYunToken").i("onDatabaseOpened:" + code);
                            }
                        });
                    }
                } catch (Exception e) {
                    XLog.tag("getRongYunToken").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Installs nothing itself. It looks up one user's nickName and headImg by id and wraps them in
     * a UserInfo. It then refreshes RongIM's cache so chat views can show them. Every error is
     * dropped, so a user whose lookup fails keeps RongIM's default display until RongIM asks
     * again.
     */
    protected void setUserInfoProvider(final String userid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", userid);
        RetofitManager.mRetrofitService.setUserInfoProvider(map).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                XLog.tag("setUserInfoProvider").i("code:" + response.code());

                try {

                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("setUserInfoProvider").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject body = jsonObject.getJSONObject("body");
                        String headImg = body.getString("headImg");
                        String nickName = body.getString("nickName");
                        // headImg is passed through Uri.parse as given, so a relative or empty
                        // value becomes a Uri of the same text.
                        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userid, nickName, Uri.parse(headImg));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Runs on the main thread when a LoginEvent is posted. A login finished elsewhere reruns
     * initLogin against whatever signature is now stored, then InitData refreshes the content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignature(LoginEvent loginEvent) {
        initLogin();
        InitData();
    }


    /**
     * Picks a greeting from the current hour in the device's default time zone. The hour is read
     * as HH, so it runs from 0 to 23. The branches cover 0–6, 7–10, 11–12, 13, 14–18 and 19–23;
     * for example, 13:40 gives 13, which matches only the fourth branch. Each greeting starts with
     * two spaces because SetUi appends it directly to the name.
     */
    private String getGreeting() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String hour = simpleDateFormat.format(date);
        int newHour = Integer.parseInt(hour);
        if (newHour >= 0 && newHour <= 6) {
            return "  凌晨好！";
        } else if (newHour > 6 && newHour <= 10) {
            return "  早上好！";
        } else if (newHour > 10 && newHour <= 12) {
            return "  上午好！";
        } else if (newHour > 12 && newHour <= 13) {
            return "  中午好！";
        } else if (newHour > 13 && newHour <= 18) {
            return "  下午好！";
        } else if (newHour > 18 && newHour <= 24) {
            return "  晚上好！";
        }
        return "  你好！";
    }

    @Override
    public void initView() {
        // Uses the activity's manager rather than a child manager, so rl_order is looked up in the
        // activity's view tree; onViewClicked reuses this static reference for every later swap.
        mFragmentManager = getActivity().getSupportFragmentManager();
        awaitOrderFragment = new AwaitOrderFragment();
        mFragmentManager.beginTransaction().replace(R.id.rl_order, awaitOrderFragment).commit();
    }

    /**
     * Fills the header with the name plus a time-of-day greeting, the avatar and the badge. Only
     * an authenticationState of 1 shows the verified image; 0, negatives and any other value show
     * the unverified one.
     */
    public void SetUi(String name, String ico, int authenticationState) {
        tv_name.setText(name + getGreeting());
        // The placeholder shows until the avatar loads, and DiskCacheStrategy.ALL keeps both the
        // downloaded source and the transformed result on disk, so repeated logins reuse them.
        GlideApp.with(getActivity()).load(ico).placeholder(R.mipmap.ico_head).circleCrop().dontAnimate().transform(new GlideRoundTransform(CtAuth.mContext, 8)).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_ico);
        if (authenticationState == 1) {
            iv_authentication.setImageResource(R.mipmap.ico_authentication_ok);
        } else {
            iv_authentication.setImageResource(R.mipmap.ico_authentication_no);
        }
    }

    @Override
    public void ShowNullLayout() {

    }

    /**
     * Each tap restyles both halves of the toggle and replaces rl_order with a new list fragment.
     * This happens even when the tapped half is already selected, so selecting it again reloads
     * that list from scratch.
     */
    @OnClick({R.id.ll_left_button, R.id.ll_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_button:
                //待确认

                ll_left_rim.setBackgroundResource(R.drawable.shape_oredr_bg_left_gray);
                ll_left_button.setBackgroundResource(R.drawable.shape_oredr_button_white);
                iv_left.setVisibility(View.VISIBLE);
                ll_right_rim.setBackgroundResource(R.drawable.shape_oredr_bg_right_white);
                ll_right_button.setBackgroundResource(R.drawable.shape_oredr_bg_right_gray);
                iv_right.setVisibility(View.INVISIBLE);

                // A new AwaitOrderFragment is built on every tap; the instance held in
                // awaitOrderFragment is not reused.
                mFragmentManager.beginTransaction().replace(R.id.rl_order, new AwaitOrderFragment()).commit();
                break;
            case R.id.ll_right_button:
                //待开始
                ll_left_rim.setBackgroundResource(R.drawable.shape_oredr_bg_left_white);
                ll_left_button.setBackgroundResource(R.drawable.shape_oredr_button_left_gray);
                iv_left.setVisibility(View.INVISIBLE);
                ll_right_rim.setBackgroundResource(R.drawable.shape_oredr_bg_right_gray);
                ll_right_button.setBackgroundResource(R.drawable.shape_oredr_button_right_white);
                iv_right.setVisibility(View.VISIBLE);
                // Same swap as the left branch, with a fresh AwaitStartFragment in the shared
                // rl_order container.
                mFragmentManager.beginTransaction().replace(R.id.rl_order, new AwaitStartFragment()).commit();
                break;
        }
    }

    /**
     * Reacts only to order_assign_success and ignores other states. Data is refreshed first. Order
     * types 10, 11 and 12 then also get a non-cancelable dialog whose button opens
     * OrderDetailsActivity, passing buyOrderId under the key id. Other types refresh without a
     * prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderStatus(UpdateOrderStatus updateOrderStatus) {
        if (updateOrderStatus.getOrder_state() == UpdateOrderStatus.order_assign_success) {

            InitData();//有订单更新之后刷新数据

            int orderType = updateOrderStatus.getOrderType();
            if (orderType == 10 || orderType == 11 || orderType == 12) {
                // The activity is cast to AppCompatActivity because MessageDialog.show takes that
                // type; setCancelable(false) keeps the dialog open until its button is tapped.
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "有新订单，请及时处理！", "去查看")
                        .setCancelable(false)
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                                intent.putExtra("id", updateOrderStatus.buyOrderId);
                                startActivity(intent);
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * True from creation and after each onResume, false after each onPause.
     */
    boolean isForeground = true;

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery together with the view, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }


}
