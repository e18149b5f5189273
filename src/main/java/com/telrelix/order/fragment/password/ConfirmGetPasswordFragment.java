/*
 * Second step of setting a payment password: the user types the code again, and the complete
 * button is enabled only when the entry matches GetPasswordActivity.text. Tapping the button sends
 * that stored value, with Constants.signature, to setupPaySecret. A reply with code 1000 and state
 * 1 shows a success tip, and dismissing it finishes the host activity. A transport failure shows
 * an error tip; any other reply is only logged.
 */
package com.telrelix.order.fragment.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.GetPasswordActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.TipDialog;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmGetPasswordFragment extends Fragment {

    @BindView(R.id.et_passworde)
    MNPasswordEditText et_passworde;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listener is attached right after binding, so from the first edit the button tracks
        // whether the entry matches. Before any edit, the button keeps its state from the layout.
        View view = inflater.inflate(R.layout.fragment_get_confirm_password, container, false);
        ButterKnife.bind(this, view);

        et_passworde.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str, boolean isComplete) {
                // The button is enabled only when isComplete is true and the text equals
                // GetPasswordActivity.text. Any other change disables it again.
                if (isComplete) {
                    if (str.equals(GetPasswordActivity.text)) {
                        tv_complete.setEnabled(true);
                        // The background is changed together with the enabled flag, so the
                        // button's look always matches whether it can be pressed.
                        tv_complete.setBackground(getResources().getDrawable(R.drawable.shape_next_bg_ok));
                    } else {
                        tv_complete.setEnabled(false);
                        tv_complete.setBackground(getResources().getDrawable(R.drawable.shape_next_bg));
                    }
                } else {
                    tv_complete.setEnabled(false);
                    tv_complete.setBackground(getResources().getDrawable(R.drawable.shape_next_bg));
                }
            }

        });

        return view;
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        // tv_complete is the only view routed to this handler, so any other ID falls through
        // without action.
        switch (view.getId()) {
            case R.id.tv_complete:
                setPassword();
                break;
        }
    }

    private void setPassword() {
        HashMap<String, String> params = new HashMap<>();
        params.put("signature", Constants.signature);
        // The secret comes from the activity's stored text, not from et_passworde. The two are
        // equal because the button can only be pressed after they matched.
        params.put("secret", GetPasswordActivity.text);

        RetofitManager.mRetrofitService.setupPaySecret(params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The body must be JSON with integer "code" and "state" keys; a
                            // missing key throws and is only logged. A non-200 code, or any other
                            // code/state pair, shows nothing to the user.
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("setupPaySecret").i("result:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                int state = jsonObject.getInt("state");
                                if (code == 1000 && state == 1) {
                                    // getActivity() is cast because TipDialog.show takes an
                                    // AppCompatActivity, so the host must be one.
                                    TipDialog.show((AppCompatActivity) getActivity(), "支付密码设置完成", TipDialog.TYPE.SUCCESS)
                                            .setOnDismissListener(new OnDismissListener() {
                                                @Override
                                                public void onDismiss() {
                                                    // Finishing on dismiss, not right after show, keeps
                                                    // the success tip on screen until it closes.
                                                    getActivity().finish();
                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            XLog.tag("setupPaySecret").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only failures where no HTTP response arrived come here; server replies
                        // of any kind go to onResponse.
                        TipDialog.show((AppCompatActivity) getActivity(), "支付密码设置失败", TipDialog.TYPE.ERROR);
                    }

                });
    }
}
