// Stand-in for the OkSocket TCP client library: a heartbeat; sending one is reported as onPulseSend.
package com.xuhao.didi.core.iocore.interfaces;

public interface IPulseSendable extends ISendable {
}
