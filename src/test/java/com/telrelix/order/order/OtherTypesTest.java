/*
 * Drives each remaining order type through the order details screen, from a dispatched or accepted
 * order through its in-service and submit screens to the finished or cancelled screen, and checks
 * both what the screens show and what the server stored. The helpers chain the base class's admin
 * calls with taps: accept dispatches an order to member 1 and accepts it, writeResult walks the
 * finish dialog into a Submit*Service activity, shipWith sends a waybill number, and cancelled
 * builds a cancelled order and checks its price. Every test calls loginMember first, because
 * serverOrder and the screens need the stored signature.
 */
package com.telrelix.order.order;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.telrelix.order.R;
import com.telrelix.order.activity.ImageShowActivity;
import com.telrelix.order.activity.OrderDetailsActivity;
import com.telrelix.order.activity.SubmitFamilyServiceActivity;
import com.telrelix.order.activity.SubmitInquisyServiceActivity;
import com.telrelix.order.activity.SubmitServiceActivity;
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
import com.telrelix.order.fragment.order.sendOrder.SendServicFinishFragment;
import com.telrelix.order.fragment.order.sendOrder.SendSubmitInfoFragment;
import com.telrelix.order.fragment.order.sendOrder.SendWaitOrederFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The other order types, from accepting to finishing. */
public class OtherTypesTest extends OrderTestBase {

    /**
     * Reads the orderInfoKey section of the server's copy, where the tests look up state and
     * priceCent; it goes through serverOrder, so loginMember must have run.
     */
    private JSONObject info(int id) throws Exception {
        return serverOrder(id).getJSONObject("orderInfoKey");
    }

    /** Opens a dispatched order of that type and accepts it on its waiting screen. */
    private OrderDetailsActivity accept(int serviceType, Class<? extends Fragment> waiting) throws Exception {
        // dispatchOrder leaves the order assigned to member 1 but not accepted, so the screen
        // opens on the type's waiting fragment; tapping tv_order there accepts it, and the caller
        // then waits for whatever screen follows.
        OrderDetailsActivity detail = openOrder(dispatchOrder(serviceType));
        click(view(waitShown(detail, waiting), R.id.tv_order));
        return detail;
    }

    /** Writes the result on the Submit*Service screen the in-service screen leads to. */
    private void writeResult(OrderDetailsActivity detail, Fragment running, Class<? extends android.app.Activity> screen,
                             String ask, String result) {
        // The tap does not finish the order directly: it raises a dialog with the prompt ask, and
        // only its 去填写 button leads on to the submit activity.
        click(view(running, R.id.tv_finsih));
        waitDialog(ask);
        tapDialog("去填写");
        // startNext takes the next activity launched from detail, so the submit screen has to be
        // the one the dialog just started.
        android.app.Activity submit = startNext(detail, screen);
        type(submit, R.id.et_text, result);
        click(submit.findViewById(R.id.tv_submit));
        waitDialog("服务内容提交成功");
        // Advancing the clock 2000 ms lets any step the app delays after the success message run
        // before the caller waits for the next fragment.
        passTime(2000);
    }

    /**
     * The success dialog is awaited here, so callers can go straight on to wait for the finished
     * screen.
     */
    private void shipWith(Fragment screen, String number) {
        ((EditText) view(screen, R.id.et_odd)).setText(number);
        click(view(screen, R.id.tv_Submit));
        waitDialog("订单信息提交成功");
    }

    /**
     * Returns the first item of the primary clip; getPrimaryClip gives null when nothing was
     * copied, so this only makes sense after a copy tap.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Cancels a running order of that type and opens it. */
    private <F extends Fragment> F cancelled(int serviceType, Class<F> screen) throws Exception {
        // State 1 makes an order already accepted by member 1, which admin!cancelOrder then
        // cancels before the screen is opened.
        int id = addOrder(serviceType, "state", "1");
        admin("cancelOrder", "buyOrderId", "" + id);
        F shown = waitShown(openOrder(id), screen);
        // The price is compared as text, ¥ followed by the server's priceCent string exactly as it
        // comes back.
        assertEquals("¥" + info(id).getString("priceCent"), text(shown, R.id.tv_price));
        return shown;
    }

