/*
 * Pins the checks behind the "my" tab's forms one by one: the authentication form's field order,
 * its paired check boxes, the province, city and agency pickers, the photo grid, the supplement
 * checks, the phone change, and logout when the server refuses the signature. Each test logs in
 * through MyTestBase, opens the screen, then taps and reads tips; where the server's view matters
 * it is read back through `post`. `warns` checks that the newest tip is exactly the expected one,
 * so one missed or reordered check fails the test.
 */
package com.telrelix.order.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telrelix.order.R;
import com.telrelix.order.activity.AddSupplementInfo;
import com.telrelix.order.activity.AuthenticationActivity;
import com.telrelix.order.activity.SetPhoneActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.view.SmoothCheckBox;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/**
 * The rules the "my" tab's jobs rest on.
 */
public class MyRulesTest extends MyTestBase {

    private int state() throws Exception {
        // Reads the member's authenticationState from the server; the form test expects 0 before
        // sending and 2 once the form is accepted.
        return post("accompany!getInfoData", "signature", Constants.signature).getJSONObject("body").getInt("authenticationState");
    }

    /** Taps submit and expects exactly that warning as the newest tip. */
    private void warns(AuthenticationActivity form, int submit, String warning) {
        click(form.findViewById(submit));
        String texts = dialogTexts();
        // The tip texts end in a newline each, so matching the end with the warning plus "\n"
        // checks only the newest tip; the full text goes into the failure message.
        assertTrue(warning + " in " + texts, texts.endsWith(warning + "\n"));
    }

    @Test
    public void formChecksEachFieldInOrderBeforeSending() throws Exception {
        login(MEMBER2);
        AuthenticationActivity form = openAuthentication();
        int post = R.id.tv_post;
        // Each warning is cleared by filling just its own field, proving the order: name, phone,
        // sex, address, province, agency, both ID card sides, experience choice, experience text,
        // hospital, then the report photo.
        warns(form, post, "姓名格式错误");
        type(form, R.id.et_name, "李华");
        warns(form, post, "手机号码格式错误");
        type(form, R.id.et_phone, MEMBER2);
        warns(form, post, "请选择性别");
        click(form.findViewById(R.id.cb_girl));
        warns(form, post, "请输入家庭住址");
        type(form, R.id.et_text, "深圳市南山区");
        warns(form, post, "请选择区域-省份");
        click(form.findViewById(R.id.ll_province));
        // Picking a province then a city leads straight to the agency menu; cancelling it leaves
        // the agency unset so its own warning can be tested.
        pick("广东省");
        pick("深圳市");
        waitFor(() -> menuShows("深圳南山陪诊站"));
        dialogView("取消").performClick();
        idle();
        warns(form, post, "请选择区域-服务机构");
        click(form.findViewById(R.id.ll_organization));
        pick("深圳南山陪诊站");
        warns(form, post, "请上传身份证正面照片");
        // `card` supplies the OCR result for the front side before the tap; the result arrives
        // later, so the wait keeps tapping submit until the back-side warning replaces the
        // front-side one.
        card("IDCardOCR_FRONT", "Name: 李华\nSex: 女\nAddress: 深圳市南山区\nIdNum: 440305199505050022\n");
        click(form.findViewById(R.id.ll_front));
        waitFor(() -> {
            click(form.findViewById(post));
            return dialogTexts().endsWith("请上传身份证反面照片\n");
        });
        card("IDCardOCR_BACK", "Authority: 深圳市公安局\n");
        click(form.findViewById(R.id.ll_verso));
        waitFor(() -> {
            click(form.findViewById(post));
            return dialogTexts().endsWith("请选择是否有工作经验\n");
        });
        click(form.findViewById(R.id.cb_experience_ok));
        warns(form, post, "请输入工作经验");
        type(form, R.id.et_experience, "两年");
        warns(form, post, "请输入熟悉医院");
        type(form, R.id.et_hospital, "深圳市人民医院");
        warns(form, post, "请上传体检报告照片");
        // Every warning so far was raised before anything was sent, so the server still holds
        // state 0.
        assertEquals(0, state());

        addPhoto(form);
        click(form.findViewById(post));
        waitFor(() -> dialogShows("认证信息提交成功，请耐心等待审核"));
        assertEquals(2, state());
    }

    @Test
    public void checkBoxesPairAndNoExperienceFillsTheText() throws Exception {
        login(MEMBER2);
        AuthenticationActivity form = openAuthentication();
        SmoothCheckBox man = form.findViewById(R.id.cb_man);
        SmoothCheckBox girl = form.findViewById(R.id.cb_girl);
        // Ticking girl after man leaves only girl ticked: the two boxes exclude each other.
        click(man);
        click(girl);
        assertTrue(girl.isChecked());
        assertFalse(man.isChecked());
        click(form.findViewById(R.id.cb_experience_no));
        // "No experience" writes "无经验" into the experience field, and ticking "has experience"
        // then unticks it.
        assertEquals("无经验", text(form, R.id.et_experience));
        click(form.findViewById(R.id.cb_experience_ok));
        assertFalse(((SmoothCheckBox) form.findViewById(R.id.cb_experience_no)).isChecked());
    }

