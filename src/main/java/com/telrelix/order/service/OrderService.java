/*
 * Runs as a started Android service that publishes itself through a static reference, sets up the
 * Retrofit manager and restores the saved signature into Constants, then on Android O and later
 * creates a notification channel and moves to the foreground. Socket traffic goes through
 * OkSocket: StartSocket fills the static mManager, whose registered callbacks only log, and
 * SendSocketData sends a length-prefixed heartbeat frame built by Send, so StartSocket has to run
 * first. Two inner threads use plain java.net.Socket instead: one sends a text heartbeat and logs
 * the reply, the other loops over the inputStream field. onDestroy disconnects mManager when one
 * exists.
 */
package com.telrelix.order.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.elvishew.xlog.XLog;
import com.telrelix.order.event.Constants;
import com.telrelix.order.utils.SPUtils;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class OrderService extends Service {
    /**
     * Read directly by ReadThread's loop, so it has to hold an open stream before that thread is
     * started.
     */
    InputStream inputStream;
    OutputStream outputStream;
    Socket soc;
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initialize() so getService() returns this instance from onCreate onward.
        service = this;
        initialize();

        // The channel id created here and the one given to the builder below must be the same
        // string, because the notification is posted to the channel with that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("xxx","xxx",NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Returning here skips startForeground, so without a NotificationManager the service
            // keeps running in the background.
            if (manager==null){
                return;
            }
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this,"xxx")
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();
            // 101 is the id of the foreground notification; updating or cancelling it later needs
            // the same id.
            startForeground(101,notification);
        }

    }

    /**
     * Shared by StartSocket, SendSocketData and onDestroy; it stays null until StartSocket opens a
     * connection.
     */
    public static IConnectionManager mManager;
    /**
     * Only a non-null, non-empty stored signature replaces Constants.signature, so a blank saved
     * value leaves the current one; both heartbeat formats read Constants.signature at the moment
     * they are built.
     */
    public void initialize()
    {
        RetofitManager.init(getApplication());
        String signature = SPUtils.getInstance().getString("signature");
        if(signature != null && !signature.equals("")){
            Constants.signature = signature;
        }
    }

    private void StartSocket() {
        String ip = "192.168.3.4";
        int port = 5001;

        //连接参数设置(IP,端口号)
        ConnectionInfo mInfo = new ConnectionInfo(ip, port);

        //调用OkSocket,开启这次连接的通道,拿到通道Manager
        mManager = OkSocket.open(mInfo);

        //配置OkSocket参数
        OkSocketOptions mOkOptions = new OkSocketOptions.Builder(mManager.getOption())
                .build();
        // The options are rebuilt from the manager's current ones with nothing changed, so new
        // settings belong on the builder above.
        mManager.option(mOkOptions);
        // The receiver is registered before connect() so the adapter gets the success or failure
        // callback of this connection.
        mManager.registerReceiver(new SocketActionAdapter() {
            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                XLog.tag("ConnectionInfo").i("连接成功");

            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                XLog.tag("ConnectionInfo").i("连接失败(Connecting Failed)");
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                String str = new String(data.getBodyBytes(), Charset.forName("utf-8"));
                XLog.tag("ConnectionInfo").i("onSocketReadResponse:" + str);
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                String str = new String(data.parse(), Charset.forName("utf-8"));
                XLog.tag("ConnectionInfo").i("onSocketWriteResponse:" + str);
            }

            @Override
            public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
                String str = new String(data.parse(), Charset.forName("utf-8"));
                XLog.tag("ConnectionInfo").i("onPulseSend:" + str);
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                if (e != null) {
                    XLog.tag("ConnectionInfo").i("异常断开(Disconnected with exception):" + e.getMessage());
                } else {
                    XLog.tag("ConnectionInfo").i("正常断开(Disconnect Manually)");
                }
            }
        });
        mManager.connect();

    }
    /**
     * Heartbeat frame is a 4-byte body length, the body, then 8 zero bytes. With signature "ab"
     * the body "accompanyMember!actionHeartdata<ab" is 34 bytes, so parse() returns 46 bytes
     * starting 00 00 00 22. The length counts bytes in the platform default charset, and a null
     * signature is appended as the text "null".
     */
    public static class Send implements ISendable {

        @Override
        public byte[] parse() {
            byte[] body =("accompanyMember!actionHeart" +
                    "data<" + Constants.signature).getBytes(Charset.defaultCharset());

            //包体前4字节为包体长度(大端),包体后补8个零字节
            ByteBuffer bb = ByteBuffer.allocate(4+ body.length + 8);
            bb.order(ByteOrder.BIG_ENDIAN);
            bb.putInt(body.length);
            bb.put(body);
            // array() returns the whole backing array; allocate() zero-fills it, so the last 8
            // bytes are the trailing zeros, which the length prefix does not count.
            return bb.array();
        }
    }

    /**
     * Needs mManager from StartSocket; while it is still null this call throws
     * NullPointerException.
     */
    public static void SendSocketData(){
        mManager.send(new Send());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        XLog.i("start service");

        return START_STICKY;//被系统杀死后会重新启动服务
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mManager!=null)
        {
                mManager.disconnect();
        }
    }
  static OrderService service;

    public static OrderService getService(){
        return service;
    }

    class ReadThread extends Thread
    {
        @Override
        public void run() {
            while (true) {
                // A fresh zeroed buffer each pass matters because all 1024 bytes are decoded
                // below, not only the i bytes read.
                byte[] strRead = new byte[1024];
                //读取服务器返回数据，获取返回数据的流
                try {
                    int i = inputStream.read(strRead);
                    if(i == -1)
                    {
                        XLog.tag("ConnectionInfo").i("服务器断开"+"----"+"服务器异常");
                        break;
                    }else
                    {
                        // Bytes past i are zero and decode to NUL characters; trim() strips them
                        // with other surrounding whitespace, so a 5-byte read logs just those 5
                        // characters.
                        String text = new String(strRead,"utf-8").trim();
                        XLog.tag("ConnectionInfo").i("strread；"+text);
                    }

                } catch (IOException e) {

                    // An IOException is printed and the loop keeps reading; only a -1 result ends
                    // it.
                    System.out.println(e);
                }
            }
        }
    }

    class ConnectionThread extends Thread {
        String message = null;


        public ConnectionThread(String message) {
            this.message = message;
        }

        @Override
        public void run() {

            try
            {
                String ip = "192.168.3.4";
                int port = 5001;

                String s = "accompanyMember!actionHeart";
                String token=Constants.signature;//用户登录时服务器返回的token
                Socket socket = new Socket(ip, port);//连接由 ip port确定
                //配置连接的属性
                socket.setSoTimeout(5000);// 设置超时时间
                socket.setTcpNoDelay(true);//禁用Nagle算法
                socket.setSoLinger(true, 60);//关闭时最多等待60秒发送剩余数据
                socket.setSendBufferSize(8096);//发送缓冲区大小(字节)
                socket.setReceiveBufferSize(8096);//接收缓冲区大小(字节)
                socket.setKeepAlive(true);//保持连接 默认是false
                //获取输出流向服务器发送数据
                OutputStream outputStream = socket.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
                // Unlike the Send frame this heartbeat is plain text with no length prefix, fields
                // separated by spaces and ended by a blank line, e.g. "accompanyMember!actionHeart
                // data<ab \r\n\r\n" for signature "ab".
                bufferedWriter.write(s+" "+"data<"+token+" "+"\r\n"+"\r\n");//发送协议
                bufferedWriter.flush();//写完直接发送出去
              if (socket.isConnected() && !socket.isClosed()) {//判断是否是连接状态
                    //获取返回的数据
                    InputStream inputStream = socket.getInputStream();
                    // available() counts only bytes already received, so if no reply has arrived
                    // yet the buffer has length zero, read() returns 0 at once and an empty
                    // response is logged.
                    byte[] strRead = new byte[inputStream.available()];
                    //读取服务器返回数据，获取返回数据的流
                    inputStream.read(strRead);
                    String  text = new String(strRead);
                    XLog.tag("ConnectionInfo").i("responseInfo:"+ text);
              }
                socket.close();//关闭
            } catch (IOException e) {
                XLog.tag("ConnectionInfo").i("ioException:"+e.getMessage());
            }
        }

 }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
