/*
 * Table-driven check that OrderDetailsActivity chooses the right fragment for each service type
 * and state, and that the chosen fragment shows the order: its price for most types, the patient
 * line for the escort-like ones. Each row builds the order on the server, opens it and waits for
 * the expected fragment. The last test keeps two detail screens of one order alive at once and
 * checks that the first still works with its own views after reloading.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telrelix.order.R;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.fragment.order.OrederCancelFragment;
import com.telrelix.order.fragment.order.ServicEndFragment;
import com.telrelix.order.fragment.order.ServicFinishFragment;
import com.telrelix.order.fragment.order.ServicIngInfoFragment;
import com.telrelix.order.fragment.order.SubmitRegistrationInfoFragment;
import com.telrelix.order.fragment.order.WaitOrederFragment;
import com.telrelix.order.fragment.order.WaitPlayFragment;
import com.telrelix.order.fragment.order.WaitServiceFragment;
import com.telrelix.order.fragment.order.WaitStartFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseCancelOrederFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseServicFinishFragment;
import com.telrelix.order.fragment.order.caseOrder.CaseSubmitInfoFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugCancelOrederFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugServicFinishFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugSubmitInfoFragment;
import com.telrelix.order.fragment.order.drugOrder.DrugWaitOrederFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyCancelOrederFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyFragmentServiceFinish;
import com.telrelix.order.fragment.order.familyOrder.FamilyOrederIngFragment;
import com.telrelix.order.fragment.order.familyOrder.FamilyWaitOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryCancelOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryServiceIngFragment;
import com.telrelix.order.fragment.order.inquiryOrder.InquiryWaitOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceCancelOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceServiceIngOrederFragment;
import com.telrelix.order.fragment.order.insuranceOrder.InsuranceWaitOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceEndOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceFinishOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceServiceIngOrederFragment;
import com.telrelix.order.fragment.order.replaceOrder.ReplaceWaitOrederFragment;
import com.telrelix.order.fragment.order.sendOrder.SendCancelOrederFragment;
import com.telrelix.order.fragment.order.sendOrder.SendServicFinishFragment;
import com.telrelix.order.fragment.order.sendOrder.SendSubmitInfoFragment;
import com.telrelix.order.fragment.order.sendOrder.SendWaitOrederFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The detail screen picks its view by service type and state; every one shows the order. */
public class OrderScreenChoiceTest extends OrderTestBase {

    /** A dispatched order (null state) or one of member 1's, its screen, and what it must show. */
    private void check(int type, String state, Class<? extends Fragment> screen, String... more) throws Exception {
        int id;
        // A null state means an order dispatched to the member, shown as an offer.
        if (state == null) {
            id = dispatchOrder(type);
        } else {
            // form holds key/value pairs: state first, then the extra pairs copied after it.
            String[] form = new String[more.length + 2];
            form[0] = "state";
            // State "4" is not stored directly: the order is made in state 1 and cancelled on the
            // server, e.g. check(0, "4", …, "payState", "2") builds {"state", "1", "payState",
            // "2"} and then calls cancelOrder.
            form[1] = state.equals("4") ? "1" : state;
            System.arraycopy(more, 0, form, 2, more.length);
            id = addOrder(type, form);
            if (state.equals("4")) {
                admin("cancelOrder", "buyOrderId", "" + id);
            }
        }
        OrderDetailsActivity detail = openOrder(id);
        Fragment shown = waitShown(detail, screen);
        String price = "¥" + serverOrder(id).getJSONObject("orderInfoKey").getString("priceCent");
        // && binds tighter than ||, so types 0 to 2 and 13 to 15 count as generic; type 14 is
        // generic and checks the patient line, type 16 is not and checks the price.
        boolean generic = type <= 2 || type >= 13 && type <= 15;
        if (!generic) {
            // The message type/state names the table row that failed.
            assertEquals(type + "/" + state, price, text(shown, R.id.tv_price));
        } else {
            assertEquals(type + "/" + state, "张建国  男  68", text(shown, R.id.tv_patient_name));
        }
    }

