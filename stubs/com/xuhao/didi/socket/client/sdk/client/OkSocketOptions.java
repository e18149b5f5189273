// Stand-in for the OkSocket TCP client library: connection options (only the connect timeout).
package com.xuhao.didi.socket.client.sdk.client;

public class OkSocketOptions {
    private final int connectTimeoutSecond;

    private OkSocketOptions(int connectTimeoutSecond) {
        this.connectTimeoutSecond = connectTimeoutSecond;
    }

    public static OkSocketOptions getDefault() {
        return new OkSocketOptions(3);
    }

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    /**
     * No setters, unlike the real Builder (setConnectTimeoutSecond and others); build returns an
     * unchanged copy.
     */
    public static class Builder {
        private final int connectTimeoutSecond;

        public Builder(OkSocketOptions options) {
            connectTimeoutSecond = options.connectTimeoutSecond;
        }

        public OkSocketOptions build() {
            return new OkSocketOptions(connectTimeoutSecond);
        }
    }
}