    @Test
    public void pickedUpResultsAreProvedAndSent() throws Exception {
        loginMember();
        // Type 3 goes from accepting straight to its submit screen, where the proof photos are
        // added.
        OrderDetailsActivity detail = accept(3, SendWaitOrederFragment.class);
        Fragment submit = waitShown(detail, SendSubmitInfoFragment.class);
        // Refusing first checks that the screen survives the trip to settings; the photos still
        // work afterwards because addPhoto grants the permissions itself.
        refusePhotoPermissionsAndComeBackFromSettings(detail, submit);
        addPhoto(detail, submit, true);
        addPhoto(detail, submit, false);
        // expressage_lists is read through the class, so it is static; one camera photo and one
        // album photo make its size 2, which tv_size shows as 2+.
        waitFor(() -> SendSubmitInfoFragment.expressage_lists.size() == 2);
        assertEquals("2+", text(submit, R.id.tv_size));

        // The preview opens on the first of two pictures (1/2); deleting one drops the counter to
        // 1/1 and the list to 1, the single proof the server later holds.
        click(view(submit, R.id.iv_photo));
        ImageShowActivity preview = startNext(detail, ImageShowActivity.class);
        assertEquals("1/2", text(preview, R.id.tv_num));
        click(preview.findViewById(R.id.tv_delete));
        assertEquals("1/1", text(preview, R.id.tv_num));
        assertEquals(1, SendSubmitInfoFragment.expressage_lists.size());

        shipWith(submit, "SF0001");
        Fragment done = waitShown(detail, SendServicFinishFragment.class);
        assertEquals(1, serverOrder(detail.mId).getJSONObject("orderPickUpResultsKey").getJSONArray("proof").length());
        // tv_waybill copies the number and confirms with a dialog before the clipboard is read.
        click(view(done, R.id.tv_waybill));
        waitDialog("快递单号已复制到剪贴板");
        assertEquals("SF0001", clipboard());
    }

    @Test
    public void anErrandIsDoneAndWrittenUp() throws Exception {
        loginMember();
        // Type 4 writes its result on SubmitServiceActivity, and the written text then shows on
        // the ended screen.
        OrderDetailsActivity detail = accept(4, ReplaceWaitOrederFragment.class);
        writeResult(detail, waitShown(detail, ReplaceServiceIngOrederFragment.class), SubmitServiceActivity.class,
                "请填写具体服务内容", "报销材料已递交");
        Fragment ended = waitShown(detail, ReplaceServiceEndOrederFragment.class);
        assertEquals("报销材料已递交", text(ended, R.id.tv_service));
        // The finished screen appears only once the server has the evaluation and the details
        // screen reloads, which the pull triggers.
        admin("evaluateOrder", "buyOrderId", "" + detail.mId);
        pullToRefresh(detail);
        waitShown(detail, ReplaceServiceFinishOrederFragment.class);
    }

