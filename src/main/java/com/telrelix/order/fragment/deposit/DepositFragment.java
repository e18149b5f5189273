/*
 * Lists withdrawal records page by page in a RecyclerView inside a pull-to-refresh layout.
 * requestBody fetches the first page of ten and replaces the shared list, while LoadMore fetches
 * the page after pageNum and appends to it. Both parse the same JSON shape, hand the list to
 * TransactionAdapter, store pageNum and pageCount from the response and toggle the empty
 * placeholder through ShowNullLayout. Tapping a row opens WithDrawDetailActivity with that
 * record's id. list, pageNum and pageCount change only inside Retrofit callbacks that received a
 * 200 response.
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
import com.telrelix.order.activity.WithDrawDetailActivity;
import com.telrelix.order.adapter.TransactionAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.TransactionInfo;
import com.telrelix.order.fragment.BaseFragment;
import com.telrelix.order.service.RetofitManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Kept across initView calls and always backed by list, which both requests mutate in place
     * before calling refresh.
     */
    TransactionAdapter mRecycleAdapter;
    ArrayList<TransactionInfo> list = new ArrayList<>();

    /**
     * pageNum is the last page the server reported as loaded and starts at 1. pageCount is the
     * server's total, and the two are compared to stop load-more.
     */
    int pageNum = 1;
    int pageCount = 1;

    @Override
    public View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_income, null);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);

        // The adapter is created only once, so a repeated initView reuses it with its existing
        // rows.
        if (null == mRecycleAdapter) {
            mRecycleAdapter = new TransactionAdapter(list, getActivity());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener(new TransactionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, TransactionInfo info) {
                Intent intent = new Intent(getActivity(), WithDrawDetailActivity.class);
                // The record's id travels to the detail screen under the extra key "id".
                intent.putExtra("id", info.getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(500) only schedules the header to close after 500 ms; it is not
                // tied to any request started next.
                refreshLayout.finishRefresh(500);
                InitData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadMore();
                // LoadMore returns as soon as its request is queued, so this 500 ms finish runs
                // whether or not the next page has arrived.
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    @Override
    protected void requestBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Always asks for page 1 regardless of pageNum, which resets paging to the start.
        map.put("pageNum", 1);
        map.put("pageStep", 10);

        RetofitManager.mRetrofitService.withDrawPage(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("withDrawPage").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        // Non-200 codes skip all parsing, leaving the list and page counters
                        // unchanged.
                        String result = response.body().string();
                        XLog.tag("withDrawPage").i("result:" + result);
                        JSONObject object = new JSONObject(result);
                        JSONObject body = object.getJSONObject("body");
                        // The list is cleared before parsing, so a parse error midway leaves only
                        // the rows read so far, and the adapter is not refreshed.
                        list.clear();
                        JSONArray array = body.getJSONArray("WithDrawPageKey");
                        for (int i = 0; i < array.length(); i++) {
                            TransactionInfo transactionInfo = new TransactionInfo();
                            JSONObject info = array.getJSONObject(i);
                            int id = info.getInt("id");
                            String name = info.getString("name");
                            // The amount is kept as the server's string, without conversion.
                            String withdrawMoneyCent = info.getString("withdrawMoneyCent");
                            String createTimeStr = info.getString("createTimeStr");

                            transactionInfo.setId(id);
                            transactionInfo.setTime(createTimeStr);
                            transactionInfo.setName(name);
                            transactionInfo.setMoney(withdrawMoneyCent);
                            list.add(transactionInfo);
                        }
                        mRecycleAdapter.refresh(list);
                        // Paging state comes from the response, not from the requested page. For
                        // example, with pageCount 3 this call sets pageNum to 1, two LoadMore
                        // calls then raise it to 3, and the second of them marks no more data.
                        pageCount = body.getInt("pageCount");
                        pageNum = body.getInt("pageNum");
                        if (pageNum == pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        ShowNullLayout();
                    }
                } catch (Exception e) {
                    // Any parse or I/O exception is only logged under the withDrawPage tag.
                    XLog.tag("withDrawPage").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    protected void LoadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Requests the page after the last one the server confirmed; with pageNum 2 this asks for
        // page 3.
        map.put("pageNum", pageNum + 1);
        map.put("pageStep", 10);

        RetofitManager.mRetrofitService.withDrawPage(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("withDrawPage").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("withDrawPage").i("result:" + result);
                        JSONObject object = new JSONObject(result);
                        JSONObject body = object.getJSONObject("body");
                        JSONArray array = body.getJSONArray("WithDrawPageKey");
                        for (int i = 0; i < array.length(); i++) {
                            TransactionInfo transactionInfo = new TransactionInfo();
                            JSONObject info = array.getJSONObject(i);
                            int id = info.getInt("id");
                            String name = info.getString("name");
                            String withdrawMoneyCent = info.getString("withdrawMoneyCent");
                            String createTimeStr = info.getString("createTimeStr");

                            transactionInfo.setId(id);
                            transactionInfo.setTime(createTimeStr);
                            transactionInfo.setName(name);
                            transactionInfo.setMoney(withdrawMoneyCent);
                            // Rows are appended after the existing ones, unlike in requestBody,
                            // which clears the list first.
                            list.add(transactionInfo);
                        }
                        mRecycleAdapter.refresh(list);
                        pageCount = body.getInt("pageCount");
                        pageNum = body.getInt("pageNum");
                        if (pageNum == pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        ShowNullLayout();
                    }
                } catch (Exception e) {
                    XLog.tag("withDrawPage").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void ShowNullLayout() {
        // An empty list shows the ll_null placeholder; one or more rows hide it with GONE so it
        // takes no space.
        if (list.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
        } else {
            ll_null.setVisibility(View.GONE);
        }
    }

}
