/*
 * Fetches the member's authentication record with getInfoData, keeps the parsed body and its flags
 * on the activity, and puts either a read-only fragment or the form fragment into fl_content,
 * depending on authenticationState. onCreate binds the views, publishes this activity through the
 * static instance and then starts the request. The fragment then appears only when the reply comes
 * back. setEdit switches to the form without reloading. Activity and permission results are passed
 * on only while the form is the current fragment. onDestroy clears instance only if it still
 * refers to this screen.
 */
package com.telrelix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.event.Constants;
import com.telrelix.order.fragment.authention.SetAuthentionFragment;
import com.telrelix.order.fragment.authention.ShowAuthentionFragment;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实名认证: loads the member's authentication data and shows it (under review or approved) or the
 * form (not submitted yet, or rejected). The fragments read the state from the static instance.
 */
public class AuthenticationActivity extends NoTtileActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no authentication screen
     * exists.
     */
    public static AuthenticationActivity instance;
    /**
     * authenticationState 3: the last submission was rejected, for mAuthenticationRejectCause.
     */
    public boolean isReject;
    /**
     * authenticationState 1: approved.
     */
    public boolean issucceed;
    /**
     * Read with optString, so it is empty rather than null when the reply has no rejectCause.
     */
    public String mAuthenticationRejectCause;
    /**
     * The body of getInfoData, read by ShowAuthentionFragment.
     */
    public JSONObject mJSONObject;
    /**
     * The fragment last placed by show(); the result and permission callbacks check its type
     * before passing anything on.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        // Published before the request starts, so the fragments created from its reply can reach
        // this activity.
        instance = this;
        initData();
    }

    @OnClick(R.id.fl_cancel)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Reloads the data; states 1 (approved) and 2 (under review) show it, 0 and 3 (rejected) the form.
     */
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        // Retrofit on Android runs this callback on the main thread, so it can replace fragments
        // directly.
        RetofitManager.mRetrofitService.getInfoData(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a 200 reply is read; any other status, and onFailure, leave fl_content
                    // without a fragment.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        XLog.tag("getInfoData").i("result:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // 1000 is the success code; any other code shows the server's code_msg as
                        // an error tip.
                        if (jsonObject.getInt("code") == 1000) {
                            mJSONObject = jsonObject.getJSONObject("body");
                            int state = mJSONObject.getInt("authenticationState");
                            // For example, state 3 gives isReject true and issucceed false, while
                            // state 2 leaves both flags false.
                            issucceed = state == 1;
                            isReject = state == 3;
                            mAuthenticationRejectCause = mJSONObject.optString("rejectCause");
                            // The shared Constants value is replaced only when the field is
                            // present, so an earlier value survives otherwise.
                            if (mJSONObject.has("editOperate")) {
                                Constants.editOperate = mJSONObject.getInt("editOperate");
                            }
                            // Any state other than 1 or 2, not only 0 and 3, falls through to the
                            // form.
                            if (state == 1 || state == 2) {
                                show(new ShowAuthentionFragment());
                            } else {
                                show(new SetAuthentionFragment());
                            }
                        } else {
                            TipDialog.show(AuthenticationActivity.this, jsonObject.getString("code_msg"), TipDialog.TYPE.ERROR);
                        }
                    }
                } catch (Exception e) {
                    // A parse error, such as a missing authenticationState, is only logged, and no
                    // fragment is shown.
                    XLog.tag("getInfoData").i("e:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Switches to the form, to submit the data again.
     */
    public void setEdit() {
        show(new SetAuthentionFragment());
    }

    private void show(Fragment fragment) {
        mFragment = fragment;
        // commitAllowingStateLoss lets the replace go through even if the reply arrives after the
        // activity's state was saved. The cost is that this change may be dropped if the activity
        // is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    /**
     * The form takes its photos through this activity (TakePictureManager(getActivity())), so the
     * results go on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment instanceof SetAuthentionFragment) {
            // The request came from the activity, so its result is delivered here and has to be
            // handed to the form by hand.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mFragment instanceof SetAuthentionFragment) {
            mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check stops a screen that is destroyed late from clearing the reference to a newer
        // one.
        if (instance == this) {
            instance = null;
        }
    }
}
