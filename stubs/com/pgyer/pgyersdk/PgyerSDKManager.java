// Stand-in for the Pgyer crash-report SDK: nothing is reported; start() only remembers the app.
package com.pgyer.pgyersdk;

import android.app.Application;

public class PgyerSDKManager {
    private static Application application;

    public static class Init {
        private Application context;

        public Init setContext(Application context) {
            this.context = context;
            return this;
        }

        public void start() {
            application = context;
        }
    }
}
