/*
 * Drives the login screens as a user would and checks the outcome through LoginEvents on the
 * default EventBus, through Constants and through the stored "signature" preference. Each test
 * starts an activity, types and taps through the base class helpers, then waits for a tip, an
 * event or a started activity; the `server` field supplies the SMS codes it issued. One-tap and
 * WeChat logins are steered by system properties set before MainActivity starts. The last two
 * tests call the phone and name rules and the response envelope check directly, without any
 * screen.
 */
package com.telrelix.order.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telrelix.order.AppTestBase;
import com.telrelix.order.R;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.activity.PrivacyActivity;
import com.telrelix.order.activity.UserActivity;
import com.telrelix.order.event.BindingInfo;
import com.telrelix.order.event.Constants;
import com.telrelix.order.event.LoginEvent;
import com.telrelix.order.utils.IDCard;
import com.telrelix.order.utils.NetUtils;
import com.telrelix.order.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoginTest extends AppTestBase {
    /**
     * Counts LoginEvents received while this test instance is registered; tests wait for it to
     * reach 1 or assert it stayed 0.
     */
    private int loginEvents;

    @Before
    public void listen() {
        // Registration happens before every test and is undone after it, so an instance from a
        // finished test does not go on counting events posted later.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    /**
     * Types the number, taps send and blocks until the "code sent" tip shows, so
     * `server.lastCode(phone)` can be read right after the call.
     */
    private void sendCode(LoginActivity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.tv_send_message));
        waitFor(() -> dialogShows("验证码发送成功"));
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity.findViewById(R.id.iv_select));
        sendCode(activity, PHONE);
        // The code is read back from the server for this number, so the test never needs to know
        // how codes are generated.
        type(activity, R.id.et_message, server.lastCode(PHONE));
        click(activity.findViewById(R.id.tv_login));

        // A successful login is seen as exactly one LoginEvent; afterwards the signature must be
        // non-empty, match the saved preference, and the login screen must be closing.
        waitFor(() -> loginEvents == 1);
        assertFalse(Constants.signature.isEmpty());
        assertEquals(Constants.signature, SPUtils.getInstance().getString("signature"));
        assertEquals(PHONE, Constants.Phone);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeLoginWarnsBeforeAskingTheServer() {
        LoginActivity activity = start(LoginActivity.class);
        // Checks run in a fixed order: the agreement tick first, then whether a code was
        // requested, then the number format when sending, and finally an empty code field.
        click(activity.findViewById(R.id.tv_login));
        assertTrue(dialogShows("请先阅读并同意"));

        click(activity.findViewById(R.id.iv_select));
        click(activity.findViewById(R.id.tv_login));
        assertTrue(dialogShows("请先获取验证码"));

        // Ten digits, one short, so sending is refused locally and the server records no code for
        // that number.
        type(activity, R.id.et_phone, "1380000000");
        click(activity.findViewById(R.id.tv_send_message));
        assertTrue(dialogShows("手机号码格式错误"));
        assertNull(server.lastCode("1380000000"));

        sendCode(activity, PHONE);
        click(activity.findViewById(R.id.tv_login));
        assertTrue(dialogShows("验证码为空"));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity.findViewById(R.id.iv_select));
        sendCode(activity, PHONE);
        // Picks a code that cannot match: if the real code is "000000" it sends "111111",
        // otherwise "000000".
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        type(activity, R.id.et_message, wrong);
        click(activity.findViewById(R.id.tv_login));

        waitFor(() -> dialogShows("验证码错误"));
        assertEquals(0, loginEvents);
        // A refused code must leave no login behind: no event and an empty signature.
        assertEquals("", Constants.signature);
    }

    @Test
    public void oneTapLoginUsesThisPhonesNumber() {
        // Set before MainActivity starts so the property is already in place when the start screen
        // offers the one-tap button.
        System.setProperty("jverification.phone", PHONE);
        start(MainActivity.class);
        waitFor(() -> dialogShows("本机号码一键登录"));
        click(dialogView("本机号码一键登录"));

        // Waits for both the event and the stored signature, since the test reads them after the
        // one-tap flow finishes.
        waitFor(() -> loginEvents == 1 && !SPUtils.getInstance().getString("signature").isEmpty());
        assertEquals(PHONE, Constants.Phone);
    }

    @Test
    public void withoutOneTapLoginTheCodeScreenOpens() {
        MainActivity activity = start(MainActivity.class);
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Drains started intents until one targets LoginActivity; any other activity MainActivity
        // starts along the way is skipped.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatLoginBindsAPhone() {
        System.setProperty("jverification.phone", PHONE);
        System.setProperty("jshare.wechat.openid", "wx-open-id-9");
        System.setProperty("jshare.wechat.name", "小王");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> dialogShows("微信登录"));
        click(dialogView("微信登录"));
        Intent[] bind = new Intent[1];
        // The lambda cannot assign a local variable, so the one-element array carries the intent
        // out; each poll consumes one started intent and keeps polling until one carries a
        // BindingInfo extra.
        waitFor(() -> (bind[0] = shadowOf(main).getNextStartedActivity()) != null
                && bind[0].hasExtra("BindingInfo"));
        assertEquals("wx-open-id-9", ((BindingInfo) bind[0].getSerializableExtra("BindingInfo")).getOpenId());

        // The login screen is launched with the binding intent, so it opens in phone-binding mode
        // and shows the "authorised, please bind a phone" tip.
        LoginActivity activity = start(LoginActivity.class, bind[0]);
        assertTrue(dialogShows("微信已授权，请绑定手机"));
        // A phone different from the one-tap number is bound, and the final assertion proves the
        // login used it.
        sendCode(activity, "13900000009");
        type(activity, R.id.et_message, server.lastCode("13900000009"));
        click(activity.findViewById(R.id.tv_login));
        waitFor(() -> loginEvents == 1);
        assertEquals("13900000009", Constants.Phone);
    }

    @Test
    public void agreementsOpenFromTheLoginScreen() {
        LoginActivity activity = start(LoginActivity.class);
        click(activity.findViewById(R.id.tv_user));
        UserActivity userActivity = startNext(activity, UserActivity.class);
        WebView userPage = userActivity.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(userPage).getLastLoadedUrl() != null);
        // Both agreement pages must load from the test server's address rather than from a fixed
        // one.
        assertTrue(shadowOf(userPage).getLastLoadedUrl().startsWith(server.url()));

        click(activity.findViewById(R.id.tv_privacy));
        PrivacyActivity privacyActivity = startNext(activity, PrivacyActivity.class);
        WebView privacyPage = privacyActivity.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(privacyPage).getLastLoadedUrl() != null);
        assertTrue(shadowOf(privacyPage).getLastLoadedUrl().startsWith(server.url()));
    }

    @Test
    public void phoneAndNameRules() {
        // An eleven-digit number starting "13" passes; a "12" prefix, ten or twelve digits and
        // null all fail.
        assertTrue(IDCard.isTelPhoneNumber("13912345678"));
        assertFalse(IDCard.isTelPhoneNumber("12912345678"));
        assertFalse(IDCard.isTelPhoneNumber("1391234567"));
        assertFalse(IDCard.isTelPhoneNumber("139123456789"));
        assertFalse(IDCard.isTelPhoneNumber(null));
        // Names need at least two Chinese characters and may contain the middle dot; a single
        // character, Latin letters or a digit fail.
        assertTrue(IDCard.isLegalName("张三"));
        assertTrue(IDCard.isLegalName("阿依古丽·买买提"));
        assertFalse(IDCard.isLegalName("张"));
        assertFalse(IDCard.isLegalName("Zhang San"));
        assertFalse(IDCard.isLegalName("张3"));
    }

    @Test
    public void envelopeFailures() {
        // Of these four bodies only the first, with code 1000 and state 1, is accepted; a 1001
        // error, a non-JSON page and a body without a code are all refused.
        assertTrue(NetUtils.request("{\"code\":1000,\"state\":1,\"body\":{}}"));
        assertFalse(NetUtils.request("{\"code\":1001,\"state\":0,\"code_msg\":\"登录已失效\"}"));
        assertFalse(NetUtils.request("<html>502</html>"));
        assertFalse(NetUtils.request("{\"state\":1}"));
    }
}
