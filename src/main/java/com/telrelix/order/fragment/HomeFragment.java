/*
 * Shows the member's home screen: their name, avatar and verification badge above a
 * pull-to-refresh list of assigned orders. Creating the view registers for EventBus events and
 * starts login, either by replaying a stored signature through autoLogin or by opening a login
 * flow. A successful autoLogin stores the refreshed signature in Constants and SPUtils, fills the
 * header and, at most once per fragment, fetches a chat token and connects RongIM. requestBody
 * uses Constants.signature to load orders into lists, which the adapter displays and
 * ShowNullLayout checks. Tapping an order, or the new-order dialog, opens OrderDetailsActivity
 * with that order's buyOrderId.
 */
package com.telrelix.order.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.telrelix.order.OrderApplication;
import com.telrelix.order.R;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.adapter.HomeListAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.GlideApp;
import com.telrelix.order.event.LoginEvent;
import com.telrelix.order.event.SendOrdeBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.LoginUtile;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.utils.SPUtils;
import com.telrelix.order.view.DisplayUtils;
import com.telrelix.order.view.GlideRoundTransform;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment {


    /**
     * The six annotated fields are filled by HomeFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and its unbind sets them back to null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_ico)
    ImageView iv_ico;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_authentication)
    ImageView iv_authentication;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private HomeListAdapter mRecycleAdapter;
    /**
     * The adapter receives this same list in initView; requestBody clears and refills it, and
     * ShowNullLayout decides the empty state from its size.
     */
    ArrayList<SendOrdeBena> lists = new ArrayList<>();
    boolean isForeground = true;
    /**
     * Set only after RongIM.connect succeeds; autoLogin checks it so a repeated auto login does
     * not request a second chat token. It stays false when the connection fails, so the next
     * autoLogin tries again.
     */
    private boolean mRongYunConnected;

    @Override
    public View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus refuses to register the same
        // subscriber twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        initLogin();
        return view;
    }

    private void initLogin() {
        String signature = SPUtils.getInstance().getString("signature");
        // A stored non-empty signature counts as an existing session; null or an empty string
        // falls through to a fresh login.
        if (signature != null && !signature.equals("")) {
            // Copied into Constants first, because autoLogin reads the signature from there and
            // not from SPUtils.
            Constants.signature = signature;
            autoLogin();
        } else {
            if (JVerificationInterface.checkVerifyEnable(getActivity())) { //判断当前网络环境是否可用一键登录
                // LoginUtile runs the one-key login from the hosting activity, so getActivity()
                // must be an AppCompatActivity or this cast fails.
                LoginUtile loginUtile = new LoginUtile((AppCompatActivity) getActivity());
                loginUtile.Login();
            } else { //一键登录不可用，跳转到其它登录页
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        }
    }

    /**
     * Runs on the main thread whenever a LoginEvent is posted, so a finished login restarts
     * initLogin, which now takes the auto-login path if a signature was stored, and then calls
     * InitData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignature(LoginEvent eventBena) {
        initLogin();
        InitData();
    }

    /**
     * 订单状态更新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderStatus(UpdateOrderStatus updateOrderStatus) {
        // Only the assign-success state acts; every other state is ignored.
        if (updateOrderStatus.getOrder_state() == UpdateOrderStatus.order_assign_success) {
            // InitData runs before any dialog appears, whatever the message type.
            InitData();
            int orderType = updateOrderStatus.getOrderType(); //获取消息类型
            // Only message types 10, 11 and 12 raise the dialog; other types just refresh quietly.
            if (orderType == 10 || orderType == 11 || orderType == 12) {
                // Not cancelable, so back presses and outside taps do not close it; the only exit
                // is the button, which opens the order's details.
                MessageDialog.show((AppCompatActivity)getActivity(),"提示", "有新的订单需要处理，请及时处理！", "去查看").setCancelable(false).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        // Uses the buyOrderId of the event captured from the enclosing method, so
                        // each dialog opens the order it announced.
                        intent.putExtra("id",updateOrderStatus.buyOrderId);
                        startActivity(intent);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 初始化列表
     */
    @Override
    public void initView() {


        // Created only once, so a repeated initView keeps the same adapter bound to the same lists
        // instance.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new HomeListAdapter(lists, getActivity());
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(llm);
        recycleview.setAdapter(mRecycleAdapter);

        // Runs before any data arrives, so with lists still empty the empty view stays visible
        // until a load fills the list.
        ShowNullLayout();
        //为RecyclerView添加Item间距
        RecyclerView.ItemDecoration divider = new DisplayUtils.SpacesItemDecoration();

        recycleview.addItemDecoration(divider);

        // Passes the item's buyOrderId under the "id" extra, the same key the new-order dialog
        // uses.
        mRecycleAdapter.setOnItemClickListener(new HomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SendOrdeBena bena) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id", bena.getBuyOrderId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                // Closes the spinner 500 ms later without waiting for the reload to answer.
                refreshLayout.finishRefresh(500);

            }
        });
    }


    /**
     * Sends the stored signature and, on business code 1000, takes the refreshed session and
     * profile from the reply. Any other code clears the signature in SPUtils and Constants and
     * shows the login prompt. A non-200 HTTP status, a network failure or a parse error changes
     * nothing beyond a log line, so the old signature is kept.
     */
    public void autoLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        RetofitManager.mRetrofitService.autoLogin(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        XLog.tag("autoLogin").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    String signature = body.getString("signature");
                                    // The reply's signature replaces the old one in memory and on
                                    // disk, so later requests and the next launch use it.
                                    Constants.signature = signature;
                                    SPUtils.getInstance().put("signature", signature);
                                    JSONObject accompanyMemberKey = body.getJSONObject("accompanyMemberKey");
                                    String nickName = accompanyMemberKey.getString("nickName");
                                    String headImg = accompanyMemberKey.getString("headImg");
                                    String phone = accompanyMemberKey.getString("phone");
                                    int authenticationState = accompanyMemberKey.getInt("authenticationState"); //认证状态：1：已认证
                                    SetUi(nickName, headImg, authenticationState);
                                    Constants.Phone = phone;
                                    // Connects to chat at most once per fragment; see
                                    // mRongYunConnected.
                                    if (!mRongYunConnected) {
                                        getRongYunToken(headImg, nickName);
                                    }
                                } else {
                                    // An empty signature makes requestBody skip loading and makes
                                    // the next initLogin start a fresh login.
                                    SPUtils.getInstance().put("signature", "");
                                    Constants.signature = "";
                                    RetofitManager.showLogin(getActivity());
                                }
                            }
                        } catch (Exception e) {
                            XLog.tag("autoLogin").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Requests a chat token for the current member with the signature, display name, avatar and a
     * client type of 2, then connects RongIM using body.token. A reply without body or token
     * throws inside the try and is only logged, so the fragment stays disconnected.
     */
    public void getRongYunToken(String headImg, String nickName) {
        HashMap map = new HashMap();
        map.put("signature", Constants.signature);
        map.put("userName", nickName);
        map.put("userImg", headImg);
        map.put("clientType", 2); //客户端类型
        RetofitManager.mRetrofitService.getRongYunToken(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        XLog.tag("getRongYunToken").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject body = jsonObject.getJSONObject("body");
                                String token = body.getString("token");
                                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                    @Override
                                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                                        XLog.tag("getRongYunToken").i("onDatabaseOpened:" + status);
                                    }

                                    @Override
                                    public void onSuccess(String userId) {
                                        // Set on success, so later autoLogin calls skip the token
                                        // request.
                                        mRongYunConnected = true;
                                        XLog.tag("getRongYunToken").i("onSuccess:" + userId);
                                        OrderApplication.rongyun();
                                        // The provider returns null at once and starts a lookup.
                                        // When that lookup answers, setUserInfoProvider pushes the
                                        // name and avatar into RongIM's cache; the true flag asks
                                        // RongIM to cache provided user info.
                                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                            @Override
                                            public UserInfo getUserInfo(String s) {
                                                setUserInfoProvider(s);
                                                return null;
                                            }
                                        }, true);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                        // Only the incorrect-token error is logged; any other
                                        // error passes silently and mRongYunConnected stays false.
                                        if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                            XLog.tag("getRongYunToken").i("errorCode:" + errorCode);
                                        }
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
     * Looks up a chat user's nickname and avatar by id and refreshes RongIM's cached UserInfo with
     * them. A status other than 200, a network failure or a malformed reply leaves the cache
     * unchanged and writes no log.
     */
    protected void setUserInfoProvider(String userid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", userid);

        RetofitManager.mRetrofitService.setUserInfoProvider(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        XLog.tag("setUserInfoProvider").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("setUserInfoProvider").i("result:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject body = jsonObject.getJSONObject("body");
                                String headImg = body.getString("headImg");
                                String nickName = body.getString("nickName");
                                // The provider's user id stays the cache key; the avatar string is
                                // turned into a Uri.
                                UserInfo userinfo = new UserInfo(userid, nickName, Uri.parse(headImg));
                                RongIM.getInstance().refreshUserInfoCache(userinfo);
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
     * Fills the header from autoLogin's reply. Glide shows ico_head until the avatar loads, and
     * caches both the original and the transformed image on disk.
     */
    public void SetUi(String nickName, String headImg, int authenticationState) {
        tv_name.setText(nickName);
        GlideApp.with(getActivity()).load(headImg)
                .placeholder(R.mipmap.ico_head)
                .circleCrop().dontAnimate()
                .transform(new GlideRoundTransform(CtAuth.mContext, 8))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_ico);
        // Only state 1 shows the verified icon; 0 or any other value shows the unverified one.
        if (authenticationState == 1) { //已认证
            iv_authentication.setImageResource(R.mipmap.ico_authentication_ok);
        } else { //未认证
            iv_authentication.setImageResource(R.mipmap.ico_authentication_no);
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void requestBody() {
        //orderAssignPage订单指派分页查询
        if (Constants.signature.equals("")) {
            // With no signature there is no session, so nothing is requested and the current list
            // stays on screen.
            return;
        }
        // Asks for page 1 with 50 entries, so at most the first 50 assigned orders are shown; no
        // later page is requested.
        HashMap map = new HashMap();
        map.put("signature", Constants.signature);
        map.put("pageNum", 1);//当前页码
        map.put("pageStep", 50);//分页条数
        RetofitManager.mRetrofitService.orderAssignPage(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        XLog.tag("orderAssignPage").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("orderAssignPage").i("result:" + result);
                                // NetUtils.request decides whether the reply counts as a success;
                                // when it does not, the list and the view stay as they were.
                                if (NetUtils.request(result)) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    XLog.tag("orderAssignPage").i("jsonObject:" + jsonObject);
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    JSONArray orderAssignPageKey = body.getJSONArray("OrderAssignPageKey");
                                    // Emptied before parsing. If a later entry lacks a key, getInt
                                    // or getString throws and the catch logs it; lists then keeps
                                    // only the entries parsed so far, and the adapter refresh
                                    // below is skipped.
                                    lists.clear();
                                    // Each JSON entry becomes one SendOrdeBena in server order;
                                    // for example, three entries give lists.size() == 3 and hide
                                    // the empty view.
                                    for (int i = 0; i < orderAssignPageKey.length(); i++) {
                                        SendOrdeBena sendOrdeBena = new SendOrdeBena();
                                        JSONObject json = orderAssignPageKey.getJSONObject(i);
                                        int id = json.getInt("id");
                                        int buyOrderId = json.getInt("buyOrderId");//订单id
                                        int patientMemberId = json.getInt("patientMemberId");//患者id
                                        int accompanyMemberId = json.getInt("accompanyMemberId");//陪护id
                                        String assignCompleteTimeStr = json.getString("assignCompleteTimeStr");//指单完成时间
                                        String orderName = json.getString("orderName");//服务名称
                                        String headImg = json.getString("headImg");//患者头像
                                        String patientName = json.getString("patientName");//患者昵称
                                        String expectTimeStr = json.getString("expectTimeStr");//预约时间

                                        sendOrdeBena.setId(id);
                                        sendOrdeBena.setBuyOrderId(buyOrderId);
                                        sendOrdeBena.setPatientMemberId(patientMemberId);
                                        sendOrdeBena.setAccompanyMemberId(accompanyMemberId);
                                        sendOrdeBena.setAssignCompleteTimeStr(assignCompleteTimeStr);
                                        sendOrdeBena.setOrderName(orderName);
                                        sendOrdeBena.setHeadImg(headImg);
                                        sendOrdeBena.setPatientName(patientName);
                                        sendOrdeBena.setExpectTimeStr(expectTimeStr);

                                        lists.add(sendOrdeBena);
                                    }

                                    // Refreshing before ShowNullLayout makes the list and the
                                    // empty view change together.
                                    mRecycleAdapter.refresh(lists);
                                    ShowNullLayout();
                                }
                            }
                        } catch (Exception e) {
                            XLog.tag("orderAssignPage").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /*
     * 显示暂无数据布局
     * */
    @Override
    public void ShowNullLayout() {
        // For example, an empty OrderAssignPageKey array leaves size 0 and shows ll_null, while a
        // single order hides it.
        if (lists.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isForeground is true from onResume until onPause sets it back to false.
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
        // Stops event delivery once the views are released, so handlers such as updateOrderStatus
        // no longer run on this fragment; it also lets the next onCreateView register again.
        EventBus.getDefault().unregister(this);
    }
}
