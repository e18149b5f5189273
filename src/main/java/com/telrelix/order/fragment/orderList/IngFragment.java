/*
 * Shows a paged list of orders requested from buyOrderPage with type 2, in a pull-to-refresh
 * layout with an empty-state view. requestBody fetches page 1 and replaces the contents of lists,
 * and LoadMore fetches the page after pageNum and appends to lists. Each reply is parsed entry by
 * entry into OrderListBena objects, pushed to the adapter, and used to update pageNum and
 * pageCount; when they are equal, the footer stops loading. Between onCreateView and onDestroyView
 * the fragment listens on EventBus and reloads page 1 on Order_list_updates. Tapping a row opens
 * OrderDetailsActivity with that order's id.
 */
package com.telrelix.order.fragment.orderList;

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
import com.telrelix.order.adapter.IngAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.OrderListBena;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.fragment.BaseFragment;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.view.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

public class IngFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    IngAdapter mRecycleAdapter;
    /**
     * Backing list shared with the adapter: cleared and refilled by requestBody, extended by
     * LoadMore, and measured by ShowNullLayout.
     */
    ArrayList<OrderListBena> lists =new ArrayList<>();

    /**
     * Page number from the most recent reply, starting at 1; LoadMore asks for the next one, e.g.
     * page 2 when this is 1.
     */
    int pageNum=1;
    /**
     * Page total from the most recent reply, used only in the end-of-data check against pageNum.
     */
    int pageCount=1;

    @Override
    public View onCreateView() {
        // ButterKnife.bind assigns the @BindView fields from this view, so they are null until
        // this line has run.
        View view = View.inflate(getActivity(), R.layout.fragment_ing, null);
        ButterKnife.bind(this, view);
        // One registration per created view, undone in onDestroyView; EventBus would throw on a
        // second register of the same subscriber without an unregister in between.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        // Enables pull-down refresh and footer loading; auto load-more triggers onLoadMore when
        // the list is scrolled to its end.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//内容跟随偏移
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//内容跟随偏移


           // The adapter is created only once per fragment instance; afterwards it is just given
           // the current list again. Each new view's list gets its layout manager and the adapter.
           if (mRecycleAdapter == null) {
                mRecycleAdapter = new IngAdapter(lists, getActivity());
            }else {
               mRecycleAdapter.refresh(lists);
           }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleview.setLayoutManager(linearLayoutManager);
            recycleview.setAdapter(mRecycleAdapter);
            // Adds 8 dp of spacing between rows, converted to pixels.
            recycleview.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.dp2px(8)));
            recycleview.setNestedScrollingEnabled(false);//避免滑动冲突，为reclyview设置setNestedScrollingEnabled
            // Sets the empty view from the list's current size, which is zero before the first
            // reply.
            ShowNullLayout();
            // The click handler puts only the order's integer id into the intent, under the key
            // "id".
            mRecycleAdapter.setOnItemClickListener(new IngAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OrderListBena buyOrderKey) {
                    int id = buyOrderKey.getId();
                    Intent intent=new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }

            });
        // Calls the base class's InitData; the header closes after 500 ms on a timer,
        // independently of when any reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
        // The footer closes after 500 ms while the enqueued request may still be in flight.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });

    }
    /**
     * With no signature set, it empties the list locally instead of requesting anything. Otherwise
     * it asks for page pageNum + 1 with type 2 and page size 10, and appends the results.
     */
    private void LoadMore() {
        if(Constants.signature.equals("")){
            lists.clear();
            mRecycleAdapter.refresh(lists);
            ShowNullLayout();
        }else {
            HashMap map = new HashMap();
            map.put("signature", Constants.signature);
            map.put("type", 2);
            // The next page is always derived from the server's last pageNum; after a reply with
            // pageNum 2, the next call asks for page 3.
            map.put("pageNum", pageNum+1);
            map.put("pageStep", 10);
            // The callback updates the adapter and views directly, relying on Retrofit's Android
            // default of running callbacks on the main thread.
            RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    XLog.tag("buyOrderPage").i("code:" + response.code());
                    try {
                        // Only HTTP 200 is parsed; other status codes are logged and produce no
                        // change.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            XLog.tag("buyOrderPage").i("result:" + result);
                            if (NetUtils.request(result)) {
                                //成功
                                JSONObject jsBody = new JSONObject(result);
                                JSONObject body = jsBody.getJSONObject("body");
                                JSONArray buyOrderKey = body.getJSONArray("buyOrderKey");
                                // Rows are appended after the existing ones. If any required field
                                // is missing, the JSONException stops the loop, and earlier rows
                                // from this page remain in the list.
                                for (int i = 0; i < buyOrderKey.length(); i++) {
                                    JSONObject jsonObject = buyOrderKey.getJSONObject(i);
                                    int id = jsonObject.getInt("id");
                                    String createTimeStr = jsonObject.getString("createTimeStr");
                                    String name = jsonObject.getString("name");
                                    String patientHeadImg = jsonObject.getString("patientHeadImg");
                                    int state = jsonObject.getInt("state");
                                    String patientName = jsonObject.getString("patientName");
                                    XLog.tag("buyOrderPage").i("patientName:" + patientName);
                                    int payState = jsonObject.getInt("payState");
                                    int registrationState = jsonObject.getInt("registrationState");
                                    OrderListBena orderListBena = new OrderListBena(id, name, state, patientName, patientHeadImg, createTimeStr, payState, registrationState);
                                    lists.add(orderListBena);
                                }
                                mRecycleAdapter.refresh(lists);
                                pageCount = body.getInt("pageCount");
                                // For example, if the reply reports pageNum 4 and pageCount 4, the
                                // check below switches the footer to no-more-data.
                                pageNum = body.getInt("pageNum");
                                if (pageNum==pageCount){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                ShowNullLayout();
                            }
                        }
                    } catch (Exception e) {
                        // Any parsing or read failure is only logged, so the list and page
                        // counters keep their previous values.
                        XLog.tag("buyOrderPage").i("e:" + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }

    }
    /**
     * Always sends the request for page 1 with type 2, whatever the signature holds. It replaces
     * the list with the first page and resets the paging from the reply.
     */
    @Override
    protected void requestBody() {

            HashMap map = new HashMap();
            map.put("signature", Constants.signature);
            map.put("type", 2);
            map.put("pageNum", 1);
            map.put("pageStep", 10);
            // The reply is handled on the main thread via Retrofit's Android callback executor, so
            // the adapter can be touched directly.
            RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    XLog.tag("buyOrderPage").i("code:" + response.code());
                    try {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            XLog.tag("buyOrderPage").i("result:" + result);
                            if (NetUtils.request(result)) {
                                //成功
                                JSONObject jsBody = new JSONObject(result);
                                JSONObject body = jsBody.getJSONObject("body");
                                JSONArray buyOrderKey = body.getJSONArray("buyOrderKey");
                                // Clearing happens only once the body and its array have parsed,
                                // so an unsuccessful reply leaves the previous rows visible.
                                lists.clear();
                                for (int i = 0; i < buyOrderKey.length(); i++) {
                                    JSONObject jsonObject = buyOrderKey.getJSONObject(i);
                                    int id = jsonObject.getInt("id");
                                    String createTimeStr = jsonObject.getString("createTimeStr");
                                    String name = jsonObject.getString("name");
                                    String patientHeadImg = jsonObject.getString("patientHeadImg");
                                    int state = jsonObject.getInt("state");
                                    String patientName = jsonObject.getString("patientName");
                                    XLog.tag("buyOrderPage").i("patientName:" + patientName);
                                    int payState = jsonObject.getInt("payState");
                                    int registrationState = jsonObject.getInt("registrationState");
                                    OrderListBena orderListBena = new OrderListBena(id, name, state, patientName, patientHeadImg, createTimeStr, payState, registrationState);
                                    lists.add(orderListBena);
                                }
                                mRecycleAdapter.refresh(lists);
                                pageCount = body.getInt("pageCount");
                                // Usually resets pageNum to 1, so LoadMore continues from page 2.
                                pageNum = body.getInt("pageNum");
                                if (pageNum==pageCount){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                ShowNullLayout();
                            }
                        }
                    } catch (Exception e) {
                        // Errors while reading or parsing are logged, and the previous contents
                        // stay on screen.
                        XLog.tag("buyOrderPage").i("e:" + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });


    }

    @Override
    public void ShowNullLayout() {
        // Toggles only the empty-state layout; the RecyclerView stays visible in both cases.
        if (lists.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }
    /**
     * Delivered on the main thread by EventBus; only the Order_list_updates state triggers a fresh
     * page-1 request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOrderStatus(UpdateOrderStatus event) {
        if (event.getOrder_state() == UpdateOrderStatus.Order_list_updates) {
            requestBody();
        }
    }

    /**
     * Unregisters after the base class has torn down the view, so a later onCreateView can
     * register again cleanly.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
