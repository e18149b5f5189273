/*
 * Shows a paged list of orders from the buyOrderPage endpoint, requested with type 4, with
 * pull-to-refresh, load-more, and a tap opening order details. requestBody fetches page 1 and
 * replaces the shared lists field, while LoadMore fetches the page after pageNum and appends. Each
 * successful response copies pageNum and pageCount from the server and ends load-more when they
 * match, then refreshes the adapter and ShowNullLayout. The fragment listens on the event bus
 * between onCreateView and onDestroyView and reloads when the order list is reported as updated.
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
import com.telrelix.order.adapter.CancelAdapter;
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

public class CancelFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Built once in initView; if initView runs again on a new view, the same adapter is reused and
     * redrawn over lists.
     */
    CancelAdapter mRecycleAdapter;
    /**
     * Shared by the adapter and both requests: requestBody clears and refills it, LoadMore adds to
     * the end.
     */
    ArrayList<OrderListBena> lists=new ArrayList<>();
    /**
     * Server-reported page of the last successful response; LoadMore asks for pageNum+1, so the
     * initial 1 makes the first load-more ask for page 2.
     */
    int pageNum=1;
    /**
     * Server-reported page total; pageNum reaching it switches the footer to its no-more-data
     * state.
     */
    int pageCount=1;
    @Override
    public View onCreateView() {
        View view=View.inflate(getActivity(), R.layout.fragment_cancel,null);
        // The @BindView fields used in initView are null until this call fills them from the
        // inflated view.
        ButterKnife.bind(this,view);
        // Registration is undone in onDestroyView, so update events arrive only while the views
        // exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容

        // Keeps an adapter that survived a view rebuild and just redraws it with the retained
        // lists.
        if(mRecycleAdapter==null){
            mRecycleAdapter=new CancelAdapter(lists,getActivity());
        }else{
            mRecycleAdapter.refresh(lists);
        }
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mRecycleAdapter);
        // Adds an 8 dp spacing converted to pixels; each freshly inflated RecyclerView gets
        // exactly one.
        recycleview.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.dp2px(8)));
        recycleview.setNestedScrollingEnabled(false);
        // Shows the placeholder immediately when no orders are loaded yet.
        ShowNullLayout();


        mRecycleAdapter.setOnItemClickListener(new CancelAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, OrderListBena bena)
            {
                // Passes the tapped order's id as the int extra "id" to OrderDetailsActivity.
                int id=bena.getId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // InitData is inherited from the base class; the header is closed after a 500 ms
                // delay regardless of when the response comes back.
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The request runs in the background, so the footer closes after 500 ms
                // independently; the callback may still set the no-more-data state.
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    /**
     * Reloads the first page and replaces lists. An empty Constants.signature skips the request
     * entirely, empties the list and shows the placeholder.
     */
    @Override
    protected void requestBody()
    {
        if(Constants.signature.equals("")){
            lists.clear();
            mRecycleAdapter.refresh(lists);
            ShowNullLayout();
            return;
        }

        HashMap map = new HashMap<String, Object>();
        map.put("signature", Constants.signature);
        map.put("type", 4);
        // Fixed at 1, so a reload discards appended pages; pageNum is reset from the response
        // afterwards.
        map.put("pageNum", 1);
        map.put("pageStep", 10);
        RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                XLog.tag("buyOrderPage").i("code:" + response.code());
                try
                {
                    // Any status other than 200 is only logged and leaves the current list on
                    // screen.
                    if (response.code() == 200)
                    {
                        // The body text can be read once, so it is stored in string and used for
                        // both the log and the JSON parse.
                        String string = response.body().string();
                        XLog.tag("buyOrderPage").i("result:" + string);
                        // Parsing continues only if NetUtils.request accepts the text.
                        if (NetUtils.request(string))
                        {
                            JSONObject jsonObject=new JSONObject(string);

                            JSONObject body=jsonObject.getJSONObject("body");
                            JSONArray buyOrderKey=body.getJSONArray("buyOrderKey");
                            // Cleared only after body and buyOrderKey were found, so a non-200
                            // status, a rejected response or a missing body keeps the previous
                            // items.
                            lists.clear();
                            // Every entry must have all eight keys; a missing one throws, jumps to
                            // the catch, and skips the adapter refresh and counter update.
                            for (int i=0;i<buyOrderKey.length();i++){
                                JSONObject object=buyOrderKey.getJSONObject(i);
                                int id=object.getInt("id");
                                String createTimeStr=object.getString("createTimeStr");
                                String name=object.getString("name");
                                String patientHeadImg=object.getString("patientHeadImg");
                                int state=object.getInt("state");
                                String patientName=object.getString("patientName");
                                XLog.tag("buyOrderPage").i("patientName:"+patientName);
                                int payState=object.getInt("payState");
                                int registrationState=object.getInt("registrationState");
                                OrderListBena bena =new OrderListBena(id,name,state,patientName,patientHeadImg,createTimeStr,payState,registrationState);
                                lists.add(bena);
                            }

                            mRecycleAdapter.refresh(lists);

                            // Taken from the response rather than counted here, so the next
                            // LoadMore follows the server's numbering.
                            pageCount = body.getInt("pageCount");
                            pageNum = body.getInt("pageNum");
                            if(pageNum==pageCount){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            ShowNullLayout();
                        }
                    }
                } catch (Exception e) {
                    // JSON and body-reading errors are only logged; nothing is shown to the user.
                    XLog.tag("buyOrderPage").i("e:"+e.getMessage());
                }

            }

            // A network failure leaves lists, the counters and the footer unchanged.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }
    /**
     * Fetches 10 orders for page pageNum+1 and appends them. Example: with pageNum 1, page 2 is
     * requested; a reply of pageNum 2, pageCount 2 triggers finishLoadMoreWithNoMoreData, while
     * pageCount 4 leaves loading enabled for page 3.
     */
    private void LoadMore()
    {
        HashMap map = new HashMap<String, Object>();
        map.put("signature", Constants.signature);
        map.put("type", 4);
        map.put("pageNum", pageNum+1);
        map.put("pageStep", 10);
        RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                XLog.tag("buyOrderPage").i("code:" + response.code());
                try
                {
                    if (response.code() == 200)
                    {
                        String string = response.body().string();
                        XLog.tag("buyOrderPage").i("result:" + string);
                        if (NetUtils.request(string))
                        {
                            JSONObject jsonObject=new JSONObject(string);

                            JSONObject body=jsonObject.getJSONObject("body");
                            JSONArray buyOrderKey=body.getJSONArray("buyOrderKey");
                            for (int i=0;i<buyOrderKey.length();i++){
                                JSONObject object=buyOrderKey.getJSONObject(i);
                                int id=object.getInt("id");
                                String createTimeStr=object.getString("createTimeStr");
                                String name=object.getString("name");
                                String patientHeadImg=object.getString("patientHeadImg");
                                int state=object.getInt("state");
                                String patientName=object.getString("patientName");
                                XLog.tag("buyOrderPage").i("patientName:"+patientName);
                                int payState=object.getInt("payState");
                                int registrationState=object.getInt("registrationState");
                                OrderListBena bena =new OrderListBena(id,name,state,patientName,patientHeadImg,createTimeStr,payState,registrationState);
                                // Appended after the current items with no id check, so an order
                                // repeated across pages is listed twice.
                                lists.add(bena);
                            }

                            mRecycleAdapter.refresh(lists);

                            pageCount = body.getInt("pageCount");
                            pageNum = body.getInt("pageNum");
                            if(pageNum==pageCount){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            ShowNullLayout();
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("buyOrderPage").i("e:"+e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }


    /**
     * Matches the placeholder to lists, shown when empty and hidden otherwise; run after each
     * change so it agrees with the adapter.
     */
    @Override
    public void ShowNullLayout() {
        if(lists.size()==0){
            ll_null.setVisibility(View.VISIBLE);
        }else{
            ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread via ThreadMode.MAIN, so requestBody can update views directly;
     * only the Order_list_updates state triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateOrderStatus(UpdateOrderStatus event){
        if(event.getOrder_state() == UpdateOrderStatus.Order_list_updates){
            requestBody();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView so no events reach a fragment whose views are
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
