// Stand-in for the JVerification (JiGuang one-tap carrier sign-in) SDK: the views the app adds to the auth page.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final List<View> views = new ArrayList<>();
    final List<JVerifyUIClickCallback> callbacks = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.views.add(view);
            config.callbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
