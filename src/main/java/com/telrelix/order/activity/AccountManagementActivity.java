/*
 * Manages the user's bank cards. initView connects a RecyclerView to a BankAdapter over the shared
 * list, and sends its item, unbind and add clicks to DepositActivity, UnbundleActivity and
 * AddBankActivity. requestBody fetches the cards and rebuilds that same list, which ends with one
 * blank BankInfo. Pull-to-refresh calls InitData, and the manage button switches the adapter's
 * manage mode and its own label.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.adapter.BankAdapter;
import com.telrelix.order.event.BankInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountManagementActivity extends BaseActivity {

    /**
     * Created once in initView over the same list object that requestBody later rebuilds.
     */
    BankAdapter mRecycleAdapter;

    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_manage)
    TextView tv_manage;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Cards come first and a single blank BankInfo sits last; new cards are inserted in front of
     * that blank entry.
     */
    ArrayList<BankInfo> list = new ArrayList<>();


    @Override
    public void onCreateView() {
        setContentView(R.layout.activity_account_management);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        // The blank entry is added before the adapter is built, so with no cards loaded the list
        // still holds that one item.
        list.add(new BankInfo());
        //账户管理
        if (mRecycleAdapter == null) {  //创建Adapter
            mRecycleAdapter = new BankAdapter(list,this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置Rview的属性（Vertical垂直展示，Horizontal平行展示）
        rl_view.setLayoutManager(linearLayoutManager);//为RecyclerView设置LayoutManager对象，最主要的布局功能
        rl_view.setAdapter(mRecycleAdapter);//为RecyclerView设置Adapter对象

        mRecycleAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BankInfo bankInfo) {
                Intent mIntent=new Intent(AccountManagementActivity.this, DepositActivity.class);
                mIntent.putExtra("BankInfo",bankInfo);
                startActivity(mIntent);
            }

            @Override
            public void onUnbundleClick(View view, BankInfo bankInfo) {
                Intent mIntent=new Intent(AccountManagementActivity.this, UnbundleActivity.class);
                // UnbundleActivity receives only the card id, while DepositActivity receives the
                // whole BankInfo under the "BankInfo" extra.
                mIntent.putExtra("id",bankInfo.getId());
                startActivity(mIntent);
            }

            @Override
            public void onAddClick(View view) {
                Intent mIntent=new Intent(AccountManagementActivity.this, AddBankActivity.class);
                startActivity(mIntent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                InitData();
                // Closes the header 500 ms later without waiting for the InitData request, so the
                // header can close before new cards arrive.
                refreshLayout.finishRefresh(500);
            }
        });

    }
    @Override
    protected void requestBody(){
        // Asks only for the first page, with 50 entries per page; later pages are never fetched
        // here.
        HashMap<String,Object> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("pageNum",1);
        map.put("pageStep",50);
        RetofitManager.mRetrofitService.bankCardPage(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                XLog.tag("bankCardPage").i("code:"+response.code());
                try {
                    // The list is rebuilt only when the HTTP status is 200 and the JSON has code
                    // 1000 and state 1. Any other answer leaves the list and adapter as they were.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("bankCardPage").i("result:"+result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        int state = jsonObject.getInt("state");
                        if(code==1000&&state==1){
                            JSONArray jsonArray = jsonObject.getJSONObject("body").getJSONArray("bankCardKey");
                            // Resets the list to its empty shape, holding just the blank entry,
                            // before the cards are inserted.
                            list.clear();
                            list.add(new BankInfo());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each card needs ico, id, bankCardNo, bankCardTypeName and
                                // bankCardTempleteName. A missing key throws into the catch, which
                                // skips mRecycleAdapter.refresh. Inserting at size-1 keeps server
                                // order: cards A then B turn [blank] into [A, blank], then [A, B,
                                // blank].
                                JSONObject card = jsonArray.getJSONObject(i);
                                String ico = card.getString("ico");
                                int id = card.getInt("id");
                                String bankCardNo = card.getString("bankCardNo");
                                String bankCardTypeName = card.getString("bankCardTypeName");
                                String bankCardTempleteName = card.getString("bankCardTempleteName");
                                BankInfo info = new BankInfo();
                                info.setId(id);
                                info.setIco(ico);
                                info.setBankCardNo(bankCardNo);
                                info.setBankCardTypeName(bankCardTypeName);
                                info.setBankCardTempleteName(bankCardTempleteName);
                                // 插入到末尾的“添加”项之前
                                list.add(list.size()-1, info);
                            }
                            // Hands the rebuilt list, blank entry last, to the adapter in one call
                            // after all cards are inserted.
                            mRecycleAdapter.refresh(list);
                        }
                    }
                }catch (Exception e){
                    XLog.tag("bankCardPage").i("e:"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    @OnClick({R.id.fl_cancel, R.id.tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fl_cancel://取消
                finish();
                break;

            case R.id.tv_manage:
                // The return value of setManage picks the label: true shows "完成" (done), false
                // shows "管理" (manage).
                if (mRecycleAdapter.setManage()) {

                    tv_manage.setText("完成");
                } else {

                    tv_manage.setText("管理");

                }
                break;
        }
    }

    @Override
    public void ShowNullLayout() {

    }

}
