/*
 * Walks each job reachable from the "my" tab after logging in through MyTestBase: the profile and
 * its refresh, personal info with WeChat binding and a phone change, the authentication form
 * through submit, reject, resubmit and approval, the later supplement screen, and settings with
 * logout. Server state is changed directly through `post` calls to "admin!" and "accompany!"
 * actions, and each screen is then reopened or refreshed to show the change. Screens are reached
 * by tapping views and collecting the next started activity with `startNext`, so the tests follow
 * the same navigation as a user.
 */
package com.telrelix.order.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.activity.AboutActivity;
import com.telrelix.order.activity.AddSupplementInfo;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.activity.ConyatcActivity;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.activity.PersonalInfoActivity;
import com.telrelix.order.activity.PrivacyActivity;
import com.telrelix.order.activity.RuleActivity;
import com.telrelix.order.activity.SetActivity;
import com.telrelix.order.activity.SetPhoneActivity;
import com.telrelix.order.activity.UserActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The "my" tab's jobs, each from the launcher, logged in, against the backend stand-in.
 */
public class MyJobsTest extends MyTestBase {

    /**
     * Reads a TextView's text under a fragment's root view; `text` from the base class is used
     * where the root is an activity.
     */
    private static String tv(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageOf(View root, int id) {
        // Returns the resource id the ImageView's drawable was created from, through its
        // Robolectric shadow, so it can be compared with R.mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The profile as submitted by the form and approved by an operator. */
    private void approvedMember2(String jobState, String experience) throws Exception {
        // Submits the profile with the current signature, so the caller must already be logged in
        // as MEMBER2; the admin action then approves it by phone number. Blank jobState and
        // experience give an approved member with no experience answer, which the supplement tests
        // rely on.
        post("accompany!editInfoData", "signature", Constants.signature, "headImg", "", "nickName", "李华",
                "phone", MEMBER2, "sex", "2", "homeAddress", "深圳市南山区", "companyName", "南山陪诊公司",
                "provinceId", "2", "cityId", "22", "agencyId", "4", "identityCardNo", "", "identityCardFront", "f.jpg",
                "identityCardFrontSide", "b.jpg", "jobState", jobState, "jobExperience", experience,
                "intimacyHospital", "深圳市人民医院", "physicalReport", "");
        post("admin!approveAuthentication", "phone", MEMBER2);
    }

    @Test
    public void myTabShowsTheProfileAndRefreshes() throws Exception {
        // Before any approval the tab shows the nickname, the not-authenticated icon and "暂无" as
        // the company.
        login(MEMBER2);
        View my = openMyTab().getView();
        waitFor(() -> tv(my, R.id.tv_login).equals("李华"));
        assertEquals(R.mipmap.ico_authentication_no, imageOf(my, R.id.iv_authentication));
        assertEquals("暂无", tv(my, R.id.tv_company));
        // The counters are compared with the values autoLogin returns for the same signature, so
        // the test does not hard-code the numbers.
        JSONObject nature = post("accompany!autoLogin", "signature", Constants.signature)
                .getJSONObject("body").getJSONObject("accompanyNatureKey");
        assertEquals(nature.getString("servicePersonNum"), tv(my, R.id.tv_service_Num));
        assertEquals(nature.getString("overallMeritStr"), tv(my, R.id.tv_overallMeritStr));
        assertEquals(nature.getString("totalIncomeFeeCent"), tv(my, R.id.tv_totalIncomeCent));

        // Approval changes only the server; the pull-to-refresh must fetch it before the company
        // name and the authenticated icon appear.
        approvedMember2("1", "两年陪诊经验");
        ((SmartRefreshLayout) my.findViewById(R.id.refreshLayout)).autoRefresh();
        waitClock(() -> tv(my, R.id.tv_company).equals("南山陪诊公司"));
        assertEquals(R.mipmap.ico_authentication_ok, imageOf(my, R.id.iv_authentication));

        click(my.findViewById(R.id.rl_Customer));
        assertTrue(dialogShows("客服系统正在维护，请联系电话客服"));
    }

    @Test
    public void personalInfoBindsWechat() throws Exception {
        // PHONE belongs to an already authenticated member named "王小明" with no WeChat bound.
        login(PHONE);
        click(openMyTab().getView().findViewById(R.id.iv_head));
        PersonalInfoActivity info = startNext(main, PersonalInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_name).equals("王小明"));
        assertEquals(PHONE, text(info, R.id.tv_phone));
        assertEquals("已认证", text(info, R.id.tv_identity));
        assertEquals("未绑定", text(info, R.id.tv_weixin));

        // The WeChat identity is set through system properties before the tap on the WeChat row.
        System.setProperty("jshare.wechat.openid", "wx-openid-1");
        System.setProperty("jshare.wechat.name", "小明");
        click(info.findViewById(R.id.rl_weixin));
        waitFor(() -> text(info, R.id.tv_weixin).equals("已绑定"));
        assertTrue(dialogShows("绑定成功"));
        // the account now logs in by that WeChat identity
        assertEquals(Constants.signature, post("accompany!platformLogin", "platform", "1", "openId", "wx-openid-1")
                .getJSONObject("body").getString("signature"));
    }

    @Test
    public void changesThePhoneNumber() throws Exception {
        login(PHONE);
        click(openMyTab().getView().findViewById(R.id.iv_head));
        PersonalInfoActivity info = startNext(main, PersonalInfoActivity.class);
        click(info.findViewById(R.id.rl_phone));
        SetPhoneActivity set = startNext(info, SetPhoneActivity.class);

        // The new number gets its own code; the change is then confirmed both locally in
        // Constants.Phone and on the server through autoLogin.
        type(set, R.id.et_phone, "13900000009");
        click(set.findViewById(R.id.tv_send_message));
        waitFor(() -> dialogShows("验证码发送成功"));
        type(set, R.id.et_message, server.lastCode("13900000009"));
        click(set.findViewById(R.id.tv_submit));
        waitFor(() -> dialogShows("手机号修改成功"));
        assertEquals("13900000009", Constants.Phone);
        assertEquals("13900000009", post("accompany!autoLogin", "signature", Constants.signature)
                .getJSONObject("body").getJSONObject("accompanyMemberKey").getString("phone"));
        // The screen closes some time after the success tip rather than at once, hence the wait.
        waitClock(set::isFinishing);
    }

    @Test
    public void authenticatesThroughTheFormThenRejectedAndResubmitted() throws Exception {
        login(MEMBER2);
        AuthenticationActivity form = openAuthentication();
        // A fresh member sees the "authenticate to start taking orders" state before filling the
        // form.
        assertEquals("认证后即可开始接单", text(form, R.id.tv_state));
        fillForm(form);
        assertEquals("李华", text(form, R.id.et_name));
        assertEquals("广东省深圳市南山区科技园1号", text(form, R.id.et_text));
        click(form.findViewById(R.id.tv_post));
        waitFor(() -> dialogShows("认证信息提交成功，请耐心等待审核"));

        // the tip closes, and the data is shown read-only, under review
        waitClock(() -> form.findViewById(R.id.tv_address) != null);
        assertEquals("正在审核", text(form, R.id.tv_state));
        assertEquals("李华", text(form, R.id.tv_name));
        assertEquals("女", text(form, R.id.tv_sex));
        assertEquals("深圳市", text(form, R.id.tv_city));
        assertEquals("深圳南山陪诊站", text(form, R.id.tv_organization));
        assertEquals("两年陪诊经验", text(form, R.id.tv_experience));
        waitFor(() -> ((GridView) form.findViewById(R.id.grid_view)).getAdapter() != null);
        // The read-only view's photo grid is expected to hold exactly one entry.
        assertEquals(1, ((GridView) form.findViewById(R.id.grid_view)).getAdapter().getCount());

        // Rejection happens on the server, so the form is closed and reopened to reload its state,
        // which must show the failure and the rejection cause.
        post("admin!rejectAuthentication", "phone", MEMBER2, "cause", "身份证照片不清晰");
        form.finish();
        AuthenticationActivity again = openAuthentication();
        assertEquals("认证失败", text(again, R.id.tv_state));
        assertTrue(dialogShows("认证被驳回") && dialogShows("身份证照片不清晰"));
        fillForm(again);
        click(again.findViewById(R.id.tv_post));
        waitClock(() -> again.findViewById(R.id.tv_address) != null);
        assertEquals("正在审核", text(again, R.id.tv_state));

        // After approval, a reopened form shows the read-only view with the success state.
        post("admin!approveAuthentication", "phone", MEMBER2);
        again.finish();
        AuthenticationActivity approved = openAuthentication();
        waitFor(() -> approved.findViewById(R.id.tv_address) != null);
        assertEquals("认证成功", text(approved, R.id.tv_state));
    }

    @Test
    public void addsExperienceAndHospitalAfterwards() throws Exception {
        // Approved with blank answers, so opening the authentication screen starts the supplement
        // screen by itself.
        login(MEMBER2);
        approvedMember2("", "");
        AuthenticationActivity show = openAuthentication();
        // an approved member who never said whether they have experience is asked for it
        AddSupplementInfo add = startNext(show, AddSupplementInfo.class);
        click(add.findViewById(R.id.cb_experience_no));
        type(add, R.id.et_hospital, "北京协和医院");
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> dialogShows("信息提交成功"));

        waitClock(add::isFinishing);
        // The authentication screen picks up the supplement once the supplement screen closes,
        // without being reopened.
        waitFor(() -> show.findViewById(R.id.tv_hospital) != null && text(show, R.id.tv_hospital).equals("北京协和医院"));
        assertEquals("无经验", text(show, R.id.tv_experience));
        // the answer "none" is kept, so the screen is not asked for again
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void aSupplementThatDoesNotReachTheServerSaysSo() throws Exception {
        login(MEMBER2);
        approvedMember2("", "");
        AddSupplementInfo add = startNext(openAuthentication(), AddSupplementInfo.class);
        click(add.findViewById(R.id.cb_experience_no));
        type(add, R.id.et_hospital, "北京协和医院");
        // Stopping the server makes the submit fail; the failure tip shows and the screen stays
        // open for another try.
        server.stop();
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> dialogShows("信息提交失败"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void settingsAboutRulesAndLogout() throws Exception {
        login(PHONE);
        View my = openMyTab().getView();
        click(my.findViewById(R.id.rl_rule));
        RuleActivity rule = startNext(main, RuleActivity.class);
        // Each info page is checked only by the end of the URL its WebView last loaded.
        waitFor(() -> String.valueOf(shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl()).endsWith("page/thatCommitment"));

        click(my.findViewById(R.id.rl_set));
        SetActivity set = startNext(main, SetActivity.class);
        click(set.findViewById(R.id.rl_about));
        AboutActivity about = startNext(set, AboutActivity.class);
        // The about screen is expected to show version "1.0".
        assertEquals("1.0", text(about, R.id.tv_versions));
        click(about.findViewById(R.id.rl_contact));
        ConyatcActivity contact = startNext(about, ConyatcActivity.class);
        assertTrue(text(contact, R.id.tv_phone).length() > 0);
        click(about.findViewById(R.id.tv_user));
        UserActivity user = startNext(about, UserActivity.class);
        waitFor(() -> String.valueOf(shadowOf((WebView) user.findViewById(R.id.web_view)).getLastLoadedUrl()).endsWith("page/userAgreement"));
        click(about.findViewById(R.id.tv_privacy));
        PrivacyActivity privacy = startNext(about, PrivacyActivity.class);
        waitFor(() -> String.valueOf(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl()).endsWith("page/privacyPolicy"));

        // Logout must close settings and clear the signature both in memory and in the
        // preferences, and the still-open tab falls back to the "tap to log in" label.
        click(set.findViewById(R.id.tv_logout));
        assertTrue(set.isFinishing());
        assertEquals("", Constants.signature);
        assertEquals("", SPUtils.getInstance().getString("signature"));
        assertEquals("点击登录", tv(my, R.id.tv_login));
        // the next start asks for a login
        MainActivity restarted = start(MainActivity.class);
        // Fails unless the restarted launcher goes on to start LoginActivity.
        startNext(restarted, LoginActivity.class);
    }
}
