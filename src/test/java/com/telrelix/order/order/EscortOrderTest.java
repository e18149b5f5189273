/*
 * Drives an escort order (service type 0) from the offer through acceptance, payment,
 * registration, start, task ticking, the case report and the finish, checking both the fragment
 * OrderDetailsActivity shows for each state and the server's record read back with serverOrder.
 * Changes a member cannot make (paying, moving the start time, cancelling, evaluating) go through
 * admin calls, and pullToRefresh then makes the open detail screen reload. Each test logs in
 * first, and the direct post calls send the signature from that login. The last test stops the
 * server, so the failing accept must remain its final step.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelix.order.R;
import com.telrelix.order.activity.AddCaseReportActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.fragment.addCase.AddCaseFragment;
import com.telrelix.order.fragment.addCase.ShowCaseFragment;
import com.telrelix.order.fragment.order.OrederCancelFragment;
import com.telrelix.order.fragment.order.ServicEndFragment;
import com.telrelix.order.fragment.order.ServicFinishFragment;
import com.telrelix.order.fragment.order.ServicIngInfoFragment;
import com.telrelix.order.fragment.order.ServiceIngFragment;
import com.telrelix.order.fragment.order.SubmitRegistrationInfoFragment;
import com.telrelix.order.fragment.order.WaitOrederFragment;
import com.telrelix.order.fragment.order.WaitPlayFragment;
import com.telrelix.order.fragment.order.WaitServiceFragment;
import com.telrelix.order.fragment.order.WaitStartFragment;

import org.json.JSONObject;
import org.junit.Test;

/** An escort order through its states, its case report, its note and dialing. */
public class EscortOrderTest extends OrderTestBase {

    /**
     * Waits until the rl_layout container of the report screen holds a fragment of the wanted
     * class, then returns it; the container switches between the show and edit fragments, so a
     * single lookup without waiting could return the previous one.
     */
    private Fragment caseScreen(AddCaseReportActivity report, Class<? extends Fragment> cls) {
        waitFor(() -> cls.isInstance(report.getSupportFragmentManager().findFragmentById(R.id.rl_layout)));
        return report.getSupportFragmentManager().findFragmentById(R.id.rl_layout);
    }

    /**
     * Fills the case form and submits it; only the description changes between calls, the physical
     * and dispose fields always get the same text, and the caller waits for the result dialog.
     */
    private void writeCase(Fragment add, String content) {
        ((EditText) view(add, R.id.et_text)).setText(content);
        ((EditText) view(add, R.id.et_physical)).setText("血压偏高");
        ((EditText) view(add, R.id.et_dispose)).setText("继续服药");
        click(view(add, R.id.tv_submit));
    }

    /**
     * The orderInfoKey part of the server's record, where state, receiveState and
     * registrationState are read.
     */
    private JSONObject info(int id) throws Exception {
        return serverOrder(id).getJSONObject("orderInfoKey");
    }

    @Test
    public void anEscortOrderIsAcceptedPaidRegisteredAndStarted() throws Exception {
        loginMember();
        // A dispatched order is offered to the member rather than already owned, so the detail
        // opens on the accept screen.
        int id = dispatchOrder(0);
        OrderDetailsActivity detail = openOrder(id);
        click(view(waitShown(detail, WaitOrederFragment.class), R.id.tv_order));
        Fragment waitPay = waitShown(detail, WaitPlayFragment.class);
        // One second of clock lets the payment countdown tick before it is read.
        passTime(1000);
        // The countdown must read mm:ss with minutes from 20 to 39; the regex allows only 2 or 3
        // as the first digit.
        assertTrue(text(waitPay, R.id.tv_pay_time).matches("[23]\\d:\\d\\d"));

        // Payment happens on the server only, so the app sees it just after the refresh below.
        admin("payOrder", "buyOrderId", "" + id);
        pullToRefresh(detail);
        Fragment form = waitShown(detail, SubmitRegistrationInfoFragment.class);
        click(view(form, R.id.rl_name));
        pick("北京大学第一医院");
        click(view(form, R.id.rl_account));
        pick("专家号");
        click(view(form, R.id.rl_rank));
        pick("主任医师");
        click(view(form, R.id.rl_section));
        // Confirming the rl_section dialog satisfies the first check the form makes on submit, as
        // registrationNeedsTimeTitleAndDoctor shows.
        tapDialog("确定");
        ((EditText) view(form, R.id.et_doctorName)).setText("李医生");
        click(view(form, R.id.tv_Submit));
        waitDialog("挂号信息提交成功");
        // The registration is checked on the server: the picked hospital and number type arrive as
        // ids, the doctor's name as typed.
        JSONObject registration = serverOrder(id).getJSONObject("orderRegistrationKey");
        assertEquals(2, registration.getInt("hospitalId"));
        assertEquals(2, registration.getInt("type"));
        assertEquals("李医生", registration.getString("doctorName"));

        waitShown(detail, WaitServiceFragment.class);
        // startIn 0 lets the start be accepted now; with a later start the server refuses it, as
        // in refusedActionsShowTheServerMessageAndReload.
        admin("moveStartTime", "buyOrderId", "" + id, "startIn", "0");
        pullToRefresh(detail);
        click(view(waitShown(detail, WaitStartFragment.class), R.id.tv_start_service));
        waitDialog("服务已开始");
        waitShown(detail, ServicIngInfoFragment.class);
        // State 1 is the running state that ServicIngInfoFragment shows.
        assertEquals(1, info(id).getInt("state"));
    }

