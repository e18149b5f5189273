// Stand-in for the OkSocket TCP client library: one connection to one server.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

public interface IConnectionManager {
    OkSocketOptions getOption();

    IConnectionManager option(OkSocketOptions options);

    void registerReceiver(SocketActionAdapter receiver);

    /** Connects on a background thread, then reads frames until disconnected. */
    void connect();

    /** Writes the frame on the connection's writer thread; ignored while not connected. */
    void send(ISendable sendable);

    void disconnect();
}
