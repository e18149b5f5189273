/*
 * Application class that sets up app-wide services. A static initializer installs the default
 * pull-to-refresh header. onCreate stores the singleton and configures networking, dialogs and
 * XLog. Init starts the RongIM client, the Pgyer SDK, JVerification with JShare, and the OCR kit.
 * The static field instance is shared state read through getApplication, so it is null until
 * onCreate runs. Incoming RongIM messages go to the static mListener, which rongyun registers:
 * system text messages carrying JSON become UpdateOrderStatus events, and private text messages
 * become MessageEvent posts on the default EventBus.
 */
package com.telrelix.order;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.event.MessageEvent;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.service.RetofitManager;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.Notification;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderApplication extends MultiDexApplication {

    /**
     * Assigned only in onCreate, so getApplication returns null for any call made before onCreate
     * has run.
     */
    private static OrderApplication instance;

    static {
        // Runs once when the class is loaded, before onCreate, so every SmartRefreshLayout created
        // later gets a MaterialHeader colored colorPrimary with white as the accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // 全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new MaterialHeader(context);
            }
        });


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the next line, because getApplication() reads this field; swapping the
        // two would hand RetofitManager.init a null application.
        instance = this;
        RetofitManager.init(getApplication());
        DialogSetting();
        // The level is Integer.MAX_VALUE, and by the rule in the comment below any level lower
        // than it is not printed, so ordinary levels such as INFO are filtered out of every XLog
        // call in the app.
        XLog.init(new LogConfiguration.Builder()
                .logLevel(Integer.MAX_VALUE)        // Specify log level, logs below this level won't be printed, default: LogLevel.ALL
                .tag("MY_TAG")                                         // Specify TAG, default: "X-LOG"
                .enableThreadInfo()                                      // Enable thread info, disabled by default
                .enableStackTrace(2)                                     // Enable stack trace info with depth 2, disabled by default
                .enableBorder()                                         // Enable border, disabled by default
                .build());
    }

    /**
     * Starts the messaging, Pgyer, verification, share and OCR SDKs in that order. Unlike onCreate
     * it is public and not called from this class, so its caller decides when these SDKs become
     * usable.
     */
    public void Init(){
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");

        //蒲公英
        initPgyerSDK(this);
        JVerification();
        InitOcrSDKKit();
    }

    /**
     * 初始化蒲公英。
     */
    private static void initPgyerSDK(Application context) {
        new PgyerSDKManager.Init()
                .setContext(context)
                .start();
    }

    /**
     * Configures the kit for the front side of an identity card, with automatic-or-manual capture
     * and portrait cropping. It then initializes the shared OcrSDKKit instance with this
     * application as context.
     */
    private void InitOcrSDKKit(){
        OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;
        OcrType ocrType = OcrType.IDCardOCR_FRONT;
        // 配置并初始化 OCR SDK Kit
        OcrSDKConfig ocrSDKConfig = OcrSDKConfig.newBuilder(
                "YOUR_TENCENT_SECRET_ID", // SecretId
                "YOUR_TENCENT_SECRET_KEY",  // SecretKey
                null // 可为 null
        )
                .ocrType(ocrType)
                .setCropPortrait(true)// 设置裁切人像
                .setModeType(modeType)
                .build();

        OcrSDKKit.getInstance().initWithConfig(this, ocrSDKConfig);
    }


    /**
     * Turns on debug mode for both JVerification and JShare. The init callback ignores its code
     * and result, so a failed init is not reported here. The last line logs what
     * JShareInterface.isClientValid returns for WeChat.
     */
    private void JVerification(){
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
            }
        });


        JShareInterface.setDebugMode(true);
        PlatformConfig platformConfig = new PlatformConfig();
        platformConfig.setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        JShareInterface.init(this,platformConfig);

        XLog.tag("platformConfig").i("platformConfig:"+ "Wechat"+JShareInterface.isClientValid(Wechat.Name));
    }

    /**
     * All the static DialogSettings fields and Notification.mode are written first, and
     * DialogSettings.init() is called last, so style, theme and cancel rules are already in place
     * when it runs.
     */
    private void DialogSetting(){
        DialogSettings.isUseBlur = false; //是否使用模糊对话框效果
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS; //设置对话框主题样式，可选：STYLE_MATERIAL 或 STYLE_IOS
        DialogSettings.theme = DialogSettings.THEME.LIGHT; //切换明亮主题或暗黑主题（可选：LIGHT 或 DARK）
        DialogSettings.tipTheme = DialogSettings.THEME.LIGHT; //切换小提示主题（可选：LIGHT 或 DARK）
        DialogSettings.cancelable = true; //设置点返回键或点对话框外部是否可关闭对话框
        DialogSettings.cancelableTipDialog = true; //设置点返回键或点对话框外部是否可关闭小提示对话框
        DialogSettings.DEBUGMODE = true; //是否输出对话框调试绘制信息
        DialogSettings.autoShowInputKeyboard = true; //自动弹出键盘（在有输入框的对话框有效）
        Notification.mode = Notification.Mode.FLOATING_WINDOW; //全局 Notification 弹出模式
        DialogSettings.checkRenderscriptSupport(this); //检测部分机型强制全局关闭模糊效果
        DialogSettings.init();

    }
    /**
     * Returns the object stored by onCreate, or null before that.
     */
    public static OrderApplication getApplication() {
        return instance;
    }

     /**
      * Static and shared by the whole process, and active only after rongyun passes it to RongIM.
      * The three type checks are separate if statements, but a message has one conversation type,
      * so at most one branch runs.
      */
     static RongIMClient.OnReceiveMessageWrapperListener mListener = new RongIMClient.OnReceiveMessageWrapperListener() {

        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {

            Conversation.ConversationType conversationType = message.getConversationType();

            if (conversationType.getValue()==Conversation.ConversationType.SYSTEM.getValue()){

                MessageContent messageContent = message.getContent();

                // A system message received offline returns true at once and is not parsed.
                if (offline){
                    return true;
                }

                // Non-text system messages skip parsing and fall through to return false.
                if (messageContent instanceof TextMessage) {
                    try {
                        String text = ((TextMessage) message.getContent()).getContent();
                        // The text must be JSON with an int buyOrderId and a string eventName;
                        // otherwise the catch below logs the error and nothing is posted. Example:
                        // {"buyOrderId":12,"eventName":"order_assign_success","serviceType":3}
                        // posts order_assign_success with orderType 3 and buyOrderId 12.
                        // {"buyOrderId":12,"eventName":"paid"} posts the list and details updates.
                        JSONObject jsonObject = new JSONObject(text);
                        XLog.tag("onReceived").i("jsonObject:"+jsonObject);
                        int buyOrderId = jsonObject.getInt("buyOrderId");
                        String eventName = jsonObject.getString("eventName");
                        // Blocks the delivering thread for one second before any event is posted;
                        // an interrupt during the wait lands in the same catch as a parse error.
                        Thread.sleep(1000);
                        // "order_assign_success" posts order_assign_success with serviceType and
                        // buyOrderId. Any other eventName posts Order_list_updates and then
                        // Order_details_updates, in that order.
                        if (eventName.equals("order_assign_success")) {

                            // serviceType is required only for order_assign_success; if it is
                            // missing, the catch logs the error and no event is posted.
                            int serviceType = jsonObject.getInt("serviceType");
                            UpdateOrderStatus updateOrderStatus = new UpdateOrderStatus(UpdateOrderStatus.order_assign_success);
                            updateOrderStatus.setOrderType(serviceType);
                            updateOrderStatus.setBuyOrderId(buyOrderId);
                            //立即派单 更新订单次数
                            EventBus.getDefault().post(updateOrderStatus);
                            XLog.tag("onReceived").i("jsonObject:"+serviceType);
                        }else {
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_list_updates));
                            EventBus.getDefault().post(new UpdateOrderStatus(UpdateOrderStatus.Order_details_updates));
                        }
                    }catch (Exception e){
                        XLog.tag("onReceived").i("jsonObject:"+e.getMessage());
                    }
                }
            }



            if (conversationType.getValue()==Conversation.ConversationType.PRIVATE.getValue()){
                MessageContent messageContent = message.getContent();
                // For private text messages, the sender id is posted as a MessageEvent.
                // MainActivity.showMessage then runs unless mCurrentIndex is 2, which needs
                // MainActivity.instance to be set when the message arrives.
                if (messageContent instanceof TextMessage) {
                    String userId = message.getSenderUserId();
                    EventBus.getDefault().post(new MessageEvent(userId));
                    if (MainActivity.instance.mCurrentIndex!=2){
                        MainActivity.instance.showMessage();
                    }
                }
            }


            if (conversationType.getValue()==Conversation.ConversationType.CUSTOMER_SERVICE.getValue()){
                message.getContent();
            }

            // Reached by every message except a system message received offline.
            return false;
        }
    };
    /**
     * Sets the shared mListener as RongIM's receive-message listener.
     */
    public static void rongyun() {
        RongIM.setOnReceiveMessageListener(mListener);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, since the base context must be attached first, and
        // before onCreate, so classes in secondary dex files can load by then.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Logs each configuration change, then hands it to the framework through super.
        XLog.i("OrderApplication", "onConfigurationChanged");
        super.onConfigurationChanged(configuration);
    }

}
