// Stand-in for the JVerification (JiGuang one-tap carrier sign-in) SDK. The carrier can't be reached
// here: the SIM's number is the system property "jverification.phone" on this machine. With it set,
// the auth page (a plain dialog) shows the masked number and hands out the login token "jv:<phone>"
// (code 6000), which the backend stand-in's getJGPhone turns back into the number; a dismissed page
// answers 6002. Without it one-tap login is unavailable (checkVerifyEnable false, loginAuth 2016).
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JVerificationInterface {
    private static JVerifyUIConfig sConfig;
    private static Dialog sAuthPage;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(8000, "init success");
    }

    public static boolean checkVerifyEnable(Context context) {
        return System.getProperty("jverification.phone") != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sConfig = config;
    }

    public static void loginAuth(final Context context, final boolean autoFinish, final VerifyListener listener) {
        final String phone = System.getProperty("jverification.phone");
        if (phone == null) {
            listener.onResult(2016, "当前网络环境不支持认证", "");
            return;
        }
        final Dialog dialog = new Dialog(context);
        final boolean[] answered = {false};
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView number = new TextView(context);
        number.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        page.addView(number);
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answered[0] = true;
                if (autoFinish) {
                    dialog.dismiss();
                }
                listener.onResult(6000, "jv:" + phone, "CM");
            }
        });
        page.addView(login);
        if (sConfig != null) {
            for (int i = 0; i < sConfig.views.size(); i++) {
                final View view = sConfig.views.get(i);
                final JVerifyUIClickCallback callback = sConfig.callbacks.get(i);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onClicked(context, v);
                    }
                });
                page.addView(view);
            }
        }
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> {
            sAuthPage = null;
            if (!answered[0]) {
                listener.onResult(6002, "用户取消获取loginToken", "");
            }
        });
        sAuthPage = dialog;
        dialog.show();
    }

    public static void dismissLoginAuthActivity() {
        if (sAuthPage != null) {
            sAuthPage.dismiss();
        }
    }
}