    @Test
    public void tasksAreTickedAndFinishingAsksForTheCaseReport() throws Exception {
        loginMember();
        // Creates an order already running, paid and registered, skipping the flow of the first
        // test.
        int id = addOrder(0, "state", "1", "payState", "2", "registrationState", "1");
        OrderDetailsActivity detail = openOrder(id);
        click(view(waitShown(detail, ServicIngInfoFragment.class), R.id.tv_order_info));
        Fragment progress = waitShown(detail, ServiceIngFragment.class);
        RecyclerView tasks = (RecyclerView) view(progress, R.id.rv_task);
        // This order is expected to carry five tasks.
        waitFor(() -> tasks.getAdapter().getItemCount() == 5);
        click(row(tasks, 0).findViewById(R.id.tv_done));
        waitDialog("任务完成");
        // A ticked task loses its done button while the next task keeps it.
        waitFor(() -> row(tasks, 0).findViewById(R.id.tv_done).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(tasks, 1).findViewById(R.id.tv_done).getVisibility());

        // Finishing with no case report is refused with a prompt whose 去填写 button leads to the
        // report screen.
        click(view(progress, R.id.tv_finish));
        waitDialog("请填写用户的病情描述");
        tapDialog("去填写");
        AddCaseReportActivity report = startNext(detail, AddCaseReportActivity.class);
        // The report screen opens on the add form because no report exists yet.
        writeCase(caseScreen(report, AddCaseFragment.class), "头晕三天");
        waitDialog("任务结束成功");
        // The report screen closes itself within the two seconds run here after the success
        // dialog, so the clock must run before isFinishing is checked.
        passTime(2000);
        assertTrue(report.isFinishing());
        waitShown(detail, ServicEndFragment.class);
        // State 2 is the ended state that ServicEndFragment shows.
        assertEquals(2, info(id).getInt("state"));

        // Evaluation is done on the server; the refresh then shows the finished screen.
        admin("evaluateOrder", "buyOrderId", "" + id);
        pullToRefresh(detail);
        waitShown(detail, ServicFinishFragment.class);
    }

    @Test
    public void theCaseReportIsShownAndEdited() throws Exception {
        loginMember();
        int id = addOrder(0, "state", "1", "payState", "2", "registrationState", "1");
        // The report and the finish are posted straight to the server, so the detail opens on the
        // ended screen with a report already there.
        post("orderPatientCaseReport!addCaseReport", "signature", signature, "buyOrderId", "" + id, "content", "头晕三天");
        post("accompanyOrder!finishOrder", "signature", signature, "buyOrderId", "" + id);
        OrderDetailsActivity detail = openOrder(id);
        // ll_describe opens the stored report, which comes up in show mode first.
        click(view(waitShown(detail, ServicEndFragment.class), R.id.ll_describe));
        AddCaseReportActivity report = startNext(detail, AddCaseReportActivity.class);
        Fragment shownCase = caseScreen(report, ShowCaseFragment.class);
        waitFor(() -> text(shownCase, R.id.et_text).equals("头晕三天"));

        // tv_set switches the report screen to its edit form.
        click(report.findViewById(R.id.tv_set));
        ((EditText) view(caseScreen(report, AddCaseFragment.class), R.id.et_text)).setText("头晕好转");
        // the phone turns while the edit form is open: the form stays, with what was typed
        AddCaseReportActivity turned = rotate(report);
        // Lookups go through the activity rotate returns, because report is the activity that was
        // torn down.
        Fragment edit = caseScreen(turned, AddCaseFragment.class);
        assertEquals("头晕好转", text(edit, R.id.et_text));
        // The edit button stays hidden after the recreation, so the screen did not fall back to
        // show mode.
        assertEquals(View.GONE, turned.findViewById(R.id.tv_set).getVisibility());
        writeCase(edit, "头晕好转");
        waitDialog("病情描述修改成功");
        // Reads the report back through the same API to prove the edit reached the server.
        assertEquals("头晕好转", post("orderPatientCaseReport!caseReport", "signature", signature, "buyOrderId", "" + id)
                .getJSONObject("body").getString("content"));
    }

