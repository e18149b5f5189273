/*
 * Shows a two-pane picker of departments for one hospital: a parent list on the left and the
 * children of the selected parent on the right. onCreate binds the cancel button, then initModle
 * requests the data for the hospital id passed in the launching Intent. On a 200 response it fills
 * abteilungList and childrenLists in step and installs both adapters with the first parent
 * selected. Tapping a parent swaps in a new right-hand adapter and records mPosition. Tapping a
 * child posts that HospitalAbteilungBena on the default EventBus for any subscriber.
 */
package com.telrelix.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.adapter.ClassifyMainAdapter;
import com.telrelix.order.adapter.ClassifyMoreAdapter;
import com.telrelix.order.event.HospitalAbteilungBena;
import com.telrelix.order.service.RetofitManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二级列表
 */
public class ListListActivity extends NoTtileActivity {
    ClassifyMainAdapter mainAdapter;
    ClassifyMoreAdapter moreAdapter;
    private ListView mainlist;
    private ListView morelist;
    /**
     * Index of the parent whose children fill the right-hand list; the child click handler reads
     * it to know which inner list the tapped row belongs to. It starts at 0 to match the first
     * parent shown after loading.
     */
    private int mPosition = 0;
    /**
     * Index-aligned with childrenLists: the parsing loop appends one entry to each list per
     * parent, so entry k of childrenLists holds the children of parent k, possibly as an empty
     * list.
     */
    ArrayList<HospitalAbteilungBena> abteilungList=new ArrayList<>();
    ArrayList<ArrayList<HospitalAbteilungBena>> childrenLists=new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_list);
        // Must follow setContentView, because binding looks up fl_cancel in the inflated layout to
        // attach onViewClicked.
        ButterKnife.bind(this);
        // Only enqueues the request; the lists are filled later in the callback, after initView
        // has set up both ListViews that the callback writes to.
        initModle();

        initView();


    }

    @OnClick(R.id.fl_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel:
                finish();
                break;
        }
    }

    private void initView() {
        mainlist = findViewById(R.id.classify_mainlist);
        morelist = findViewById(R.id.classify_morelist);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third parent calls initAdapter(childrenLists.get(2)) and
                // sets mPosition to 2, so a later tap on child row 0 posts
                // childrenLists.get(2).get(0).
                initAdapter(childrenLists.get(position));
                mPosition = position;
                // The adapter draws the highlight in getView, so the new row only shows it after
                // this redraw.
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
            }
        });
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                HospitalAbteilungBena text = childrenLists.get(mPosition).get(i);
                moreAdapter.setSelectItem(i);
                moreAdapter.notifyDataSetChanged();
                // The tapped entry itself is the event object, and the activity stays open after
                // posting it.
                EventBus.getDefault().post(text);
            }
        });
    }

    /**
     * Builds a fresh adapter rather than swapping data, so the right-hand selection starts over at
     * -1 (no highlighted row) whenever the parent changes.
     */
    private void initAdapter(ArrayList<HospitalAbteilungBena> mdataMore) {
        moreAdapter = new ClassifyMoreAdapter(ListListActivity.this, mdataMore);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    private void initModle() {
        HashMap<String, Object> params = new HashMap<>();
        // Falls back to hospital id 1 when the launching Intent carries no "id" extra.
        int id = getIntent().getIntExtra("id",1);
        params.put("hospitalId", id);
        XLog.tag("getHospitalAbteilungPage").i("hospitalId:"+id);
        RetofitManager.mRetrofitService.getHospitalAbteilungPage(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Any other status code leaves both lists empty, and neither adapter is set.
                    if (response.code() == 200) {
                        String body1 = response.body().string();

                        JSONObject jsonObject1 = new JSONObject(body1);
                        // Expected shape: body.abteilungKey is an array of parents, each with
                        // hospitalId, id, name and a childrenList array of objects holding the
                        // same three fields.
                        JSONArray jsonArray = jsonObject1.getJSONObject("body").getJSONArray("abteilungKey");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int hospitalId=jsonObject.getInt("hospitalId");
                            int id =jsonObject.getInt("id");
                            String name = jsonObject.getString("name");
                            HospitalAbteilungBena abteilung=new HospitalAbteilungBena(hospitalId,id,name);
                            abteilungList.add(abteilung);
                            JSONArray childrenList = jsonObject.getJSONArray("childrenList");
                            ArrayList<HospitalAbteilungBena> child=new ArrayList<>();
                            for (int j=0;j<childrenList.length();j++){
                                JSONObject o = childrenList.getJSONObject(j);
                                int hospitalId1=o.getInt("hospitalId");
                                int id1=o.getInt("id");
                                String name1 = o.getString("name");
                                HospitalAbteilungBena abteilungBena1=new HospitalAbteilungBena(hospitalId1,id1,name1);
                                child.add(abteilungBena1);
                            }
                            childrenLists.add(child);
                        }
                        mainAdapter = new ClassifyMainAdapter(ListListActivity.this, abteilungList);
                        // Highlights the first parent, matching mPosition's initial 0 and the
                        // children that the initAdapter call below shows.
                        mainAdapter.setSelectItem(0);
                        mainlist.setAdapter(mainAdapter);
                        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        initAdapter(childrenLists.get(0));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