    @Test
    public void pickersCascadeFromProvinceToCityToAgency() throws Exception {
        login(MEMBER2);
        AuthenticationActivity form = openAuthentication();
        click(form.findViewById(R.id.ll_province));
        // Province, city and agency are picked in one cascade of menus, each opening after the
        // previous pick.
        pick("北京市");
        pick("北京市");
        pick("北京海淀陪诊站");
        assertEquals("北京海淀陪诊站", text(form, R.id.tv_organization));

        // a new province clears the city and the agency, and offers only its own cities and agencies
        click(form.findViewById(R.id.ll_province));
        pick("广东省");
        // A new province resets the city and agency labels to their placeholders and limits the
        // city menu to that province.
        assertEquals("选择市", text(form, R.id.tv_city));
        assertEquals("选择机构", text(form, R.id.tv_organization));
        assertTrue(menuShows("深圳市") && !menuShows("北京市"));
        pick("广州市");
        waitFor(() -> menuShows("广州天河陪诊站"));
        assertTrue(!menuShows("北京海淀陪诊站") && !menuShows("深圳南山陪诊站"));
        assertEquals("广州市", text(form, R.id.tv_city));
    }

    @Test
    public void photoGridKeepsItsAddCellLastAndRemovesATappedPhoto() throws Exception {
        login(MEMBER2);
        AuthenticationActivity form = openAuthentication();
        GridView grid = form.findViewById(R.id.grid_view);
        // An empty grid has one cell, the add cell; two photos make three, with the add cell still
        // last at index 2.
        assertEquals(1, grid.getAdapter().getCount());
        addPhoto(form);
        addPhoto(form);
        assertEquals(3, grid.getAdapter().getCount());
        TextView addCell = grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_add);
        assertEquals(View.VISIBLE, addCell.getVisibility());

        // Tapping a photo cell removes that photo, so the count drops from 3 to 2.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void supplementChecksChoiceExperienceAndHospital() throws Exception {
        login(PHONE);
        AddSupplementInfo add = start(AddSupplementInfo.class);
        click(add.findViewById(R.id.tv_submit));
        assertTrue(dialogShows("请选择是否有工作经验"));
        click(add.findViewById(R.id.cb_experience_ok));
        click(add.findViewById(R.id.tv_submit));
        assertTrue(dialogShows("请输入工作经验"));
        type(add, R.id.et_experience, "三年");
        // A hospital name of spaces only is treated as empty.
        type(add, R.id.et_hospital, "   ");
        click(add.findViewById(R.id.tv_submit));
        assertTrue(dialogShows("请输入熟悉医院"));
    }

    @Test
    public void phoneChangeNeedsAValidNumberAndTheRightCode() throws Exception {
        login(PHONE);
        SetPhoneActivity set = start(SetPhoneActivity.class);
        click(set.findViewById(R.id.tv_submit));
        // Submitting before any code was requested is refused first, and a seven-digit number is
        // refused before any code is sent.
        assertTrue(dialogShows("请先获取验证码"));
        type(set, R.id.et_phone, "1390000");
        click(set.findViewById(R.id.tv_send_message));
        assertTrue(dialogShows("手机号码格式错误"));

        // another member's number
        type(set, R.id.et_phone, MEMBER2);
        click(set.findViewById(R.id.tv_send_message));
        waitFor(() -> dialogShows("验证码发送成功"));
        type(set, R.id.et_message, "000000".equals(server.lastCode(MEMBER2)) ? "111111" : "000000");
        click(set.findViewById(R.id.tv_submit));
        waitFor(() -> dialogShows("验证码错误"));
        // After a wrong code the send button is still disabled.
        assertFalse(set.findViewById(R.id.tv_send_message).isEnabled());
        type(set, R.id.et_message, server.lastCode(MEMBER2));
        click(set.findViewById(R.id.tv_submit));
        // The right code for a number another member already uses is refused, and the server keeps
        // the old PHONE.
        waitFor(() -> dialogShows("该手机号已被注册"));
        assertEquals(PHONE, post("accompany!autoLogin", "signature", Constants.signature)
                .getJSONObject("body").getJSONObject("accompanyMemberKey").getString("phone"));
    }

    @Test
    public void myTabLogsOutWhenTheServerRefusesTheSignature() throws Exception {
        login(PHONE);
        View my = openMyTab().getView();
        waitFor(() -> ((TextView) my.findViewById(R.id.tv_login)).getText().toString().equals("王小明"));
        // An unknown signature makes the server refuse the refresh; the tab must then show the
        // logged-out label and clear the signature.
        Constants.signature = "expired";
        ((SmartRefreshLayout) my.findViewById(R.id.refreshLayout)).autoRefresh();
        waitClock(() -> ((TextView) my.findViewById(R.id.tv_login)).getText().toString().equals("点击登录"));
        assertEquals("", Constants.signature);
    }
}
