// Stand-in for the OkSocket TCP client library: something that can be written to the socket.
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
