/*
 * Shows a paged list of orders from the buyOrderPage endpoint, requested with type 0, inside a
 * pull-to-refresh layout, and opens order details when an item is tapped. requestBody loads page 1
 * and replaces the shared lists field. LoadMore asks for the page after pageNum and appends to the
 * same list. Both copy the server's pageNum and pageCount back and end load-more once the two
 * match. The adapter holds lists, so each change is followed by refresh and ShowNullLayout, and an
 * order-list update on the event bus runs requestBody again while the view exists.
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
import com.telrelix.order.adapter.AllAdapter;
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

public class AllFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Created once in initView and kept if initView runs again, so a recreated view reuses the
     * same adapter over the same lists.
     */
    AllAdapter mRecycleAdapter;
    /**
     * Backing list handed to the adapter: requestBody clears and refills it, LoadMore appends to
     * it, and ShowNullLayout reads its size.
     */
    ArrayList<OrderListBena> lists=new ArrayList<>();
    /**
     * Last page number reported by the server, not counted locally: LoadMore requests pageNum+1
     * and then overwrites this with the response's pageNum. Starting at 1 makes the first LoadMore
     * ask for page 2.
     */
    int pageNum=1;
    /**
     * Total page count from the last response; when pageNum equals it, the footer is told there is
     * no more data.
     */
    int pageCount=1;
    @Override
    public View onCreateView() {
        View view=View.inflate(getActivity(), R.layout.fragment_all,null);
        // initView dereferences the @BindView fields, which stay null until ButterKnife.bind fills
        // them from this inflated view.
        ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroyView, so events reach UpdateOrderStatus only
        // while the bound views exist.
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

        // If the fragment instance outlives its view, the existing adapter is kept and just
        // redrawn over the retained lists.
        if(mRecycleAdapter==null){
            mRecycleAdapter=new AllAdapter(lists,getActivity());
        }else{
            mRecycleAdapter.refresh(lists);
        }
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mRecycleAdapter);
        // Adds an 8 dp gap converted to pixels; a RecyclerView from a fresh inflate starts with no
        // decorations, so this adds only one per view.
        recycleview.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.dp2px(8)));
        recycleview.setNestedScrollingEnabled(false);
        // Shows the empty placeholder at once when lists has nothing yet, for example before any
        // response arrives.
        ShowNullLayout();

        mRecycleAdapter.setOnItemClickListener(new AllAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, OrderListBena bena)
            {
                // The order id travels as the int extra "id" of an explicit intent to
                // OrderDetailsActivity.
                int id=bena.getId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }

            @Override
            public void onBtClick(View view, OrderListBena bena)
            {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // InitData comes from the base class; finishRefresh(500) is called straight away,
                // so the header closes after 500 ms whether or not the request has answered.
                InitData();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // LoadMore only enqueues the request, so the footer closes after 500 ms on its
                // own; finishLoadMoreWithNoMoreData in the callback can mark the end later.
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    /**
     * Requests 10 orders for page pageNum+1 and appends them to lists. Example: after page 1,
     * pageNum is 1, so page 2 is requested; a reply with pageNum 2 and pageCount 3 leaves the
     * footer active and the next call asks for 3; a reply with pageNum 3 and pageCount 3 ends
     * load-more.
     */
    protected void LoadMore()
    {
        HashMap map = new HashMap<String, Object>();
        map.put("signature", Constants.signature);
        map.put("type", 0);
        map.put("pageNum", pageNum+1);
        map.put("pageStep", 10);

        // enqueue returns at once, so lists and the page counters change only later, inside
        // onResponse.
        RetofitManager.mRetrofitService.buyOrderPage(map).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                XLog.tag("buyOrderPage").i("code:" + response.code());
                try
                {
                    // Only HTTP 200 is parsed; any other status is logged and leaves lists and the
                    // counters untouched.
                    if (response.code() == 200)
                    {
                        // A response body can be read only once, so its text is kept in string for
                        // both logging and parsing.
                        String string = response.body().string();
                        XLog.tag("buyOrderPage").i("result:" + string);
                        // Parsing goes on only when NetUtils.request accepts the response text.
                        if (NetUtils.request(string))
                        {
                            JSONObject jsonObject=new JSONObject(string);

                            JSONObject body=jsonObject.getJSONObject("body");
                            JSONArray buyOrderKey=body.getJSONArray("buyOrderKey");
                            // Each entry needs all eight keys; a missing one makes getInt or
                            // getString throw, which jumps to the catch and skips the refresh and
                            // counter update for this response.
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

                            // New entries go after the existing ones in arrival order, and nothing
                            // compares ids, so an order returned on two pages shows twice.
                            mRecycleAdapter.refresh(lists);

                            // The counters come from the response body rather than being
                            // incremented here, so the server decides which page is next.
                            pageCount = body.getInt("pageCount");
                            pageNum = body.getInt("pageNum");
                            if(pageNum==pageCount){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            ShowNullLayout();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, from JSON parsing or reading the body, is only logged.
                    XLog.tag("buyOrderPage").i("e:"+e.getMessage());
                }

            }

            // A network failure changes nothing: lists, pageNum and the footer state stay as they
            // were.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }

    /**
     * Reloads page 1 and replaces lists. With an empty Constants.signature it sends nothing,
     * clears the list and shows the empty placeholder.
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
        map.put("type", 0);
        // Always page 1, so a reload drops any appended pages; pageNum is then reset from the
        // response.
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
                    if (response.code() == 200)
                    {
                        String string = response.body().string();
                        XLog.tag("buyOrderPage").i("result:" + string);
                        if (NetUtils.request(string))
                        {
                            JSONObject jsonObject=new JSONObject(string);

                            JSONObject body=jsonObject.getJSONObject("body");
                            JSONArray buyOrderKey=body.getJSONArray("buyOrderKey");
                            // Cleared only after body and buyOrderKey were found, so a non-200
                            // status, a rejected response or a missing body keeps the previous
                            // items.
                            lists.clear();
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

    @Override
    public void ShowNullLayout() {
        // Keeps the placeholder in step with lists: visible when it is empty, gone otherwise;
        // called after every change to the list.
        if(lists.size()==0){
            ll_null.setVisibility(View.VISIBLE);
        }else{
            ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so requestBody can touch views directly; events
     * with any order state other than Order_list_updates are ignored.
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
        // Unregisters to match onCreateView; without it the bus would keep calling into a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
