/*
 * Lists orders that are open to accept, loaded as page one of twenty rows into mData and shown
 * through HomeOdeerAdapter. onCreateView binds the views, publishes the fragment through the
 * static instance field, registers with EventBus, wires the list and loads it; onDestroyView
 * unregisters. requestBody is the single loader, called from the first load, pull-to-refresh, the
 * order_assign_success event and after each accept reply. Tapping a row opens order details, while
 * the adapter's onClick callback sends an accept request through receiveOrder.
 */
package com.telrelix.order.fragment.home_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.adapter.HomeOdeerAdapter;
import com.telrelix.order.event.BannerItem;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.TimeUtils;
import com.telrelix.order.view.DisplayUtils;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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

public class AwaitOrderFragment extends Fragment {
    /**
     * Assigned in onCreateView and not reset anywhere in this class.
     */
    public static AwaitOrderFragment instance = null;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    private HomeOdeerAdapter mRecycleAdapter;
    /**
     * Rows owned by this fragment and handed to the adapter; requestBody clears and refills it in
     * place.
     */
    private ArrayList<BannerItem> mData = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载fragment布局
        View view = inflater.inflate(R.layout.fragment_home_order, container, false);
        ButterKnife.bind(this, view);
        instance = this;
        // Paired with the unregister in onDestroyView, so events arrive only while the fragment
        // has a view.
        EventBus.getDefault().register(this);
        // InitView must run before initData, because requestBody calls mRecycleAdapter.refresh,
        // even synchronously when the signature is empty, and InitView is what creates the
        // adapter.
        InitView();
        initData();
        return view;
    }

    /**
     * Runs on the main thread. Only the order_assign_success state reloads the list; other
     * UpdateOrderStatus values are ignored, including the Order_list_updates state that
     * receiveOrder posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onEvent(UpdateOrderStatus updateOrderStatus) {
        if (updateOrderStatus.getOrder_state() == UpdateOrderStatus.order_assign_success) {
            XLog.tag("UpdateOrderStatus").i("updateOrderStatus.order_assign_success");
            requestBody();
        }
    }

    /**
     * 订单通知
     */
    public void requestBody() {
        // With an empty signature no request is sent: the list is emptied and the adapter
        // refreshed at once, while the empty view's visibility is left as it was.
        if (Constants.signature.equals("")) {
            mData.clear();
            mRecycleAdapter.refresh(mData);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("signature", Constants.signature);
        hashMap.put("pageNum", 1);
        // Only page one of twenty rows is requested, and nothing here loads later pages.
        hashMap.put("pageStep", 20);
        RetofitManager.mRetrofitService.orderAssignPage(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //获取返回的onCode
                XLog.tag("orderAssignPage").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        //获取String
                        String result = response.body().string();
                        //把String转换为JsonObject
                        JSONObject jsonObject = new JSONObject(result);

                        XLog.tag("orderAssignPage").i("jsonObject:" + jsonObject);
                        JSONObject jsonObjectBody = jsonObject.getJSONObject("body");
                        // A missing body or OrderAssignPageKey throws before mData is cleared, so
                        // the previous rows stay on screen.
                        JSONArray jsonArray = jsonObjectBody.getJSONArray("OrderAssignPageKey");
                        mData.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BannerItem bannerItem = new BannerItem();
                            JSONObject object = jsonArray.getJSONObject(i);
                            int buyOrderId = object.getInt("buyOrderId");
                            String orderName = object.getString("orderName");
                            String patientName = object.getString("patientName");
                            long serviceStartTimer = object.getLong("serviceStartTimer");
                            // A nonzero serviceStartTimer is formatted together with the server's
                            // systemTime by TimeUtils; zero falls back to the server-supplied
                            // expectTimeStr text.
                            if (serviceStartTimer != 0){
                                long systemTime = object.getLong("systemTime");
                                String yearMonthDayHourMinuteSecond = TimeUtils.getYearMonthDayHourMinuteSecond(serviceStartTimer, systemTime);
                                XLog.tag("orderAssignPage").i("yearMonthDayHourMinuteSecond"+yearMonthDayHourMinuteSecond);
                                bannerItem.setTime(yearMonthDayHourMinuteSecond);
                            }else {
                                bannerItem.setTime(object.getString("expectTimeStr"));
                            }
                            String serviceName = object.getString("serviceName");
                            bannerItem.setId(buyOrderId);
                            // orderName is stored in BannerItem's hospital field.
                            bannerItem.setHospital(orderName);
                            bannerItem.setPatientName(patientName);
                            bannerItem.setServiceName(serviceName);
                            mData.add(bannerItem);
                        }
                        mRecycleAdapter.refresh(mData);
                        // The empty view is updated only after a parsed 200 reply.
                        if (mData.size() == 0) {
                            ll_null.setVisibility(View.VISIBLE);
                        } else {
                            ll_null.setVisibility(View.GONE);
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

    private void initData() {
        requestBody();
    }

    //初始化控件
    private void InitView() {
        // The adapter is created once per fragment instance; each new view's RecyclerView gets
        // its layout manager, the adapter and one spacing decoration.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new HomeOdeerAdapter(mData, getActivity());
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mRecycleAdapter);
        recycleview.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
        // onItemClick opens the detail screen for the row's id, and onClick starts the accept flow
        // for the same id.
        mRecycleAdapter.setOnItemClickListener(new HomeOdeerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BannerItem bannerItem) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id", bannerItem.getId());
                startActivity(intent);
            }

            @Override
            public void onClick(BannerItem bannerItem) {
                receiveOrder(bannerItem.getId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is only enqueued, so the header closes on the 500 ms timer rather
                // than on the reply.
                requestBody();
                refreshLayout.finishRefresh(500);
            }
        });

    }

    /**
     * 接单
     *
     * @param buyOrderId
     */
    private void receiveOrder(int buyOrderId) {
        // Sends the accept request for buyOrderId together with the current signature.
        HashMap hashMap = new HashMap();
        hashMap.put("signature", Constants.signature);
        hashMap.put("buyOrderId", buyOrderId);
        RetofitManager.mRetrofitService.receiveOrder(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        //获取String
                        String result = response.body().string();
                        //把String转换为JsonObject
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("receiveOrder").i("jsonObject:" + jsonObject);
                        // Only a code of 1000 takes the success path: it posts Order_list_updates
                        // for other subscribers, shows a success tip and opens the order details
                        // once that tip is dismissed. Any other code shows the reply's body string
                        // as the error text.
                        if (jsonObject.getInt("code") == 1000) {
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                            TipDialog.show((AppCompatActivity) getActivity(), "接单成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                                    intent.putExtra("id", buyOrderId);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // Runs after either branch, so the list is reloaded from the server
                        // whether the accept succeeded or not.
                        requestBody();
                    }
                } catch (Exception e) {
                    XLog.tag("receiveOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows an error tip; the list is not reloaded.
                TipDialog.show((AppCompatActivity) getActivity(), "接单失败", TipDialog.TYPE.ERROR);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery once the view is gone, so onEvent is not called after the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