    @Test
    public void medicalRecordsAreSentHome() throws Exception {
        loginMember();
        // Type 10 is not accepted first: the dispatched order opens straight on
        // CaseSubmitInfoFragment, showing the admission number from the server's order.
        OrderDetailsActivity detail = openOrder(dispatchOrder(10));
        Fragment submit = waitShown(detail, CaseSubmitInfoFragment.class);
        assertEquals("ZY20240001", text(submit, R.id.tv_admission));
        refusePhotoPermissionsAndComeBackFromSettings(detail, submit);
        // Counting shown dialogs before and after proves that tapping iv_front raises exactly one
        // new dialog, without depending on its text.
        int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        click(view(submit, R.id.iv_front));
        assertEquals(before + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        addPhoto(detail, submit, true);
        waitFor(() -> CaseSubmitInfoFragment.expressage_lists.size() == 1);
        shipWith(submit, "YT0002");
        Fragment done = waitShown(detail, CaseServicFinishFragment.class);
        assertEquals("YT0002", serverOrder(detail.mId).getJSONObject("orderMedicalRecordHomeKey").getString("freightNo"));
        click(view(done, R.id.tv_waybill));
        assertEquals("YT0002", clipboard());

        // A fresh order of the same type is then checked on its cancelled screen.
        cancelled(10, CaseCancelOrederFragment.class);
    }

    @Test
    public void aFamilyServiceIsDoneAndWrittenUp() throws Exception {
        loginMember();
        OrderDetailsActivity detail = accept(11, FamilyWaitOrederFragment.class);
        Fragment running = waitShown(detail, FamilyOrederIngFragment.class);
        // Each item is shown as name *count, spaces and price, one per line, built from the order
        // the server made.
        assertEquals("陪诊复查 *2    ¥399.00\n上门测血压 *4    ¥200.00", text(running, R.id.tv_conent));
        writeResult(detail, running, SubmitFamilyServiceActivity.class, "请填写服务结果描述", "已上门测量四次");
        Fragment done = waitShown(detail, FamilyFragmentServiceFinish.class);
        assertEquals("张建国", text(done, R.id.tv_name));
        // The server's state is checked after the written result, and is 2 for this type.
        assertEquals(2, info(detail.mId).getInt("state"));

        cancelled(11, FamilyCancelOrederFragment.class);
    }

    @Test
    public void anInquiryIsDoneAndWrittenUp() throws Exception {
        loginMember();
        OrderDetailsActivity detail = accept(12, InquiryWaitOrederFragment.class);
        writeResult(detail, waitShown(detail, InquiryServiceIngFragment.class), SubmitInquisyServiceActivity.class,
                "请填写服务结果描述", "建议调整胰岛素用量");
        waitShown(detail, InquiryServiceFinishOrederFragment.class);
        // The result is checked on the server, in the orderEnquiryDiagnosisKey section, not on the
        // screen.
        assertEquals("建议调整胰岛素用量", serverOrder(detail.mId).getJSONObject("orderEnquiryDiagnosisKey").getString("serviceResultInquiry"));
    }

    @Test
    public void medicineIsDeliveredWithProof() throws Exception {
        loginMember();
        // Type 16 follows the shipping path with a single album photo, and its finished screen
        // shows the waybill number as text.
        OrderDetailsActivity detail = accept(16, DrugWaitOrederFragment.class);
        Fragment submit = waitShown(detail, DrugSubmitInfoFragment.class);
        addPhoto(detail, submit, false);
        waitFor(() -> DrugSubmitInfoFragment.expressage_lists.size() == 1);
        shipWith(submit, "JD0003");
        Fragment done = waitShown(detail, DrugServicFinishFragment.class);
        assertEquals("JD0003", text(done, R.id.tv_waybill));

        cancelled(16, DrugCancelOrederFragment.class);
    }

    @Test
    public void aShipmentThatDoesNotReachTheServerSaysSo() throws Exception {
        loginMember();
        // Order 7 is opened by its fixed id and shows the drug submit screen; stopping the server
        // just before the tap makes the submit request fail, which must end in the failure dialog.
        OrderDetailsActivity detail = openOrder(7);
        Fragment submit = waitShown(detail, DrugSubmitInfoFragment.class);
        addPhoto(detail, submit, false);
        waitFor(() -> DrugSubmitInfoFragment.expressage_lists.size() == 1);
        ((EditText) view(submit, R.id.et_odd)).setText("JD0003");
        server.stop();
        click(view(submit, R.id.tv_Submit));
        waitDialog("订单信息提交失败");
    }

    @Test
    public void familyInsuranceIsFinished() throws Exception {
        loginMember();
        // Type 17 has nothing to write: confirming the finish dialog completes it, passTime lets
        // the delayed step after the success message run, and the server's state becomes 3.
        OrderDetailsActivity detail = accept(17, InsuranceWaitOrederFragment.class);
        click(view(waitShown(detail, InsuranceServiceIngOrederFragment.class), R.id.tv_finsih));
        tapDialog("确定");
        waitDialog("服务已完成");
        passTime(2000);
        waitShown(detail, InsuranceServiceFinishOrederFragment.class);
        assertEquals(3, info(detail.mId).getInt("state"));

        cancelled(17, InsuranceCancelOrederFragment.class);
    }

    @Test
    public void aFinishWithARequiredFieldEmptyWarnsAndSendsNothing() throws Exception {
        // Three submits each lack one required input: a send order with a number but no photo,
        // order 8 with a photo but no number, and an errand result left empty; each gets its
        // warning.
        loginMember();
        OrderDetailsActivity send = openOrder(addOrder(3, "state", "1"));
        Fragment proof = waitShown(send, SendSubmitInfoFragment.class);
        ((EditText) view(proof, R.id.et_odd)).setText("SF0001");
        click(view(proof, R.id.tv_Submit));
        waitDialog("请上传物流照片");

        // Order 8 is a fixed records order that already opens on its submit screen, so nothing is
        // accepted first.
        OrderDetailsActivity records = openOrder(8);
        Fragment freight = waitShown(records, CaseSubmitInfoFragment.class);
        addPhoto(records, freight, true);
        waitFor(() -> CaseSubmitInfoFragment.expressage_lists.size() == 1);
        click(view(freight, R.id.tv_Submit));
        waitDialog("请填写物流单号");

        OrderDetailsActivity errand = openOrder(addOrder(4, "state", "1"));
        click(view(waitShown(errand, ReplaceServiceIngOrederFragment.class), R.id.tv_finsih));
        tapDialog("去填写");
        android.app.Activity result = startNext(errand, SubmitServiceActivity.class);
        click(result.findViewById(R.id.tv_submit));
        waitDialog("服务内容不可为空");

        // State 1 on all three orders proves that no refused submit reached the server.
        assertEquals(1, info(send.mId).getInt("state"));
        assertEquals(1, info(8).getInt("state"));
        assertEquals(1, info(errand.mId).getInt("state"));
    }
}
