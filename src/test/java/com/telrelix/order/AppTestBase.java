package com.telrelix.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.SPUtils;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.OutputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test gets a fresh backend stand-in on this machine, loaded from stubs/backend/data.json,
 * and the app pointed at it. Member 1 of the sample data has the phone PHONE. Every activity a test
 * starts (through start/startNext) is destroyed after it, so its EventBus subscriptions end with it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000001";
    protected BackendServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, new File("stubs/backend/data.json"));
        System.setProperty("order.server", server.url());
        RetofitManager.init(RuntimeEnvironment.getApplication());
        Constants.signature = "";
        Constants.Phone = "";
    }

    /** FileProvider keeps the folders of the first test's app in a static cache; each test has its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Destroys the test's activities, newest first, while the backend still answers; then stops it. */
    @After
    public void stopBackend() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        RongIM.getInstance().disconnect();
        server.stop();
        for (String key : new String[]{"order.server", "jverification.phone", "jshare.wechat.openid", "jshare.wechat.name",
                "ocr.IDCardOCR_FRONT", "ocr.IDCardOCR_BACK", "ocr.BankCardOCR"}) {
            System.clearProperty(key);
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one asked for last (it must be of that class). */
    protected <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + next);
        }
        T activity = start(cls, next);
        idle();
        return activity;
    }

    /** The user comes back to this activity from another screen. */
    protected void comeBackTo(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle();
            }
        }
    }

    /** The device turns: the activity is made anew from its saved state, as a rotation does. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T rotate(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Runs the main looper until the condition holds; replies come in on OkHttp's threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (TipDialogs close themselves after 1.5 s). */
    protected void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** A row of a list, laid out so that it exists. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What pulling a list down hands to its refresh listener. */
    protected void pullToRefresh(SmartRefreshLayout layout) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        field.setAccessible(true);
        ((OnRefreshListener) field.get(layout)).onRefresh(layout);
    }

    /** Hands a pull-up (on the layout's BallPulseFooter) to its load-more listener. */
    protected void loadMore(SmartRefreshLayout layout) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        field.setAccessible(true);
        ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
    }

    /** The texts of every dialog shown since the test began, joined. */
    protected String dialogTexts() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null) {
                texts(dialog.getWindow().getDecorView(), text);
            }
        }
        return text.toString();
    }

    protected boolean dialogShows(String text) {
        return dialogTexts().contains(text);
    }

    /** The view with that text under root, or null. */
    protected View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry with that text in the bottom menu once it is shown. */
    protected void pick(String text) {
        waitFor(() -> menuShows(text));
        ListView list = menu();
        int row = menuRow(text);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    /** Whether the bottom menu now shown offers that entry. */
    protected boolean menuShows(String text) {
        return menuRow(text) >= 0;
    }

    private int menuRow(String text) {
        ListView list = menu();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (findByText(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }

    private ListView menu() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), ListView.class);
    }

    /** The first view of that class under root, or null. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The newest dialog's view with that text. */
    protected View dialogView(String text) {
        return findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    protected static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs the phone in as the SMS-code screen would, and stores the signature as the app does. */
    protected String login(String phone) throws Exception {
        String token = post("securityCode!securityCode", "phone", phone, "token", "").getJSONObject("body").getString("token");
        post("accompany!loginCode", "phone", phone, "securityCode", server.lastCode(phone), "token", token);
        String signature = post("accompany!login", "phone", phone).getJSONObject("body").getString("signature");
        Constants.signature = signature;
        SPUtils.getInstance().put("signature", signature);
        return signature;
    }

    /** A form post to the backend stand-in (the admin hooks stand for what the patient side does). */
    protected JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }
}
