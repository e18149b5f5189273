/*
 * Shows a paged list of orders requested from the buyOrderPage service with type 3, inside a
 * pull-to-refresh layout with an empty-state view. requestBody loads page 1 and replaces the
 * contents of lists, while LoadMore asks for the page after pageNum and appends to it. Both parse
 * each JSON entry into an OrderListBena, pass lists back to the adapter, copy pageNum and
 * pageCount from the reply and stop further loading once they match. The fragment registers on
 * EventBus when its view is created and unregisters in onDestroyView; in between, an
 * Order_list_updates event reloads page 1. Tapping a row opens OrderDetailsActivity for that
 * order's id.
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
import com.telrelix.order.adapter.FinishAdapter;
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

public class FinishFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    FinishAdapter mRecycleAdapter;
    /**
     * Single list owned by this fragment and handed to the adapter: requestBody clears and refills
     * it, LoadMore appends to it, and ShowNullLayout reads its size.
     */
    ArrayList<OrderListBena> lists=new ArrayList<>();
    /**
     * Last page number reported by the server, starting at 1. LoadMore requests pageNum + 1, so
     * after page 1 has loaded it asks for page 2.
     */
    int pageNum=1;
    /**
     * Total page count from the last reply; it is only compared with pageNum to decide when
     * loading more should stop.
     */
    int pageCount=1;

    @Override
    public View onCreateView() {
        // ButterKnife.bind fills refreshLayout, recycleview and ll_null from this inflated view,
        // so it has to run before any of those fields are used.
        View view = View.inflate(getActivity(), R.layout.fragment_finish, null);
        ButterKnife.bind(this, view);
        // Registered once per created view and matched by the unregister in onDestroyView.
        // EventBus throws if the same subscriber is registered twice without unregistering in
        // between.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        // Pull-down refresh and footer load-more are both on; with auto load-more, scrolling to
        // the bottom triggers onLoadMore without an extra pull.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//内容跟随偏移
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//内容跟随偏移


        // The adapter is built once per fragment instance; later calls hand it the current list
        // again. Each new view's list gets its layout manager and the adapter.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new FinishAdapter(lists, getActivity());
        }else{
            mRecycleAdapter.refresh(lists);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(mRecycleAdapter);
        // Spacing of 8 dp between rows, converted to pixels by the decoration's helper.
        recycleview.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.dp2px(8)));
        recycleview.setNestedScrollingEnabled(false);//避免滑动冲突，为reclyview设置setNestedScrollingEnabled
        // Sets the empty view from whatever lists holds now. On a first view this is zero rows, so
        // the empty layout stays visible until a reply arrives.
        ShowNullLayout();
        // The click handler is attached again on every call and sends only the order's integer id
        // to the details screen, under the extra key "id".
        mRecycleAdapter.setOnItemClickListener(new FinishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OrderListBena buyOrderKey) {
                int id = buyOrderKey.getId();
                Intent intent=new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }

        });
        // InitData comes from the base class. finishRefresh(500) closes the header after 500 ms on
        // a timer and does not wait for the network reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // LoadMore only enqueues a request, so the footer is closed after 500 ms whether
                // or not the next page has arrived yet.
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Builds the same query as requestBody, with a page size of 10 and type 3 (IngFragment asks
     * with type 2), but for page pageNum + 1, and appends the rows it gets back instead of
     * replacing them.
     */
    private void LoadMore() {
        HashMap map = new HashMap();
        map.put("signature", Constants.signature);
        map.put("type", 3);
        map.put("pageNum", pageNum+1);
        map.put("pageStep", 10);
        // Asynchronous call. The callback touches the adapter and views directly, which relies on
        // Retrofit delivering callbacks on the Android main thread by default.
        RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("buyOrderPage").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed; any other code is logged and then ignored.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("buyOrderPage").i("result:" + result);
                        // The raw text is parsed only when NetUtils.request accepts it; otherwise
                        // nothing changes.
                        if (NetUtils.request(result)) {
                            //成功
                            JSONObject jsBody = new JSONObject(result);
                            JSONObject body = jsBody.getJSONObject("body");
                            JSONArray buyOrderKey = body.getJSONArray("buyOrderKey");
                            // Each entry is added after the rows already shown. A missing field
                            // makes getInt or getString throw, so entries before it stay added and
                            // the rest of the page is skipped.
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
                            // The page number comes from the reply rather than from a local count.
                            // If page 2 was requested and the reply says pageNum 2, the next
                            // LoadMore asks for page 3.
                            pageNum = body.getInt("pageNum");
                            // For example, with pageCount 3, the reply for page 3 gives pageNum 3,
                            // so the footer switches to its no-more-data state.
                            if (pageNum==pageCount){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            ShowNullLayout();
                        }
                    }
                } catch (Exception e) {
                    // A JSON or I/O error is only logged; lists keeps whatever was added before
                    // the failure.
                    XLog.tag("buyOrderPage").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Reload of page 1. When Constants.signature is empty, no request is sent; the list is emptied
     * locally and the empty view is shown.
     */
    @Override
    protected void requestBody() {
        if (Constants.signature.equals("")) {
            lists.clear();
            mRecycleAdapter.refresh(lists);
            ShowNullLayout();
        } else {
            HashMap map = new HashMap();
            map.put("signature", Constants.signature);
            map.put("type", 3);
            map.put("pageNum", 1);
            map.put("pageStep", 10);
            RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
                                // The list is cleared only after the body and its buyOrderKey
                                // array have parsed, so a failed or rejected reply keeps the old
                                // rows on screen.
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
                                // Normally resets pageNum to 1, so the next LoadMore asks for page
                                // 2 again.
                                pageNum = body.getInt("pageNum");
                                if (pageNum==pageCount){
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

    }

    @Override
    public void ShowNullLayout() {
        // Only the ll_null view is toggled; the RecyclerView's own visibility is never changed.
        if (lists.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }
    /**
     * EventBus calls this on the main thread. Only the Order_list_updates state reloads the list,
     * and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOrderStatus(UpdateOrderStatus event) {
        if (event.getOrder_state() == UpdateOrderStatus.Order_list_updates) {
            requestBody();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so the next created view can register again
        // without a duplicate-registration error.
        EventBus.getDefault().unregister(this);
    }
}
