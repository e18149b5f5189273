/*
 * Shows a paged, pull-to-refresh list of orders fetched from the buyOrderPage endpoint with type 1
 * and ten items per page. requestBody loads page one and replaces the shared lists, and LoadMore
 * fetches the page after pageNum and appends to it. Both parse the body's "buyOrderKey" array into
 * OrderListBena items, push lists into UnpaidAdapter, store the server's pageNum and pageCount,
 * and toggle the empty layout. Tapping an item opens OrderDetailsActivity with that order's id. An
 * UpdateOrderStatus event carrying the list-update state reloads page one, and EventBus delivers
 * events here between onCreateView and onDestroyView.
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
import com.telrelix.order.adapter.UnpaidAdapter;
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

public class UnpaidFragment extends BaseFragment {


    /**
     * The three view fields are filled by ButterKnife.bind in onCreateView, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * This one list is shared with the adapter. A first-page response clears and refills it, and
     * load-more appends the next page.
     */
    ArrayList<OrderListBena> lists = new ArrayList<>();
    UnpaidAdapter mRecycleAdapter;
    /**
     * Last page number the server reported, not a local counter: every accepted response
     * overwrites it. LoadMore asks for pageNum + 1, so after a response with pageNum 2 the next
     * request is for page 3.
     */
    int pageNum = 1;
    /**
     * Total pages the server reported in the latest accepted response; compared with pageNum to
     * decide when load-more has reached the end.
     */
    int pageCount = 1;

    @Override
    public View onCreateView() {
        // Inflated with no parent, so the layout's root size attributes are not applied against a
        // container.
        View view = View.inflate(getActivity(), R.layout.fragment_unpaid, null);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so the two calls must stay on matching lifecycle steps.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        // The first call builds the adapter; later calls push the current list into it. Each new
        // view's RecyclerView is set up with the adapter.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new UnpaidAdapter(lists, getActivity());
        } else {
            mRecycleAdapter.refresh(lists);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mRecycleAdapter);
        // The 8 dp gap is converted to pixels before it is handed to the decoration.
        int spacingInPixels = SpacesItemDecoration.dp2px(8);
        recycleview.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recycleview.setNestedScrollingEnabled(false);

        // Sets the empty layout from the list as it stands before any request returns, so a first
        // show with no data displays the empty layout at once.
        ShowNullLayout();
        mRecycleAdapter.setOnItemClickListener(new UnpaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OrderListBena bean) {

                // Only the order id is passed on, under the "id" extra; OrderDetailsActivity must
                // load everything else itself.
                int  id = bean.getId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through the inherited InitData. finishRefresh(500) closes the
                // header after 500 ms whether or not the request has come back; the callback
                // updates the list whenever it arrives.
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the footer is closed after 500 ms independent of the request.
                // The no-more-data state is set separately, by the response handler.
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Requests page pageNum + 1 and appends its items to the list.
     */
    private void LoadMore() {
        // With an empty signature no request is sent: the list is emptied, the adapter is
        // refreshed and the empty layout is shown.
        if (Constants.signature.equals("")) {
            lists.clear();
            mRecycleAdapter.refresh(lists);
            ShowNullLayout();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("type", 1);
        // Requests the page after the last one reported; pageStep 10 is the page size sent to the
        // server.
        map.put("pageNum", pageNum + 1);
        map.put("pageStep", 10);

        // On Android, Retrofit's enqueue delivers callbacks on the main thread, so onResponse can
        // update the adapter and views directly.
        RetofitManager.mRetrofitService.buyOrderPage(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        XLog.tag("buyOrderPage").i("code:" + response.code());
                        try {
                            // A non-200 code, or a body that NetUtils.request rejects, leaves
                            // lists and the page counters unchanged.
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("buyOrderPage").i("result:" + result);
                                if (NetUtils.request(result)) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONObject body = jsonObject.getJSONObject("body");

                                    JSONArray jsonArray = body.getJSONArray("buyOrderKey");
                                    // Each entry must have every key read below. getInt and
                                    // getString throw JSONException on a missing key, and the
                                    // catch only logs it. Items appended before the failure stay
                                    // in lists, but the adapter is not refreshed.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String createTimeStr = object.getString("createTimeStr");
                                        String name = object.getString("name");
                                        String patientHeadImg = object.getString("patientHeadImg");
                                        int state = object.getInt("state");
                                        String patientName = object.getString("patientName");

                                        XLog.tag("buyOrderPage").i("patientName:" + patientName);

                                        int payState = object.getInt("payState");
                                        int registrationState = object.getInt("registrationState");
                                        OrderListBena bean = new OrderListBena(id, name, state, patientName, patientHeadImg, createTimeStr
                                                , payState, registrationState);
                                        lists.add(bean);
                                    }
                                    // The whole list, old pages plus this one, is handed to the
                                    // adapter again after the loop.
                                    mRecycleAdapter.refresh(lists);
                                    pageCount = body.getInt("pageCount");
                                    pageNum = body.getInt("pageNum");
                                    // Equal numbers mean the last page is loaded. For example,
                                    // pageCount 3 and a returned pageNum 3 switch the footer to
                                    // no-more-data, which stops further load-more calls.
                                    if (pageNum == pageCount) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    ShowNullLayout();

                                }
                            }
                        } catch (Exception e) {
                            XLog.tag("buyOrderPage").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {


                    }
                });
    }

    /**
     * Loads page one and replaces the list; UpdateOrderStatus also calls it to reload. Unlike
     * LoadMore, there is no empty-signature check, so the request is sent with whatever
     * Constants.signature holds.
     */
    @Override
    protected void requestBody() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("type", 1);
        map.put("pageNum", 1);
        map.put("pageStep", 10);

        RetofitManager.mRetrofitService.buyOrderPage(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        XLog.tag("buyOrderPage").i("code:" + response.code());
                        try {
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("buyOrderPage").i("result:" + result);
                                if (NetUtils.request(result)) {
                                    JSONObject jsonObject = new JSONObject(result);

                                    JSONObject body = jsonObject.getJSONObject("body");

                                    JSONArray jsonArray = body.getJSONArray("buyOrderKey");
                                    // The clear comes only after the body has been accepted and
                                    // "buyOrderKey" read, so a failed or rejected reload keeps the
                                    // previous items on screen.
                                    lists.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String createTimeStr = object.getString("createTimeStr");
                                        String name = object.getString("name");
                                        String patientHeadImg = object.getString("patientHeadImg");
                                        int state = object.getInt("state");
                                        String patientName = object.getString("patientName");
                                        XLog.tag("buyOrderPage").i("patientName:" + patientName);
                                        int payState = object.getInt("payState");
                                        int registrationState = object.getInt("registrationState");
                                        OrderListBena bean = new OrderListBena(id, name, state, patientName, patientHeadImg, createTimeStr, payState, registrationState);
                                        lists.add(bean);
                                    }
                                    mRecycleAdapter.refresh(lists);
                                    pageCount = body.getInt("pageCount");
                                    // Resets the counters from the first-page response, typically
                                    // pageNum 1, so the next LoadMore asks for page 2 again.
                                    pageNum = body.getInt("pageNum");
                                    if (pageNum == pageCount) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    ShowNullLayout();
                                }

                            }
                        } catch (Exception e) {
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
        // The empty layout is visible exactly when lists has no items, whichever request last
        // changed it.
        if (lists.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread. Only the Order_list_updates state triggers a
     * reload, and any other order_state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOrderStatus(UpdateOrderStatus status) {
        int state = status.getOrder_state();
        if (state == UpdateOrderStatus.Order_list_updates) {
            requestBody();
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after super keeps the subscription tied to the view's lifetime, matching
        // the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