    @Test
    public void theNoteIsEditedAndThePatientDialed() throws Exception {
        loginMember();
        // Order 6 of the sample data is one of the member's running orders.
        OrderDetailsActivity detail = openOrder(6);
        Fragment running = waitShown(detail, ServicIngInfoFragment.class);
        click(view(running, R.id.ll_remark));
        // The note is typed into a dialog and saved on the server.
        typeInDialog("请带上病历本");
        waitDialog("备注成功");
        passTime(2000);
        // After saving, the detail reloads and puts in a new fragment, so the wait compares
        // against the old reference and reads tv_remark from the new one.
        waitFor(() -> shown(detail) != running && text(shown(detail), R.id.tv_remark).equals("请带上病历本"));

        click(view(shown(detail), R.id.tv_patient_phone));
        // Tapping the patient's phone starts a dial intent carrying the number as a tel: URI.
        assertEquals("tel:13900000001", dialed(detail));
    }

    @Test
    public void registrationNeedsTimeTitleAndDoctor() throws Exception {
        loginMember();
        OrderDetailsActivity detail = openOrder(3);
        Fragment form = waitShown(detail, SubmitRegistrationInfoFragment.class);
        // Submit checks its fields one at a time in a fixed order, so each fix below moves the
        // error on to the next field.
        click(view(form, R.id.tv_Submit));
        waitDialog("请选择就诊时间");
        click(view(form, R.id.rl_section));
        tapDialog("确定");
        click(view(form, R.id.tv_Submit));
        waitDialog("请选择医生职称");
        click(view(form, R.id.rl_rank));
        pick("主任医师");
        click(view(form, R.id.tv_Submit));
        waitDialog("医生姓名不可为空");
        // No submit reached the server: registrationState stays 0.
        assertEquals(0, info(3).getInt("registrationState"));
    }

    @Test
    public void refusedActionsShowTheServerMessageAndReload() throws Exception {
        loginMember();
        OrderDetailsActivity started = openOrder(4);
        Fragment start = waitShown(started, WaitStartFragment.class);
        // The start is moved later after the screen has loaded, so the app still offers the button
        // while the server refuses it.
        admin("moveStartTime", "buyOrderId", "4", "startIn", "600");
        click(view(start, R.id.tv_start_service));
        waitDialog("未到服务开始时间");
        // After the refusal the app reloads and falls back to the waiting screen.
        waitShown(started, WaitServiceFragment.class);
        assertEquals(0, info(4).getInt("state"));

        int id = dispatchOrder(0);
        OrderDetailsActivity offered = openOrder(id);
        Fragment offer = waitShown(offered, WaitOrederFragment.class);
        // The order is cancelled on the server while its offer is still on screen, so accepting is
        // refused and the reload shows the cancelled screen.
        admin("cancelOrder", "buyOrderId", "" + id);
        click(view(offer, R.id.tv_order));
        waitDialog("订单已取消");
        waitShown(offered, OrederCancelFragment.class);
        // The refused accept must not have marked the order received.
        assertFalse(info(id).getInt("receiveState") == 1);

        OrderDetailsActivity unreached = openOrder(dispatchOrder(0));
        Fragment another = waitShown(unreached, WaitOrederFragment.class);
        // With the server stopped the accept request fails outright and the app shows its own
        // failure message.
        server.stop();
        click(view(another, R.id.tv_order));
        waitDialog("接单失败");
    }
}
