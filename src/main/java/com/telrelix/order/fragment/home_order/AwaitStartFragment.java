/*
 * Shows a pull-to-refresh list of orders that are still being processed and fully paid, fetched
 * for the current signature and rebuilt on each request. The base class drives the lifecycle:
 * onCreateView inflates the layout, binds views and registers for EventBus events; initView wires
 * the shared lists field into the adapter and sets the click and refresh listeners; requestBody
 * fetches page 1 and filters it. An UpdateOrderStatus event carrying the registration success
 * state triggers a new fetch. The lists field is the one list handed to the adapter, so it is
 * cleared and refilled in place before each refresh. ShowNullLayout then swaps in the empty view
 * when the list ends up empty.
 */
package com.telrelix.order.fragment.home_order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.adapter.HomeStartAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.OrderStartBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.fragment.BaseFragment;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.utils.TimeUtils;
import com.telrelix.order.view.DisplayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AwaitStartFragment extends BaseFragment {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Single list instance passed to the adapter at construction and on every refresh; requestBody
     * clears and refills it in place rather than replacing it.
     */
    ArrayList<OrderStartBena> lists = new ArrayList<OrderStartBena>();
    /**
     * Created once in initView and kept when the view is rebuilt, so the adapter keeps pointing at
     * lists.
     */
    private HomeStartAdapter mRecycleAdapter;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @Override
    public View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home_start, null);
        ButterKnife.bind(this, view);
        // Undone in onDestroyView; EventBus rejects registering the same subscriber twice, so each
        // view creation must be paired with that unregister.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because requestBody touches the adapter directly when the
     * signature is empty. Only the registration_order_success state causes a reload; other states
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderStatus(UpdateOrderStatus event){
        if (event.order_state == UpdateOrderStatus.registration_order_success){
            requestBody();
        }
    }

    @Override
    public void initView() {
        // The null check keeps the same adapter, and with it the same lists, when the view is
        // rebuilt.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new HomeStartAdapter(lists, getActivity());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(mRecycleAdapter);
        recycleview.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
        // Opens the details screen for the tapped order, passing its id under the "id" extra.
        mRecycleAdapter.setOnItemClickListener(new HomeStartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OrderStartBena order) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id", order.getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts the reload through the base class; the refresh indicator is closed after
                // a fixed 500 ms delay, whenever the network call happens to return.
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * With a non-empty signature, requests page 1 with pageStep 3 and type 0, then rebuilds lists
     * from body.buyOrderKey. With an empty signature, no request is made and the list is emptied
     * instead.
     */
    @Override
    protected void requestBody() {
        // Without a signature the list is emptied and the adapter refreshed at once, with no
        // request sent.
        if (Constants.signature.equals("")){
            lists.clear();
            mRecycleAdapter.refresh(lists);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("signature", Constants.signature);
        map.put("type",0);  // 0为获取全部的
        map.put("pageNum",1);
        map.put("pageStep",3);
        // The callback arrives asynchronously, so lists changes only after the response comes
        // back; a tap or refresh in between still sees the old contents.
        RetofitManager.mRetrofitService.unProcessOrderPage(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("unProcessOrderPage").i("code:" + response.code());
                try {
                    // Only HTTP 200 is handled. Any other code is just logged above and leaves the
                    // list as it was, as does a body that NetUtils.request rejects.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("unProcessOrderPage").i("result:" + result);
                        if (NetUtils.request(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject body = jsonObject.getJSONObject("body");
                            JSONArray jsonArray = body.getJSONArray("buyOrderKey");
                            // Cleared only after the envelope and the buyOrderKey array have
                            // parsed, so a malformed top-level response keeps the previous
                            // entries.
                            lists.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                int state = json.getInt("state"); // 0正在处理中  1已完成
                                // payState: 0待支付 1部分支付2  已支付 3 已退款
                                if (state == 0 && json.getInt("payState") == 2){
                                    // Only entries with state 0 and payState 2 reach here. For
                                    // example, state 0 with payState 1 is skipped, and so is state
                                    // 1 with any payState.
                                    int id = json.getInt("id");
                                    String name = json.getString("name");
                                    String patientName = json.getString("patientName");
                                    String serviceName = json.getString("serviceName");
                                    long fromServiceStartTimer = json.getLong("fromServiceStartTimer");
                                    long serviceStartTimer = json.getLong("serviceStartTimer");
                                    long currentTime = json.getLong("systemTime");
                                    // The display string is derived from the service start time
                                    // together with the server's systemTime, not the device clock.
                                    String createTimeStr = TimeUtils.getYearMonthDayHourMinuteSecond(serviceStartTimer,currentTime);

                                    OrderStartBena order = new OrderStartBena();
                                    order.setId(id);
                                    order.setCreateTimeStr(createTimeStr);
                                    order.setName(name);
                                    order.setPatientName(patientName);
                                    order.setFromServiceStartTimer(fromServiceStartTimer);
                                    order.setServiceName(serviceName);
                                    lists.add(order);
                                }
                            }
                            // The adapter refresh and the empty-view toggle run only after the
                            // whole array has parsed.
                            mRecycleAdapter.refresh(lists);
                            ShowNullLayout();
                        }

                    }
                } catch (Exception e) {
                    // Any exception during the parse ends here and is only logged, including a
                    // missing key in a kept entry; the refresh and empty-view update above are
                    // then skipped.
                    XLog.tag("unProcessOrderPage").i("e:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void ShowNullLayout() {
        if (lists.size() == 0){
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so the fragment stops receiving events
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
