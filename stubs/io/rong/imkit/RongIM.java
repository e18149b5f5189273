// Stand-in for the RongCloud IM SDK, talking to the backend stand-in instead of RongCloud. The server
// is the system property "order.server" (default com.telrelix.order.event.Constants.BASE_URL).
// connect POSTs the token to <server>im!connect, then polls <server>im!poll about every 300 ms; each
// pending message {conversationType, senderUserId, content} becomes a TextMessage handed to the
// receive listener on the polling thread, and updates the conversations ConversationListFragment shows.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telrelix.order.event.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM instance = new RongIM();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Context context;
    private static RongIMClient.OnReceiveMessageWrapperListener receiveListener;
    private static UserInfoProvider userInfoProvider;
    private static final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private static final Set<String> asked = new HashSet<>();
    private static final List<Conversation> conversations = new ArrayList<>();
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    /** Bumped by every connect and disconnect; a polling loop runs while its session is current. */
    private static volatile int session;

    /**
     * The appKey is ignored here, while the real SDK uses it to choose the app on RongCloud.
     */
    public static void init(Context c, String appKey) {
        context = c.getApplicationContext();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    /**
     * isCacheUserInfo is ignored, and getUserInfo always caches a non-null answer, while the real
     * SDK caches only when this flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        changed();
    }

    /**
     * Only two error codes arise in this stub. A request that throws gives RC_NET_UNAVAILABLE, and
     * any reply code other than 1000 gives RC_CONN_TOKEN_INCORRECT. The real SDK reports many more
     * codes.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final int mine = ++session;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    reply = post("im!connect", token);
                } catch (Exception e) {
                    answer(callback, null, RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
                    return;
                }
                if (reply.optInt("code") != 1000) {
                    answer(callback, null, RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    return;
                }
                JSONObject body = reply.optJSONObject("body");
                answer(callback, body == null ? "" : body.optString("userId"), null);
                while (session == mine) {
                    try {
                        Thread.sleep(300);
                        JSONArray pending = post("im!poll", token).optJSONArray("body");
                        for (int i = 0; pending != null && i < pending.length() && session == mine; i++) {
                            receive(pending.getJSONObject(i), pending.length() - 1 - i);
                        }
                    } catch (Exception e) {
                        // A failed poll is retried on the next round.
                    }
                }
            }
        }, "RongIM-poll");
        t.setDaemon(true);
        t.start();
    }

    public void disconnect() {
        session++;
    }

    /**
     * Does the same as disconnect here and only ends the polling loop; in the real SDK, logout
     * also stops push notifications, which disconnect keeps.
     */
    public void logout() {
        session++;
    }

    /** The conversations received so far, latest first. */
    public List<Conversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations);
        }
    }

    /** The cached user, else the provider's answer (asked once per id), else null. */
    public UserInfo getUserInfo(String userId) {
        UserInfo user = users.get(userId);
        if (user == null && userInfoProvider != null && asked.add(userId)) {
            user = userInfoProvider.getUserInfo(userId);
            if (user != null) {
                users.put(userId, user);
            }
        }
        return user;
    }

    /** The runnable runs on the main thread whenever conversations or user names change. */
    public void addConversationWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public void removeConversationWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    private static void answer(final RongIMClient.ConnectCallback callback, final String userId,
                               final RongIMClient.ConnectionErrorCode error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            }
        });
    }

    private static void receive(JSONObject item, int left) {
        Conversation.ConversationType type;
        try {
            type = Conversation.ConversationType.valueOf(item.optString("conversationType"));
        } catch (IllegalArgumentException e) {
            return;
        }
        String sender = item.optString("senderUserId");
        Message message = new Message(type, sender, TextMessage.obtain(item.optString("content")));
        synchronized (conversations) {
            int unread = 0;
            for (int i = 0; i < conversations.size(); i++) {
                Conversation c = conversations.get(i);
                if (c.getConversationType() == type && (type == Conversation.ConversationType.SYSTEM
                        || c.getTargetId().equals(sender))) {
                    unread = c.getUnreadMessageCount();
                    conversations.remove(i);
                    break;
                }
            }
            conversations.add(0, new Conversation(type, sender, message.getContent(), unread + 1));
        }
        changed();
        RongIMClient.OnReceiveMessageWrapperListener listener = receiveListener;
        if (listener != null) {
            listener.onReceived(message, left, false, false);
        }
    }

    private static void changed() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable watcher : watchers) {
                    watcher.run();
                }
            }
        });
    }

    private static JSONObject post(String action, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server() + action).openConnection();
        http.setConnectTimeout(5000);
        http.setReadTimeout(5000);
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            http.disconnect();
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    private static String server() {
        return System.getProperty("order.server", Constants.BASE_URL);
    }
}
