package com.telrelix.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.telrelix.order.event.Constants;
import com.telrelix.order.service.RetofitManager;
import com.telrelix.order.utils.SPUtils;

import java.io.File;
import java.io.OutputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test gets a fresh backend stand-in on this machine, loaded from stubs/backend/data.json,
 * and the app pointed at it. Member 1 of the sample data has the phone PHONE.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000001";
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, new File("stubs/backend/data.json"));
        System.setProperty("order.server", server.url());
        RetofitManager.init(RuntimeEnvironment.getApplication());
        Constants.signature = "";
        Constants.Phone = "";
    }

    @After
    public void stopBackend() {
        server.stop();
        for (String key : new String[]{"order.server", "jverification.phone", "jshare.wechat.openid", "jshare.wechat.name",
                "ocr.IDCardOCR_FRONT", "ocr.IDCardOCR_BACK", "ocr.BankCardOCR"}) {
            System.clearProperty(key);
        }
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
