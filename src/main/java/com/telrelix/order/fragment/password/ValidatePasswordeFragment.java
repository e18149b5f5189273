/*
 * Checks the existing payment password with the server before letting the user choose a new one.
 * When the input box is full, verifyPaySecret posts the text together with Constants.signature.
 * Only an HTTP 200 whose JSON has code 1000 and state 1 shows a success tip and replaces this
 * fragment with SetPasswordeFragment in SetPasswordActivity's fl_pasword container. Any other
 * outcome leaves this fragment showing and only writes a log line.
 */
package com.telrelix.order.fragment.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvishew.xlog.XLog;
import com.telrelix.order.R;
import com.telrelix.order.activity.SetPasswordActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.v3.TipDialog;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidatePasswordeFragment extends Fragment {

    @BindView(R.id.et_passworde)
    MNPasswordEditText et_passworde;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_validate_passworde, container, false);
        ButterKnife.bind(this, v);
        et_passworde.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            /**
             * 密码填写完成后回调
             *
             * @param text
             * @param isComplete 输入框是否填写完成
             */
            @Override
            public void onTextChange(String text, boolean isComplete) {

                // A request is sent on every completion of the box, so re-entering the password
                // triggers another verification.
                if (isComplete){
                    verifyPaySecret(text);
                }

            }
        });
        return v;
    }

    /**
     * 支付密码验证
     */
    private void verifyPaySecret(String secret) {
        // The request body has exactly two entries: the shared signature and the raw entered
        // secret.
        HashMap<String, String> map = new HashMap<>();
        map.put("signature", Constants.signature);
        map.put("secret", secret);
        // enqueue runs the call asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which is why the UI work below needs no thread switch.
        RetofitManager.mRetrofitService.verifyPaySecret(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        XLog.tag("verifyPaySecret").i("code:" + response.code());
                        try {
                            // Non-200 responses are only logged by status code; the body is read
                            // and parsed solely for 200.
                            if (response.code() == 200) {
                                String result = response.body().string();
                                XLog.tag("verifyPaySecret").i("result:" + result);
                                JSONObject jsonObject = new JSONObject(result);
                                // getInt throws when either key is missing or not numeric, and the
                                // catch below then logs it. A body such as {"code":1000,"state":0}
                                // parses but fails the check, so no tip is shown and no swap
                                // happens.
                                int code = jsonObject.getInt("code");
                                int state = jsonObject.getInt("state");
                                if (code == 1000 && state == 1) {
                                    TipDialog.show((AppCompatActivity) getActivity(), "支付密码验证成功", TipDialog.TYPE.SUCCESS);
                                    SetPasswordActivity.mFragmentManager.beginTransaction().replace(R.id.fl_pasword, new SetPasswordeFragment()).commit();
                                }

                            }
                        } catch (Exception e) {
                            // Covers errors from reading the body as well as JSON errors; only the
                            // message is logged.
                            XLog.tag("verifyPaySecret").i("e:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
