/*
 * Shows a paged list of account income and withdrawal records in a pull-to-refresh RecyclerView.
 * requestBody loads page one with ten rows into the shared list and replaces its contents, while
 * LoadMore asks for the page after pageNum and appends to the same list. Both replies copy pageNum
 * and pageCount from the server and switch the footer to its no-more-data state when the two
 * match, then ShowNullLayout toggles the empty view. Tapping a row opens one of two detail
 * screens, chosen by the row's operate type.
 */
package com.telrelix.order.fragment.deposit;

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
import com.telrelix.order.activity.TransactionDetailActivity;
import com.telrelix.order.activity.WithDrawDetailActivity;
import com.telrelix.order.adapter.DepositAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.DepositInfo;
import com.telrelix.order.fragment.BaseFragment;
import com.telrelix.order.service.RetofitManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Backing rows shared by the adapter, requestBody (which clears it) and LoadMore (which
     * appends to it); ShowNullLayout reads its size.
     */
    ArrayList<DepositInfo> list = new ArrayList<>();
    DepositAdapter mRecycleAdapter;
    /**
     * Last page number and total page count reported by the server. They start at 1 and each
     * successful reply overwrites them, so LoadMore always asks for the page after the last one
     * received.
     */
    int pageNum = 1;
    int pageCount = 1;

    @Override
    public View onCreateView() {
        // Inflated without a parent; ButterKnife then fills the three @BindView fields from it, so
        // the bound views are usable only after this method has run.
        View view = View.inflate(getActivity(), R.layout.fragment_income, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否启用自动加载功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        // Kept across view recreation so the adapter keeps pointing at the same list instance that
        // the network callbacks fill.
        if (mRecycleAdapter == null) {
            mRecycleAdapter = new DepositAdapter(list, getActivity());
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mRecycleAdapter);
        // Both branches pass the row's operateId under the extra key id. Only operateType 1 opens
        // the withdrawal detail screen; every other value opens the transaction detail screen.
        mRecycleAdapter.setOnItemClickListener(new DepositAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DepositInfo depositInfo) {
                //交易限制，1，提现记录2 交易流水
                if (depositInfo.getOperateType() == 1) {
                    Intent intent = new Intent(getActivity(), WithDrawDetailActivity.class);
                    intent.putExtra("id", depositInfo.getOperateId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
                    intent.putExtra("id", depositInfo.getOperateId());
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after a 500 ms delay, scheduled independently of when the
                // InitData request replies.
                refreshLayout.finishRefresh(500);
                InitData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // LoadMore only enqueues the request, so finishLoadMore(500) runs straight after
                // it and the footer closes on its timer, not on the reply.
                LoadMore();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Fetches page one and replaces the list with it; the reply's pageNum and pageCount reset
     * paging, so a later LoadMore continues from there.
     */
    @Override
    protected void requestBody() {
        HashMap hashMap = new HashMap();
        // LoadMore sends the same four parameters and differs only in pageNum; pageStep fixes ten
        // rows per page.
        hashMap.put("signature", Constants.signature);
        hashMap.put("pageNum", 1);
        hashMap.put("pageStep", 10);
        hashMap.put("operateType", -1);
        RetofitManager.mRetrofitService.incomeLogPage(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //获取返回的onCode
                XLog.tag("incomeLogPage").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed; any other status leaves the list and views
                    // unchanged. A null body, malformed JSON or a missing key throws and ends in
                    // the catch below.
                    if (response.code() == 200) {
                        //获取String
                        String result = response.body().string();
                        XLog.tag("incomeLogPage").i("result:" + result);
                        //把String转换为JsonObject
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject bodyObject = jsonObject.getJSONObject("body");
                        //数据
                        list.clear();
                        JSONArray jsonArray = bodyObject.getJSONArray("dataKey");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each JSON row maps field by field into a DepositInfo; the money
                            // fields stay strings exactly as the server sends them.
                            DepositInfo depositInfo = new DepositInfo();
                            JSONObject object = jsonArray.getJSONObject(i);
                            int id = object.getInt("id");
                            int operateType = object.getInt("operateType");
                            int operateId = object.getInt("operateId");
                            String moneyCent = object.getString("moneyCent");
                            String accountBalanceMoneyCent = object.getString("accountBalanceMoneyCent");
                            String createTimeStr = object.getString("createTimeStr");
                            depositInfo.setId(id);
                            depositInfo.setOperateId(operateId);
                            depositInfo.setOperateType(operateType);
                            depositInfo.setMoneyCent(moneyCent);
                            depositInfo.setAccountBalanceMoneyCent(accountBalanceMoneyCent);
                            depositInfo.setCreateTimeStr(createTimeStr);
                            list.add(depositInfo);
                        }
                        mRecycleAdapter.refresh(list);
                        // Example: a reply with pageNum 1 and pageCount 3 lets LoadMore request
                        // pages 2 and 3; when the page-3 reply arrives, pageNum equals pageCount
                        // and the footer stops offering more.
                        pageCount = bodyObject.getInt("pageCount");
                        pageNum = bodyObject.getInt("pageNum");
                        if (pageNum == pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        ShowNullLayout();
                    }
                } catch (Exception e) {
                    // Errors are only logged; the footer, page fields and empty view keep whatever
                    // state they had before.
                    XLog.tag("incomeLogPage").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the page after pageNum and appends its rows to list, so earlier pages stay visible;
     * the rest of the reply handling matches requestBody.
     */
    protected void LoadMore() {
        HashMap hashMap = new HashMap();
        hashMap.put("signature", Constants.signature);
        // Uses the last pageNum the server reported: after page 2 has arrived, this requests page
        // 3.
        hashMap.put("pageNum", pageNum + 1);
        hashMap.put("pageStep", 10);
        hashMap.put("operateType", -1);
        RetofitManager.mRetrofitService.incomeLogPage(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //获取返回的onCode
                XLog.tag("incomeLogPage").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        //获取String
                        String result = response.body().string();
                        XLog.tag("incomeLogPage").i("result:" + result);
                        //把String转换为JsonObject
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject bodyObject = jsonObject.getJSONObject("body");
                        //数据
                        JSONArray jsonArray = bodyObject.getJSONArray("dataKey");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DepositInfo depositInfo = new DepositInfo();
                            JSONObject object = jsonArray.getJSONObject(i);
                            int id = object.getInt("id");
                            int operateType = object.getInt("operateType");
                            int operateId = object.getInt("operateId");
                            String moneyCent = object.getString("moneyCent");
                            String accountBalanceMoneyCent = object.getString("accountBalanceMoneyCent");
                            String createTimeStr = object.getString("createTimeStr");
                            depositInfo.setId(id);
                            depositInfo.setOperateId(operateId);
                            depositInfo.setOperateType(operateType);
                            depositInfo.setMoneyCent(moneyCent);
                            depositInfo.setAccountBalanceMoneyCent(accountBalanceMoneyCent);
                            depositInfo.setCreateTimeStr(createTimeStr);
                            // No clear here, so rows accumulate across pages until the next
                            // requestBody reply replaces them.
                            list.add(depositInfo);
                        }
                        mRecycleAdapter.refresh(list);
                        pageCount = bodyObject.getInt("pageCount");
                        pageNum = bodyObject.getInt("pageNum");
                        if (pageNum == pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Re-checked after each appended page, so the empty view follows the
                        // current list size.
                        ShowNullLayout();
                    }
                } catch (Exception e) {
                    XLog.tag("incomeLogPage").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the empty-state layout only while list has no rows and hides it otherwise; callers run
     * it after the list changes.
     */
    @Override
    public void ShowNullLayout() {
        if (list.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }
}