    @Test
    public void escortOrders() throws Exception {
        loginMember();
        // A dispatched type 0 order opens on the accept screen.
        check(0, null, WaitOrederFragment.class);
        check(14, "0", WaitPlayFragment.class);
        // Paid but not registered gives the registration form.
        check(1, "0", SubmitRegistrationInfoFragment.class, "payState", "2");
        // Paid with a start of now gives the start screen.
        check(2, "0", WaitStartFragment.class, "payState", "2", "startIn", "0");
        // Type 13 reaches the waiting screen once paid, with no registrationState given, while
        // type 0 below also needs registrationState 1.
        check(13, "0", WaitServiceFragment.class, "payState", "2");
        check(0, "0", WaitServiceFragment.class, "payState", "2", "registrationState", "1");
        check(15, "1", ServicIngInfoFragment.class, "payState", "2");
        check(0, "2", ServicEndFragment.class, "payState", "2");
        check(1, "3", ServicFinishFragment.class, "payState", "2");
        check(0, "4", OrederCancelFragment.class, "payState", "2");
    }

    @Test
    public void otherOrders() throws Exception {
        loginMember();
        check(3, null, SendWaitOrederFragment.class);
        check(3, "1", SendSubmitInfoFragment.class);
        check(3, "3", SendServicFinishFragment.class);
        check(3, "4", SendCancelOrederFragment.class);
        check(4, null, ReplaceWaitOrederFragment.class);
        check(4, "1", ReplaceServiceIngOrederFragment.class);
        check(4, "2", ReplaceServiceEndOrederFragment.class);
        check(4, "3", ReplaceServiceFinishOrederFragment.class);
        // Type 10 shows the same submit screen offered and in state 1.
        check(10, null, CaseSubmitInfoFragment.class);
        check(10, "1", CaseSubmitInfoFragment.class);
        check(10, "3", CaseServicFinishFragment.class);
        check(10, "4", CaseCancelOrederFragment.class);
        check(11, null, FamilyWaitOrederFragment.class);
        check(11, "1", FamilyOrederIngFragment.class);
        // Type 11 shows the same finished screen for states 2 and 3.
        check(11, "2", FamilyFragmentServiceFinish.class);
        check(11, "3", FamilyFragmentServiceFinish.class);
        check(11, "4", FamilyCancelOrederFragment.class);
        check(12, null, InquiryWaitOrederFragment.class);
        check(12, "1", InquiryServiceIngFragment.class);
        check(12, "2", InquiryServiceFinishOrederFragment.class);
        check(12, "4", InquiryCancelOrederFragment.class);
        check(16, null, DrugWaitOrederFragment.class);
        // Drug orders in state 0 open on the submit screen.
        check(16, "0", DrugSubmitInfoFragment.class);
        check(16, "3", DrugServicFinishFragment.class);
        check(16, "4", DrugCancelOrederFragment.class);
        check(17, null, InsuranceWaitOrederFragment.class);
        check(17, "0", InsuranceServiceIngOrederFragment.class);
        check(17, "3", InsuranceServiceFinishOrederFragment.class);
        check(17, "4", InsuranceCancelOrederFragment.class);
    }

    @Test
    public void aSecondScreenOfTheOrderLeavesTheFirstItsOwnView() throws Exception {
        loginMember();
        OrderDetailsActivity first = openOrder(4);
        Fragment loaded = waitShown(first, WaitStartFragment.class);
        // A second detail screen of the same order, fully set up, becomes the newest one.
        ActivityController<OrderDetailsActivity> second = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", 4)).setup();
        waitShown(second.get(), WaitStartFragment.class);
        // the first screen loads its order again while the second is the newest screen
        first.InitData();
        waitFor(() -> shown(first) != loaded && shown(first).getView() != null);
        Fragment start = waitShown(first, WaitStartFragment.class);
        // The second screen is destroyed before the first comes back to the front.
        second.pause().stop().destroy();
        comeBackTo(first);
        // The button on the first screen's reloaded fragment still works and moves it to the
        // registration form.
        click(view(start, R.id.tv_set));
        waitShown(first, SubmitRegistrationInfoFragment.class);
    }
}
