/*
 * Checks the home tab of MainActivity: the list of offered orders and accepting one, the list of
 * orders about to start with their countdowns, what the startup does with the stored signature,
 * and the text formats of TimeUtils. The home list is whatever fragment sits in the rl_order
 * container, which the right-hand button and reloads can replace, so the helpers look it up on
 * every call instead of keeping a reference.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelix.order.R;
import com.telrelix.order.activity.LoginActivity;
import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.fragment.home_order.AwaitOrderFragment;
import com.telrelix.order.fragment.home_order.AwaitStartFragment;
import com.telrelix.order.utils.SPUtils;
import com.telrelix.order.utils.TimeUtils;

import java.util.Calendar;

import org.junit.Test;

/** The home tab. */
public class HomeOrdersTest extends OrderTestBase {

    /**
     * The recycler of the fragment now in rl_order; needs that fragment to have its view.
     */
    private RecyclerView homeList(MainActivity main) {
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.rl_order);
        return list.getView().findViewById(R.id.recycleview);
    }

    /**
     * Row count of the home list, or -1 while the container is empty or its view is not made yet,
     * so waitFor can poll it from the very start.
     */
    private int rows(MainActivity main) {
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.rl_order);
        return list == null || list.getView() == null ? -1 : homeList(main).getAdapter().getItemCount();
    }

    @Test
    public void assignedOrdersAreListedAndOneIsAccepted() throws Exception {
        loginMember();
        int id = dispatchOrder(0);
        MainActivity main = start(MainActivity.class);
        // Three rows are expected once this order is dispatched.
        waitFor(() -> rows(main) == 3);
        View first = row(homeList(main), 0);
        assertEquals("张建国", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // The accept question is opened first, and the reload adding a fourth row happens while it
        // is open.
        click(first.findViewById(R.id.tv_order));
        // another order is dispatched, and the list reloaded, while the question is open
        dispatchOrder(0);
        waitFor(() -> rows(main) == 4);
        // Confirming after the reload must still accept the order of the tapped row, which the id
        // check below proves.
        tapDialog("确定");
        waitDialog("接单成功");
        passTime(2000);

        // Two seconds after the success dialog the detail of the accepted order is opened with its
        // id as the "id" extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("id", -1));
        assertEquals(1, serverOrder(id).getJSONObject("orderInfoKey").getInt("receiveState"));
        // The accepted order leaves the list, bringing it back to three rows.
        waitFor(() -> rows(main) == 3);
    }

    @Test
    public void ordersAboutToStartCountDown() throws Exception {
        loginMember();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_right_button));
        // The right-hand button swaps rl_order to AwaitStartFragment, which is expected to list
        // two orders.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.rl_order) instanceof AwaitStartFragment && rows(main) == 2);
        // order 4 may start now, order 3 starts in two hours
        passTime(1000);
        RecyclerView list = homeList(main);
        // An order that may start already shows 待开始 instead of a countdown.
        assertEquals("待开始", ((TextView) row(list, 0).findViewById(R.id.cv_time)).getText().toString());
        String countdown = ((TextView) row(list, 1).findViewById(R.id.cv_time)).getText().toString();
        // The countdown is hh:mm:ss with hour 01 or 02, leaving room around the two hours still to
        // go.
        assertTrue(countdown, countdown.matches("0[12]:[0-5]\\d:[0-5]\\d"));

        click(row(list, 0));
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("id", -1));

        // order 3 may start now too: after a reload its row stops counting down
        admin("moveStartTime", "buyOrderId", "3", "startIn", "0");
        // The refresh goes through the refreshLayout of the fragment currently in rl_order.
        pullToRefresh((SmartRefreshLayout) main.getSupportFragmentManager().findFragmentById(R.id.rl_order)
                .getView().findViewById(R.id.refreshLayout));
        waitFor(() -> "待开始".equals(((TextView) row(list, 1).findViewById(R.id.cv_time)).getText().toString()));
        // Two more seconds prove the row's old countdown no longer writes over 待开始.
        passTime(2000);
        assertEquals("待开始", ((TextView) row(list, 1).findViewById(R.id.cv_time)).getText().toString());
    }

    @Test
    public void aStoredSignatureLogsInAtStart() throws Exception {
        loginMember();
        MainActivity main = start(MainActivity.class);
        // The stored signature logs the member in at start: the header shows the member's name and
        // the home list fragment is added.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_name)).getText().toString().startsWith("王小明"));
        assertTrue(AwaitOrderFragment.instance.isAdded());
    }

    @Test
    public void withoutASignatureHomeAsksToLogIn() {
        MainActivity main = start(MainActivity.class);
        idle();
        // Without a stored signature the start opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRejectedSignatureIsDroppedAndAsksToLogInAgain() {
        SPUtils.getInstance().put("signature", "not-a-signature");
        MainActivity main = start(MainActivity.class);
        // A signature the server rejects is cleared from storage before LoginActivity opens.
        waitFor(() -> SPUtils.getInstance().getString("signature").isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownTexts() {
        // 89999 ms is 89.999 s and shows as 01:30, so part seconds round up; under an hour only
        // mm:ss is shown.
        assertEquals("01:30", TimeUtils.formatTimeS(89999));
        // 3723000 ms is 1 h 2 min 3 s, so from one hour on formatTimeS adds the hours field.
        assertEquals("01:02:03", TimeUtils.formatTimeS(3723000));
        // formatTime always shows hours, even for 5 s.
        assertEquals("00:00:05", TimeUtils.formatTime(5000));
        // 90061000 ms is one day plus 1 h 1 min 1 s; whole days come first with 天.
        assertEquals("1天 01:01:01", TimeUtils.formatTime(90061000));
        Calendar noon = Calendar.getInstance();
        noon.set(2024, Calendar.JUNE, 1, 12, 0);
        long now = noon.getTimeInMillis();
        // The day words are relative to the second argument: one hour after noon is today, one day
        // after is tomorrow.
        assertTrue(TimeUtils.getYearMonthDayHourMinuteSecond(now + 3600000, now).startsWith("今天 "));
        assertTrue(TimeUtils.getYearMonthDayHourMinuteSecond(now + 86400000, now).startsWith("明天 "));
        // Three days ahead there is no day word and the text is a full date of 16 characters.
        assertEquals(16, TimeUtils.getYearMonthDayHourMinuteSecond(now + 3 * 86400000L, now).length());
    }
}
