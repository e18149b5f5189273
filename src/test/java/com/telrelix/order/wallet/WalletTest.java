/*
 * Exercises the member's wallet: the income summary by month, transaction and withdrawal records,
 * binding and unbinding bank cards, withdrawing, and setting, changing and recovering the pay
 * password. All tests but one start from income(), which logs member 1 in, keeps the signature for
 * direct server calls and sets Constants.Phone before IncomeActivity opens. What a screen needs
 * beforehand, such as a pay password, a card or earlier withdrawals, is set up with direct posts,
 * and outcomes are checked both on the screens and by asking the server again. The first group
 * walks the normal jobs; the second checks the validation and failure paths they rest on.
 */
package com.telrelix.order.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelix.order.AppTestBase;
import com.telrelix.order.R;
import com.telrelix.order.activity.AccountManagementActivity;
import com.telrelix.order.activity.AddBankActivity;
import com.telrelix.order.activity.DepositActivity;
import com.telrelix.order.activity.GetPasswordActivity;
import com.telrelix.order.activity.IncomeActivity;
import com.telrelix.order.activity.PasswordManagementActivity;
import com.telrelix.order.activity.SetPasswordActivity;
import com.telrelix.order.activity.TransactionActivity;
import com.telrelix.order.activity.TransactionDetailActivity;
import com.telrelix.order.activity.UnbundleActivity;
import com.telrelix.order.activity.WithDrawDetailActivity;
import com.telrelix.order.event.Constants;
import com.telrelix.order.fragment.password.ValidatePasswordeFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class WalletTest extends AppTestBase {
    /**
     * The card number every helper binds, 19 digits long, also put into the BankInfo that bankInfo
     * builds.
     */
    private static final String CARD = "6222021234567890123";
    /**
     * Filled by income() and sent with every direct post below.
     */
    private String signature;

    // ------------------------------------------------------------------ helpers

    private IncomeActivity income() throws Exception {
        signature = login(PHONE);
        // Set before the activity starts; GetPasswordActivity later shows this same number in
        // tv_phone.
        Constants.Phone = PHONE;
        return start(IncomeActivity.class);
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Taps the control with that id on from and returns the activity of the given type
        // launched from it.
        click(from.findViewById(id));
        return startNext(from, type);
    }

    private void setPassword(String secret) throws Exception {
        // Sets the pay password straight on the server, which needs the signature, so it must
        // follow income().
        post("accompany!setupPaySecret", "signature", signature, "secret", secret);
    }

    private int addCard() throws Exception {
        post("accompanyBankCard!addBankCard", "signature", signature, "bankCardNo", CARD, "cardHolder", "王小明",
                "phone", PHONE, "bankCardTempleteId", "1", "bankCardTypeId", "1");
        // The id comes from the first entry of the card page, so it is the new card only while the
        // member has no other card bound.
        return post("accompanyBankCard!bankCardPage", "signature", signature)
                .getJSONObject("body").getJSONArray("bankCardKey").getJSONObject(0).getInt("id");
    }

    private void withdraw(int card, String money) throws Exception {
        // Always sends 123456 as the password, so setPassword("123456") has to come first.
        post("accompanyMemberWithdraw!applyWithDraw", "signature", signature, "bankCardId", String.valueOf(card),
                "money", money, "secret", "123456");
    }

    private String balance() throws Exception {
        // The balance as the server's string, for example 9.00 after a withdrawal of 50 from
        // 59.00.
        return post("accompanyMemberWallet!getAccompanyWalletBySignature", "signature", signature)
                .getJSONObject("body").getString("accountBalanceMoneyCent");
    }

    private boolean secretIs(String secret) throws Exception {
        // True only for code 1000, the answer the server gives on success.
        return post("accompany!verifyPaySecret", "signature", signature, "secret", secret).getInt("code") == 1000;
    }

    private DepositActivity depositScreen() throws Exception {
        IncomeActivity income = income();
        setPassword("123456");
        addCard();
        AccountManagementActivity cards = open(income, R.id.tv_withdraw, AccountManagementActivity.class);
        RecyclerView list = cards.findViewById(R.id.rl_view);
        // With one card bound the list has 2 rows, and row 0 is that card; tapping it opens
        // DepositActivity, which is ready once the balance line reads 59.00.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        DepositActivity deposit = startNext(cards, DepositActivity.class);
        waitFor(() -> text(deposit, R.id.tv_balance).equals("可提现余额：59.00"));
        return deposit;
    }

    private void deposit(DepositActivity deposit, String money, String secret) {
        // An empty string leaves that field blank, which the rule tests use for missing input.
        type(deposit, R.id.et_money, money);
        type(deposit, R.id.et_passworde, secret);
        click(deposit.findViewById(R.id.tv_deposit));
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void incomeOverviewByMonth() throws Exception {
        IncomeActivity income = income();
        // Both totals start at 59.00, the member's order income in the current month.
        waitFor(() -> text(income, R.id.tv_money).equals("59.00") && text(income, R.id.tv_all_money).equals("59.00"));

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // The months are picked by their yyyy-MM text, the same format the spinner shows.
        String last = new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime());
        click(income.findViewById(R.id.ll_time));
        pick(last);
        // For last month tv_all_money drops to 0.00 while tv_money stays 59.00, so only
        // tv_all_money follows the chosen month; picking this month again restores 59.00.
        waitFor(() -> text(income, R.id.tv_all_money).equals("0.00"));
        assertEquals(last, text(income, R.id.spinner));
        assertEquals("59.00", text(income, R.id.tv_money));

        click(income.findViewById(R.id.ll_time));
        pick(new SimpleDateFormat("yyyy-MM").format(new Date()));
        waitFor(() -> text(income, R.id.tv_all_money).equals("59.00"));
    }

    @Test
    public void recordsOpenTheirDetails() throws Exception {
        IncomeActivity income = income();
        setPassword("123456");
        // The order income plus one withdrawal of 20 give the first page two rows: row 1 is the
        // income (+59.00) and row 0 the pending withdrawal.
        withdraw(addCard(), "20");
        TransactionActivity records = open(income, R.id.rl_record, TransactionActivity.class);
        ViewPager pages = records.findViewById(R.id.vp_content);

        RecyclerView log = pages.getChildAt(0).findViewById(R.id.recycleview);
        waitFor(() -> log.getAdapter().getItemCount() == 2);
        click(row(log, 1));
        TransactionDetailActivity order = startNext(records, TransactionDetailActivity.class);
        waitFor(() -> text(order, R.id.tv_name).equals("订单收入"));
        assertEquals("+59.00", text(order, R.id.tv_money));
        click(row(log, 0));
        WithDrawDetailActivity pending = startNext(records, WithDrawDetailActivity.class);
        waitFor(() -> text(pending, R.id.tv_state).equals("审核中"));
        assertEquals("20.00", text(pending, R.id.tv_money));

        // The second page lists only withdrawals, so the same withdrawal is its one row, with an
        // order number beginning TX.
        RecyclerView withdrawals = pages.getChildAt(1).findViewById(R.id.recycleview);
        waitFor(() -> withdrawals.getAdapter().getItemCount() == 1);
        click(row(withdrawals, 0));
        WithDrawDetailActivity detail = startNext(records, WithDrawDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_withdrawOrderNo).startsWith("TX"));
    }

    @Test
    public void bankCardsAreAddedListedAndUnbound() throws Exception {
        IncomeActivity income = income();
        AccountManagementActivity cards = open(income, R.id.rl_management, AccountManagementActivity.class);
        RecyclerView list = cards.findViewById(R.id.rl_view);
        // With no card bound, row 0 of the list opens AddBankActivity.
        click(row(list, 0));
        AddBankActivity add = startNext(cards, AddBankActivity.class);
        type(add, R.id.et_code, CARD);
        // The field regroups the digits in fours as they are typed: the 19 digits become four
        // groups of 4 and one of 3.
        assertEquals("6222 0212 3456 7890 123", text(add, R.id.et_code));
        // The wait comes before the tv_type check, since tv_add is enabled only once the card type
        // has been found.
        waitFor(() -> add.findViewById(R.id.tv_add).isEnabled());
        assertEquals("中国工商银行 借记卡", text(add, R.id.tv_type));
        type(add, R.id.et_name, "王小明");
        type(add, R.id.et_phone, PHONE);
        click(add.findViewById(R.id.tv_add));
        waitFor(() -> dialogShows("银行卡添加成功"));
        assertTrue(add.isFinishing());

        cards = open(income, R.id.rl_management, AccountManagementActivity.class);
        RecyclerView listed = cards.findViewById(R.id.rl_view);
        waitFor(() -> listed.getAdapter().getItemCount() == 2);
        // tv_manage toggles to 完成 and shows the unbind control on each row.
        click(cards.findViewById(R.id.tv_manage));
        assertEquals("完成", text(cards, R.id.tv_manage));
        click(row(listed, 0).findViewById(R.id.tv_unbundle));
        UnbundleActivity unbind = startNext(cards, UnbundleActivity.class);
        click(unbind.findViewById(R.id.tv_unbundle));
        waitFor(() -> dialogShows("解绑成功"));
        // passTime(1600) lets the screen close after its success dialog; the server's card page
        // then has to be empty.
        passTime(1600);
        assertTrue(unbind.isFinishing());
        assertEquals(0, post("accompanyBankCard!bankCardPage", "signature", signature)
                .getJSONObject("body").getJSONArray("bankCardKey").length());
    }

    @Test
    public void withdrawsToACardWithThePayPassword() throws Exception {
        DepositActivity deposit = depositScreen();
        deposit(deposit, "50", "123456");
        waitFor(() -> dialogShows("提现申请已提交"));
        passTime(1600);
        assertTrue(deposit.isFinishing());
        // 59.00 less the 50 withdrawn leaves 9.00 on the server.
        assertEquals("9.00", balance());
    }

    @Test
    public void setsThePayPasswordThenChangesIt() throws Exception {
        IncomeActivity income = income();
        PasswordManagementActivity manage = open(income, R.id.rl_password, PasswordManagementActivity.class);
        SetPasswordActivity set = open(manage, R.id.rl_set, SetPasswordActivity.class);
        waitFor(() -> set.findViewById(R.id.et_passworde) != null);
        // With no password yet, the new one is typed twice, the second entry repeating the first.
        type(set, R.id.et_passworde, "123456");
        type(set, R.id.et_passworde, "123456");
        click(set.findViewById(R.id.tv_complete));
        waitFor(() -> dialogShows("支付密码设置完成"));
        passTime(1600);
        assertTrue(set.isFinishing());
        assertTrue(secretIs("123456"));

        SetPasswordActivity change = open(manage, R.id.rl_set, SetPasswordActivity.class);
        waitFor(() -> change.findViewById(R.id.et_passworde) != null);
        // With a password in place, the same screen first checks the current one against the
        // server, and only then asks for the new one twice.
        type(change, R.id.et_passworde, "123456");
        waitFor(() -> dialogShows("支付密码验证成功"));
        type(change, R.id.et_passworde, "654321");
        // A repeat that differs by one digit keeps tv_complete disabled; typing 654321 again
        // enables it.
        type(change, R.id.et_passworde, "654320");
        assertFalse(change.findViewById(R.id.tv_complete).isEnabled());
        type(change, R.id.et_passworde, "654321");
        click(change.findViewById(R.id.tv_complete));
        waitFor(() -> dialogView("支付密码设置完成") != null);
        assertTrue(secretIs("654321"));
    }

    /** 找回支付密码 up to the new password typed twice. */
    private GetPasswordActivity newPasswordBySms(String secret) throws Exception {
        IncomeActivity income = income();
        setPassword("123456");
        PasswordManagementActivity manage = open(income, R.id.rl_password, PasswordManagementActivity.class);
        GetPasswordActivity get = open(manage, R.id.rl_get, GetPasswordActivity.class);
        assertEquals(PHONE, text(get, R.id.tv_phone));
        click(get.findViewById(R.id.tv_send_message));
        waitFor(() -> get.findViewById(R.id.tv_next).isEnabled());
        // The code typed is the one the server last sent to PHONE; tv_next is awaited first so the
        // send request has answered.
        type(get, R.id.et_code, server.lastCode(PHONE));
        click(get.findViewById(R.id.tv_next));
        waitFor(() -> dialogShows("手机验证成功"));
        type(get, R.id.et_passworde, secret);
        type(get, R.id.et_passworde, secret);
        return get;
    }

    @Test
    public void resetsAForgottenPayPasswordBySms() throws Exception {
        GetPasswordActivity get = newPasswordBySms("222222");
        click(get.findViewById(R.id.tv_complete));
        waitFor(() -> dialogShows("支付密码设置完成"));
        assertTrue(secretIs("222222"));
    }

    // ------------------------------------------------------------------ the rules they rest on

    @Test
    public void withdrawalChecksAmountAndPassword() throws Exception {
        // 59.01 is one cent over the 59.00 balance, the smallest amount that must be refused.
        DepositActivity deposit = depositScreen();
        deposit(deposit, "", "123456");
        // The empty and too-large amounts are refused before any request, so their dialogs are
        // checked at once; the wrong password needs the server's answer, hence the wait.
        assertTrue(dialogShows("请输入提现金额"));
        deposit(deposit, "59.01", "123456");
        assertTrue(dialogShows("提现金额不能大于可提现余额"));
        deposit(deposit, "10", "111111");
        waitFor(() -> dialogShows("支付密码错误，请重新输入"));
        // The refused password is cleared from the field, and the balance stays 59.00.
        assertEquals("", text(deposit, R.id.et_passworde));
        assertEquals("59.00", balance());
        assertFalse(deposit.isFinishing());
    }

    @Test
    public void withdrawalWithoutAPayPasswordLeadsToSettingOne() throws Exception {
        // No pay password is set, and DepositActivity is started directly with a BankInfo extra,
        // skipping the card list.
        income();
        int card = addCard();
        Intent intent = new Intent().putExtra("BankInfo", bankInfo(card));
        DepositActivity deposit = start(DepositActivity.class, intent);
        waitFor(() -> text(deposit, R.id.tv_balance).endsWith("59.00"));
        deposit(deposit, "10", "");
        waitFor(() -> dialogShows("您还未设置支付密码，请先设置"));
        click(dialogView("去设置"));
        startNext(deposit, SetPasswordActivity.class);
    }

    private com.telrelix.order.event.BankInfo bankInfo(int id) {
        // Only id and card number are filled; the other BankInfo fields keep their defaults.
        com.telrelix.order.event.BankInfo info = new com.telrelix.order.event.BankInfo();
        info.setId(id);
        info.setBankCardNo(CARD);
        return info;
    }

    @Test
    public void cardChecksBeforeBinding() throws Exception {
        income();
        AddBankActivity add = start(AddBankActivity.class);
        type(add, R.id.et_code, "9999991234567890123");
        // The sleep and idle give the type lookup time to answer, so the disabled tv_add is the
        // final state for the unknown prefix.
        Thread.sleep(500);
        idle();
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());

        // Recognition is fed by the test: the image path goes into the ocr.BankCardOCR property,
        // and the .txt file beside it holds the text read back.
        File card = File.createTempFile("card", ".png");
        Files.write(card.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(card.getPath() + ".txt").toPath(), "CardNo: 6217001234567890123\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("ocr.BankCardOCR", card.getPath());
        click(add.findViewById(R.id.tv_discern));
        waitFor(() -> text(add, R.id.tv_type).equals("中国建设银行 借记卡"));
        assertEquals("6217 0012 3456 7890 123", text(add, R.id.et_code));
        // The second reading has spaces and only 16 digits, yet is taken as a credit card and
        // enables tv_add.
        Files.write(new File(card.getPath() + ".txt").toPath(), "CardNo: 6225 8800 1122 3344\n".getBytes(StandardCharsets.UTF_8));
        click(add.findViewById(R.id.tv_discern));
        waitFor(() -> text(add, R.id.tv_type).equals("招商银行 信用卡"));
        assertTrue(add.findViewById(R.id.tv_add).isEnabled());
        type(add, R.id.et_code, "621700123456789012");
        // 18 digits turn tv_add off and empty tv_type at once; with the 19th digit back, tv_add
        // comes on again after the lookup.
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());
        assertEquals("", text(add, R.id.tv_type));
        type(add, R.id.et_code, "6217001234567890123");
        waitFor(() -> add.findViewById(R.id.tv_add).isEnabled());

        type(add, R.id.et_name, "wang");
        click(add.findViewById(R.id.tv_add));
        // Name and phone formats are checked on the screen before any request, so these dialogs
        // show at once; only the holder-name mismatch needs the server's answer.
        assertTrue(dialogShows("姓名格式错误"));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "12345");
        click(add.findViewById(R.id.tv_add));
        assertTrue(dialogShows("手机号码格式错误"));
        type(add, R.id.et_phone, PHONE);
        click(add.findViewById(R.id.tv_add));
        waitFor(() -> dialogShows("持卡人须与实名认证姓名一致"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void anUnverifiedMemberCannotBindACard() throws Exception {
        // This member has no real-name check, so the screen warns as it starts and closes on 确定;
        // income() is skipped, so Constants.signature is set here.
        Constants.signature = login("13800000002");
        AddBankActivity add = start(AddBankActivity.class);
        waitFor(() -> dialogShows("您还为实名认证"));
        click(dialogView("确定"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void passwordStepsStopOnAWrongEntry() throws Exception {
        income();
        setPassword("123456");
        SetPasswordActivity change = start(SetPasswordActivity.class);
        waitFor(() -> change.findViewById(R.id.et_passworde) != null);
        type(change, R.id.et_passworde, "000000");
        Thread.sleep(500);
        idle();
        // A wrong current password raises no success dialog, keeps ValidatePasswordeFragment in
        // place and leaves the server's password as it was.
        assertFalse(dialogShows("支付密码验证成功"));
        assertTrue(change.getSupportFragmentManager().findFragmentById(R.id.fl_pasword) instanceof ValidatePasswordeFragment);
        assertTrue(secretIs("123456"));

        GetPasswordActivity get = start(GetPasswordActivity.class);
        click(get.findViewById(R.id.tv_next));
        // An empty code is refused before any request.
        assertTrue(dialogShows("验证码为空"));
        click(get.findViewById(R.id.tv_send_message));
        waitFor(() -> get.findViewById(R.id.tv_next).isEnabled());
        // The typed code is made to differ from the real one: 111111 when the real one is 000000,
        // otherwise 000000.
        type(get, R.id.et_code, server.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        click(get.findViewById(R.id.tv_next));
        waitFor(() -> dialogShows("验证码错误"));
        assertTrue(get.findViewById(R.id.tv_next) != null);
    }

    @Test
    public void aNewPayPasswordThatDoesNotReachTheServerSaysSo() throws Exception {
        GetPasswordActivity get = newPasswordBySms("222222");
        // The server stops only after the SMS check and both entries, so just the final request
        // fails and the screen stays open.
        server.stop();
        click(get.findViewById(R.id.tv_complete));
        waitFor(() -> dialogShows("支付密码设置失败"));
        assertFalse(get.isFinishing());
    }

    @Test
    public void aCodeAskedForTwiceLeavesOneCountdown() throws Exception {
        income();
        GetPasswordActivity get = start(GetPasswordActivity.class);
        click(get.findViewById(R.id.tv_send_message));
        click(get.findViewById(R.id.tv_send_message));
        // The extra second after the first reply gives the second request time to answer, so both
        // have come back before the screen is rotated.
        long bothReplies = System.currentTimeMillis() + 1000;
        waitFor(() -> get.findViewById(R.id.tv_next).isEnabled() && System.currentTimeMillis() > bothReplies);
        rotate(get);
        // no countdown of the screen that is gone runs out on it
        passTime(61000);
    }

    @Test
    public void recordsLoadTenAPage() throws Exception {
        IncomeActivity income = income();
        setPassword("123456");
        int card = addCard();
        // Eleven withdrawals plus the order income make 12 records on the first page and 11 on the
        // withdrawals page.
        for (int i = 0; i < 11; i++) {
            withdraw(card, "1");
        }
        TransactionActivity records = open(income, R.id.rl_record, TransactionActivity.class);
        ViewPager pages = records.findViewById(R.id.vp_content);
        for (int page = 0; page < 2; page++) {
            View fragment = pages.getChildAt(page);
            RecyclerView list = fragment.findViewById(R.id.recycleview);
            SmartRefreshLayout refresh = fragment.findViewById(R.id.refreshLayout);
            int all = page == 0 ? 12 : 11;
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            loadMore(refresh);
            // Each list shows 10 rows first and one loadMore brings the rest; after 2000 ms,
            // autoLoadMore returning false shows no further load starts.
            waitFor(() -> list.getAdapter().getItemCount() == all);
            passTime(2000);
            assertFalse(refresh.autoLoadMore());
        }
    }
}
