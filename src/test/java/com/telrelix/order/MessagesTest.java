/*
 * Drives the IM receive listener from end to end. Admin calls to the backend make it push system
 * events or private messages, and the tests check the dialog, list, fragment and red dots that
 * follow. listenerBranches calls OrderApplication.mListener directly. The test class itself
 * subscribes to EventBus for each test and collects UpdateOrderStatus and MessageEvent objects in
 * arrival order, so assertions can read them by index.
 */
package com.telrelix.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.activity.MainActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.event.MessageEvent;
import com.telrelix.order.event.UpdateOrderStatus;
import com.telrelix.order.fragment.order.OrederCancelFragment;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes and private messages reach the app through the IM stand-in, from the backend stand-in.
 */
public class MessagesTest extends AppTestBase {
    private final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        // Runs after AppTestBase's setup, since JUnit runs superclass @Before methods first.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Needed because EventBus's default instance is static and outlives the test; a leftover
        // subscriber would keep collecting the next test's events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStatus(UpdateOrderStatus status) {
        events.add(status);
    }

    @Subscribe
    public void onMessage(MessageEvent message) {
        events.add(message);
    }

    /**
     * Logs in before starting, so MainActivity's first requests already carry the signature.
     */
    private MainActivity startLoggedIn() throws Exception {
        login(PHONE);
        return start(MainActivity.class);
    }

    @Test
    public void newOrderPushOpensTheOrder() throws Exception {
        MainActivity main = startLoggedIn();
        RecyclerView assigned = main.findViewById(R.id.recycleview);
        // Waiting for the two orders already assigned separates the first load from the reload
        // caused by the push.
        waitFor(() -> assigned.getAdapter().getItemCount() == 2);
        // addOrder returns the new order's id, and assigning it to PHONE is what sends the
        // new-order push.
        String id = post("admin!addOrder", "serviceType", "11").getJSONObject("body").getString("buyOrderId");
        post("admin!assignOrder", "buyOrderId", id, "phone", PHONE);

        waitFor(() -> dialogShows("有新订单，请及时处理！"));
        // The list reload is a separate effect of the same push, so it is awaited on its own after
        // the dialog.
        waitFor(() -> assigned.getAdapter().getItemCount() == 3);
        click(dialogView("去查看"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the id as an int extra, even though the backend returned it
        // as a string.
        assertEquals(Integer.parseInt(id), detail.getIntExtra("id", -1));
    }

    @Test
    public void anotherEventReloadsTheOpenOrder() throws Exception {
        startLoggedIn();
        OrderDetailsActivity detail = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 6));
        // mOrderInfoKey is filled by the detail reply, so the cancel is sent only after the first
        // load.
        waitFor(() -> detail.mOrderInfoKey != null);
        post("admin!cancelOrder", "buyOrderId", "6", "cause", "患者取消");

        // The cancel event makes the open screen reload order 6 and replace its content with the
        // cancelled-order fragment.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OrederCancelFragment);
    }

    @Test
    public void privateMessageMarksTheMessagesTabAndTheOrder() throws Exception {
        MainActivity main = startLoggedIn();
        OrderDetailsActivity detail = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 6));
        waitFor(() -> detail.mOrderInfoKey != null);
        // The order's mId is used as the IM user id that the message comes from.
        String patient = detail.mOrderInfoKey.optString("mId");
        post("admin!sendMessage", "phone", PHONE, "fromUserId", patient, "text", "请问几点到医院？");

        // The tab dot and the order screen's dot are each awaited separately, since they may
        // appear on different looper passes.
        waitFor(() -> main.findViewById(R.id.red_message).getVisibility() == View.VISIBLE);
        waitFor(() -> detail.findViewById(R.id.red_view).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_message));
        // Opening the messages tab hides the dot at once, without any wait.
        assertEquals(View.GONE, main.findViewById(R.id.red_message).getVisibility());
        // the conversation row shows the patient's name (with its unread count), and the message
        StringBuilder texts = new StringBuilder();
        // The conversation list fills asynchronously, so the visible texts are collected again on
        // each pass until the patient's name shows.
        waitFor(() -> {
            texts.setLength(0);
            texts(main.getWindow().getDecorView(), texts);
            return texts.toString().contains("张建国");
        });
        assertTrue(texts.toString().contains("请问几点到医院？"));
    }

    private Message message(Conversation.ConversationType type, String text) {
        // Every test message comes from user "p1", which the private-message assertion checks.
        return new Message(type, "p1", TextMessage.obtain(text));
    }

    @Test
    public void listenerBranches() throws Exception {
        MainActivity main = start(MainActivity.class);
        String assign = "{\"buyOrderId\":5,\"eventName\":\"order_assign_success\",\"serviceType\":12}";

        // With the last argument true, the listener returns true and posts nothing. Text that is
        // not JSON returns false, also posting nothing.
        assertTrue(OrderApplication.mListener.onReceived(message(Conversation.ConversationType.SYSTEM, assign), 0, false, true));
        assertFalse(OrderApplication.mListener.onReceived(message(Conversation.ConversationType.SYSTEM, "不是 JSON"), 0, false, false));
        assertTrue(events.isEmpty());

        // order_assign_success is posted as one UpdateOrderStatus carrying the event name,
        // serviceType and buyOrderId.
        OrderApplication.mListener.onReceived(message(Conversation.ConversationType.SYSTEM, assign), 0, false, false);
        UpdateOrderStatus pushed = (UpdateOrderStatus) events.remove(0);
        assertEquals(UpdateOrderStatus.order_assign_success, pushed.getOrder_state());
        assertEquals(12, pushed.getOrderType());
        assertEquals(5, pushed.buyOrderId);

        // order_cancel posts two updates, first for the list and then for the details.
        OrderApplication.mListener.onReceived(message(Conversation.ConversationType.SYSTEM, "{\"buyOrderId\":5,\"eventName\":\"order_cancel\"}"), 0, false, false);
        assertEquals(UpdateOrderStatus.Order_list_updates, ((UpdateOrderStatus) events.get(0)).getOrder_state());
        assertEquals(UpdateOrderStatus.Order_details_updates, ((UpdateOrderStatus) events.get(1)).getOrder_state());
        events.clear();

        // While the messages tab is open, a private message is still posted as a MessageEvent but
        // leaves the red dot hidden. After switching to the tv_my tab, the same message makes the
        // dot visible.
        click(main.findViewById(R.id.tv_message));
        OrderApplication.mListener.onReceived(message(Conversation.ConversationType.PRIVATE, "在吗"), 0, false, false);
        idle();
        assertEquals("p1", ((MessageEvent) events.get(0)).getSenderUserId());
        assertEquals(View.GONE, main.findViewById(R.id.red_message).getVisibility());
        click(main.findViewById(R.id.tv_my));
        OrderApplication.mListener.onReceived(message(Conversation.ConversationType.PRIVATE, "在吗"), 0, false, false);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_message).getVisibility());
    }
}
