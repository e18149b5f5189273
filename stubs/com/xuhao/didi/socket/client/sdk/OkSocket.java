// Stand-in for the OkSocket TCP client library, over java.net.Socket. Frames read from the server are
// a 4-byte big-endian body length then the body (the framing of the app's own ISendables); each body
// is delivered as OriginalData. Events reach the registered adapters on the main thread.
package com.xuhao.didi.socket.client.sdk;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OkSocket {
    public static IConnectionManager open(ConnectionInfo info) {
        return new Connection(info);
    }

    private static class Connection implements IConnectionManager {
        private final ConnectionInfo info;
        private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "OkSocket-writer");
                t.setDaemon(true);
                return t;
            }
        });
        private OkSocketOptions options = OkSocketOptions.getDefault();
        private volatile Socket socket;
        private volatile boolean closing;

        Connection(ConnectionInfo info) {
            this.info = info;
        }

        @Override
        public OkSocketOptions getOption() {
            return options;
        }

        @Override
        public IConnectionManager option(OkSocketOptions options) {
            this.options = options;
            return this;
        }

        @Override
        public void registerReceiver(SocketActionAdapter receiver) {
            receivers.add(receiver);
        }

        /**
         * No reconnection manager runs in this stub, so after a broken connection nothing
         * reconnects until connect is called again; the real library's default options include a
         * manager that reconnects on its own.
         */
        @Override
        public void connect() {
            closing = false;
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    Socket s = new Socket();
                    try {
                        s.connect(new InetSocketAddress(info.getIp(), info.getPort()),
                                options.getConnectTimeoutSecond() * 1000);
                    } catch (final IOException e) {
                        dispatch(new Event() {
                            public void to(SocketActionAdapter r) {
                                r.onSocketConnectionFailed(info, "action_connection_failed", e);
                            }
                        });
                        return;
                    }
                    socket = s;
                    if (closing) {
                        close(s);
                    }
                    dispatch(new Event() {
                        public void to(SocketActionAdapter r) {
                            r.onSocketConnectionSuccess(info, "action_connection_success");
                        }
                    });
                    read(s);
                }
            }, "OkSocket-reader");
            reader.setDaemon(true);
            reader.start();
        }

        private void read(Socket s) {
            Exception error;
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    final OriginalData data = new OriginalData(body);
                    dispatch(new Event() {
                        public void to(SocketActionAdapter r) {
                            r.onSocketReadResponse(info, "action_read_response", data);
                        }
                    });
                }
            } catch (IOException e) {
                error = closing ? null : e;
            }
            close(s);
            final Exception cause = error;
            dispatch(new Event() {
                public void to(SocketActionAdapter r) {
                    r.onSocketDisconnection(info, "action_disconnection", cause);
                }
            });
        }

        @Override
        public void send(final ISendable sendable) {
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    Socket s = socket;
                    if (s == null || s.isClosed()) {
                        return;
                    }
                    try {
                        OutputStream out = s.getOutputStream();
                        out.write(sendable.parse());
                        out.flush();
                    } catch (IOException e) {
                        close(s);
                        return;
                    }
                    dispatch(new Event() {
                        public void to(SocketActionAdapter r) {
                            if (sendable instanceof IPulseSendable) {
                                r.onPulseSend(info, (IPulseSendable) sendable);
                            } else {
                                r.onSocketWriteResponse(info, "action_write_response", sendable);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void disconnect() {
            closing = true;
            Socket s = socket;
            if (s != null) {
                close(s);
            }
        }

        private void close(Socket s) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }

        private void dispatch(final Event event) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketActionAdapter r : receivers) {
                        event.to(r);
                    }
                }
            });
        }
    }

    private interface Event {
        void to(SocketActionAdapter receiver);
    }
}
