/*
 * Shows the task list of the order held by OrderDetailsActivity.instance and lets the user
 * complete single tasks or end the whole order. onCreateView binds the views, sets up the adapter
 * over the shared list and then fetches the tasks. Each server call goes through RetofitManager
 * with the shared signature and an order id, and parses a JSON reply in which code 1000 is handled
 * as success. Completing a task stores the tapped row, sends finishTask and refetches the list,
 * after which the list scrolls back to that row. Ending the order either prompts for a case report
 * or asks the host activity to reload.
 */
package com.telrelix.order.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.adapter.OrderTaskAdapter;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.OrderTaskBena;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开始订单
 */
public class ServiceIngFragment extends Fragment {

    /**
     * Taken from the static OrderDetailsActivity.instance in onCreateView. Its mId is the order id
     * sent by getOrderTaskSet and finishOrder and passed to AddCaseReportActivity, and its
     * InitData is called after finishOrder replies.
     */
    OrderDetailsActivity mOrderDetailsActivity;
    @BindView(R.id.rv_task)
    RecyclerView rv_task;
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Index of the row whose button was last tapped; it stays -1 until the first tap.
     */
    private int mPosition = -1;
    private OrderTaskAdapter mOrderTaskAdapter;
    /**
     * Shared backing list: getOrderTaskSet clears and refills it and the adapter is refreshed with
     * it, so the adapter first receives an empty list.
     */
    ArrayList<OrderTaskBena> lists = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_service_ing, container, false);
        // Binding must happen before InitView, which uses rv_task.
        ButterKnife.bind(this, view);
        // Read before initData, because getOrderTaskSet reads mId from this activity.
        mOrderDetailsActivity = OrderDetailsActivity.instance;
        InitView();
        initData();
        return view;
    }


    private void InitView() {

        // The adapter field outlives the view, so a second onCreateView on the same fragment
        // refreshes the existing adapter instead of building a new one.
        if (mOrderTaskAdapter == null) {
            mOrderTaskAdapter = new OrderTaskAdapter(lists, getActivity());
        } else {
            mOrderTaskAdapter.refresh(lists);
        }
        // This runs on both paths so that a recreated RecyclerView gets a layout manager and is
        // attached to the existing adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_task.setLayoutManager(manager);
        rv_task.setAdapter(mOrderTaskAdapter);
        rv_task.setNestedScrollingEnabled(false);
        // A tap remembers the row so the refetched list can scroll back to it, then posts
        // finishTask for that row's bean.
        mOrderTaskAdapter.setOnItemClickListener(new OrderTaskAdapter.OnItemClickListener() {
            @Override
            public void onBtClick(View view, int position, OrderTaskBena bena) {
                mPosition = position;
                finishTask(bena);
            }
        });
    }

    private void initData() {
        getOrderTaskSet();
    }

    @OnClick({R.id.tv_order_info, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_info:
                // Swaps the activity's fl_content container to ServicIngInfoFragment through the
                // activity's static fragment manager. No back-stack entry is added, so this
                // fragment is removed rather than kept.
                OrderDetailsActivity.mFragmentManager.beginTransaction().replace(R.id.fl_content, new ServicIngInfoFragment()).commit();
                break;
            case R.id.tv_finish:
                finishOrder();
                break;
        }
    }

    //获取任务单
    private void getOrderTaskSet() {
        // Request fields are the shared signature and the host activity's order id.
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("signature", Constants.signature);
        options.put("buyOrderId", mOrderDetailsActivity.mId);
        // The request runs in the background, and Retrofit on Android delivers onResponse on the
        // main thread, so the adapter and RecyclerView are updated directly in the callback.
        RetofitManager.mRetrofitService.orderTaskSet(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("orderTaskSet").i("code:" + response.code());
                try {
                    // Only HTTP 200 is parsed; any other status is only logged. A reply whose code
                    // is not 1000 leaves the list unchanged.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("orderTaskSet").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 1000) {
                            JSONArray data = jsonObject.getJSONArray("body");
                            // The list is cleared only after a successful reply. If any entry
                            // lacks a key or has the wrong type, JSONException jumps to the catch,
                            // leaving only the entries parsed so far and skipping the adapter
                            // refresh.
                            lists.clear();
                            // The counter advances at the end of the body, so entry i is inserted
                            // at index i and the list keeps the server's order.
                            for (int i = 0; i < data.length(); ) {
                                OrderTaskBena mOrderTaskBena = new OrderTaskBena();
                                JSONObject task = data.getJSONObject(i);
                                int buyOrderId = task.getInt("buyOrderId");
                                mOrderTaskBena.setBuyOrderId(buyOrderId);

                                String createTimeStr = task.getString("createTimeStr");
                                mOrderTaskBena.setCreateTimeStr(createTimeStr);

                                int id = task.getInt("id");
                                mOrderTaskBena.setId(id);

                                int state = task.getInt("state");
                                mOrderTaskBena.setState(state);

                                String taskIcon = task.getString("taskIcon");
                                mOrderTaskBena.setTaskIcon(taskIcon);

                                String deadTaskIcon = task.getString("deadTaskIcon");
                                mOrderTaskBena.setDeadTaskIcon(deadTaskIcon);

                                String taskCommentIcon = task.getString("taskCommentIcon1");
                                mOrderTaskBena.setTaskCommentIcon1(taskCommentIcon);

                                int taskStep = task.getInt("taskStep");
                                mOrderTaskBena.setTaskStep(taskStep);

                                String taskName = task.getString("taskName");
                                mOrderTaskBena.setTaskName(taskName);

                                int taskTempleteId = task.getInt("taskTempleteId");
                                mOrderTaskBena.setTaskTempleteId(taskTempleteId);
                                lists.add(i, mOrderTaskBena);
                                i++;
                            }
                            // Refresh comes before the scroll so that the RecyclerView lays out
                            // the new rows first.
                            mOrderTaskAdapter.refresh(lists);
                            // Scrolls back to the last tapped row after finishTask triggered this
                            // refetch; skipped on the first load while mPosition is still -1.
                            if (mPosition != -1)
                                smoothMoveToPosition(rv_task, mPosition);
                        }
                    }
                } catch (Exception e) {
                    // Covers JSON errors and a failed body read; nothing is shown to the user.
                    XLog.tag("orderTaskSet").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    //完成任务
    private void finishTask(OrderTaskBena mOrderTaskBena) {
        // All three ids come from the tapped row's bean rather than from the host activity.
        int buyOrderId = mOrderTaskBena.getBuyOrderId();
        int id = mOrderTaskBena.getId();
        int taskTempleteId = mOrderTaskBena.getTaskTempleteId();
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("signature", Constants.signature);
        options.put("buyOrderId", buyOrderId);//订单Id
        options.put("id", id);//任务单ID
        options.put("taskTempleteId", taskTempleteId);//任务单模板ID
        XLog.tag("finishTask").i("options:" + options);
        RetofitManager.mRetrofitService.finishTask(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finishTask").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("finishTask").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("finishTask").i("body:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            // In both branches the tip shows the server's body text; only the icon
                            // type depends on code 1000.
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                        } else {
                            TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.ERROR);
                        }
                        // The list is refetched for any parsed reply, success or not, so rows show
                        // the server's current task states and the scroll to mPosition runs.
                        getOrderTaskSet();
                    }
                } catch (Exception e) {
                    XLog.tag("finishTask").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    //结束订单
    private void finishOrder() {
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("signature", Constants.signature);
        // Only the signature and the host activity's order id are sent.
        options.put("buyOrderId", mOrderDetailsActivity.mId);
        RetofitManager.mRetrofitService.finishOrder(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("finishOrder").i("code:" + response.code());
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        XLog.tag("finishOrder").i("JSONObject:" + jsonObject);
                        if (jsonObject.getInt("code") == 1000) {
                            // On code 1000 the body must be a JSON object; a body of any other
                            // type throws and lands in the catch.
                            JSONObject dataObject = jsonObject.getJSONObject("body");
                            // When body carries bindKey, only the value 13023 leads to a visible
                            // reaction (the dialog), and InitData is not called. A body without
                            // bindKey counts as a finished order.
                            if (dataObject.has("bindKey")) {
                                int bindKey = dataObject.getInt("bindKey");
                                if (bindKey == 13023) {
                                    // A cancelable prompt asking for the user's condition
                                    // description; its OK button opens AddCaseReportActivity.
                                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "请填写用户的病情描述", "去填写").setCancelable(true).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            // The fragment may be detached by the time OK is
                                            // pressed, so the intent is started only while an
                                            // activity is attached.
                                            if (getActivity() != null) {
                                                Intent intent = new Intent(getActivity(), AddCaseReportActivity.class);
                                                intent.putExtra("id", mOrderDetailsActivity.mId);
                                                // AddCaseReportActivity receives the order id as id
                                                // and the fixed value 1 as type.
                                                intent.putExtra("type", 1);
                                                startActivity(intent);
                                            }
                                            return false;
                                        }
                                    });
                                }
                            } else {
                                TipDialog.show((AppCompatActivity) getActivity(), jsonObject.getString("body"), TipDialog.TYPE.SUCCESS);
                                mOrderDetailsActivity.InitData();
                            }
                        } else {
                            // A reply code other than 1000 also reloads the host activity, but
                            // shows no tip.
                            mOrderDetailsActivity.InitData();
                        }
                    }
                } catch (Exception e) {
                    XLog.tag("finishOrder").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * RecyclerView 第一个可见Item的位置firstItem,最后一个可见Item的位置lastItem,当前item的位置n,
     * n<firstItem：item 在上方，看不到，向上滑动；
     * firstItem<n<lastItem：item 可见，计算偏移让它在屏幕最前面显示；
     * lastItem<n：item 在下方，看不到，向下滑动。(需要向下滑动到n位置)
     *
     * @param recyclerView
     * @param n
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int n) {
        // 获取第一个可见Item的位置firstItem和最后一个可见Item的位置lastItem
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // firstItem and lastItem are the adapter positions of the first and last rows currently
        // laid out, read from the attached child views.
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // Example with rows 3 to 8 laid out: n = 1 takes this branch; n = 5 takes the next branch,
        // uses child 5 - 3 = 2 and scrolls by its top so row 5 reaches the top edge; n = 10 takes
        // the last branch.
        if (n < firstItem) {
            // 如果view在上面，RecyclerView实现自动居顶
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // item 可见，滑动偏移使其显示在最前面
            int movePosition = n - firstItem;
            // Checks the child index before getChildAt. A row partly above the edge has a negative
            // top, so the list scrolls up by that amount.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时，使用自动居顶
            recyclerView.smoothScrollToPosition(n);
            // 此处是滚动到指定位置的关键代码
            // 记录需要置顶的项
            mToPosition = n;
            // 标记此时需要对滑动进行监听
            mShouldScroll = true;
        }
    }

}
