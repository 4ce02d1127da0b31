/*
 * Robolectric tests drive the mobile recharge screen against the inherited stub server. Each test
 * starts from open(), which picks the first entry of both dropdowns and types the mobile number.
 * The tests then fill the amount, submit through the PIN confirm dialog and check the reply
 * dialog, the wallet balance and the rows written to the server's tables. The expected figures
 * assume a main balance of 5000.00: a 100 recharge leaves 4900.00 and a 6000 recharge is refused.
 * The static helpers take the list id and a RechargeScreen, so they do not depend on this
 * activity's own fields.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest extends TestSupport {

    /**
     * The item is clicked on whatever dialog latest() returns, so this only works when clicking
     * the field opens its list dialog straight away, with no wait in between.
     */
    static void pick(EditText field, int item) {
        field.performClick();
        shadowOf(latest()).clickOnItem(item);
    }

    static String status() {
        // The reply comes back asynchronously, so this waits for a dialog that has a
        // status_message view before reading it; calling it right after a submit is therefore
        // valid.
        waitFor(() -> latest() != null && latest().findViewById(R.id.status_message) != null);
        return text(latest(), R.id.status_message);
    }

    /** Opens the confirm dialog with submit and confirms it with pin. */
    static AlertDialog confirm(Activity screen, int submit, String pin) {
        screen.findViewById(submit).performClick();
        // The dialog has to be captured right after the click, before any reply dialog replaces
        // what latest() returns.
        AlertDialog dialog = latest();
        ((EditText) dialog.findViewById(R.id.rconf_pin)).setText(pin);
        // The dialog is returned even when the confirm is refused, so a caller can correct the PIN
        // and click confirm again on the same dialog, as the first test does.
        dialog.findViewById(R.id.rconf_confirm).performClick();
        return dialog;
    }

    /** History row 0 after the recharge: status check, complaint and share. */
    static void rowButtons(RechargeScreen screen, int list, StubServer server) {
        // Row 0 is only taken as the new recharge when the history holds exactly one item, so this
        // helper expects the history to start empty.
        waitFor(() -> screen.historyItems.size() == 1);
        RechargeRowHolder row = (RechargeRowHolder) bound(screen.findViewById(list), 0);
        assertText(" SUCCESS ", row.statusView);
        // successColor is passed through Color.parseColor, so it must be a colour string such as
        // "#RRGGBB"; the row background must be a plain ColorDrawable or the cast throws.
        assertEquals(Color.parseColor(screen.successColor), ((ColorDrawable) row.row.getBackground()).getColor());
        assertText(" MAIN ", row.dmrView);
        row.firstButton.performClick();
        // The first button is the status check; its message must report SUCCESS and the operator
        // reference OP000001 of the first recharge.
        waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).contains(": SUCCESS, operator ref OP000001"));
        row.secondButton.performClick();
        AlertDialog complaint = latest();
        ((EditText) complaint.findViewById(R.id.complaint_message)).setText("not received");
        complaint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // On a fresh server the first complaint against the first recharge is expected to read
        // "Complaint 1 registered for recharge 1".
        waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).equals("Complaint 1 registered for recharge 1"));
        // This checks that the typed message reached the server's ComplaintsList under RechargeID
        // "1", not just that the dialog closed.
        assertEquals("not received", server.state.find("ComplaintsList", "RechargeID", "1").optString("Message"));
        row.thirdButton.performClick();
        // The third button shares the row as a PNG attached through EXTRA_STREAM.
        Intent send = shared(screen);
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    private MobileRechargeActivity open() {
        MobileRechargeActivity screen = open("MobileRechargeActivity");
        pick(screen.optionalInput1, 0);
        pick(screen.optionalInput2, 0);
        // The amount and PIN are left empty so each test can set its own.
        screen.requiredInput1.setText("9812345678");
        return screen;
    }

    @Test
    public void rechargesAfterThePinClearsTheFormAndItsRowChecksComplainsAndShares() {
        MobileRechargeActivity screen = open();
        screen.requiredInput2.setText("100");
        screen.findViewById(R.id.mr_type_special).performClick();
        // Confirming with an empty PIN must keep the dialog open, set "Pin Required" on the
        // screen's a1 field and store no recharge.
        AlertDialog dialog = confirm(screen, R.id.mr_submit, "");
        assertEquals("Pin Required", String.valueOf(screen.a1.getError()));
        assertTrue(dialog.isShowing() && server.state.table("RechargesList").isEmpty());
        // The same dialog is reused: the PIN goes into a1 this time, then confirm is clicked
        // again.
        screen.a1.setText("1234");
        dialog.findViewById(R.id.rconf_confirm).performClick();
        assertTrue(status().contains("successful"));
        // 5000.00 less the 100 recharge gives 4900.00.
        assertEquals("4900.00", balance());
        // Pressing mr_type_special before submitting must reach the server as RechargeType
        // "SPECIAL".
        assertEquals("SPECIAL", server.state.find("RechargesList", "ID", "1").optString("RechargeType"));
        waitFor(() -> screen.historyItems.size() == 1);
        // After ok() the form must be reset: the mobile number and the first dropdown are empty
        // and the default option is checked again.
        ok();
        assertText("", screen.requiredInput1);
        assertText("", screen.optionalInput1);
        assertTrue(screen.defaultOptionButton.isChecked());
        rowButtons(screen, R.id.mr_history, server);
    }

    @Test
    public void failsWhenTheWalletCannotCoverItOrTheRequestFailsAndKeepsTheForm() {
        MobileRechargeActivity screen = open();
        // 6000 exceeds the 5000.00 balance, so the server refuses it, the balance stays the same
        // and the attempt still lands in history as FAILURE.
        screen.requiredInput2.setText("6000");
        confirm(screen, R.id.mr_submit, "1234");
        assertEquals("Insufficient balance", status());
        assertEquals("5000.00", balance());
        waitFor(() -> screen.historyItems.size() == 1);
        assertEquals("FAILURE", screen.historyItems.get(0).getStatus());
        // The refusal dialog is kept so that nextStatus can wait for a dialog other than this one
        // after the second attempt.
        AlertDialog refused = latest();
        refused.findViewById(R.id.status_ok).performClick();
        // A refusal keeps the typed mobile number so the user can retry.
        assertText("9812345678", screen.requiredInput1);
        screen.requiredInput2.setText("100");
        // With the server stopped the request itself fails, and the screen reports code EX004
        // rather than a server message.
        server.stop();
        confirm(screen, R.id.mr_submit, "1234");
        assertEquals("Error Occurred EX004", nextStatus(refused));
    }

    @Test
    public void looksUpTheCustomer() {
        MobileRechargeActivity screen = open();
        screen.findViewById(R.id.mr_info).performClick();
        // The adapter is only set once the customer reply has arrived, so its presence marks the
        // lookup as done.
        waitFor(() -> screen.infoList.getAdapter() != null);
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) bound(screen.infoList, 0);
        assertText("Kiran Rao", holder.customerName);
        // The monthly recharge is shown with the rupee sign and no decimals.
        assertText("₹299", holder.monthlyRecharge);
    }

    @Test
    public void picksAPlanIntoTheAmount() {
        MobileRechargeActivity screen = open();
        screen.findViewById(R.id.mr_plans).performClick();
        // startNext starts the PlanActivity that the click requested, because Robolectric does not
        // launch it on its own.
        PlanActivity plans = startNext(screen);
        ResultActivity fragment = (ResultActivity) plans.getSupportFragmentManager().findFragmentById(R.id.plan_container);
        waitFor(() -> fragment.plans.size() == 3);
        RecyclerView.Adapter adapter = fragment.list.getAdapter();
        // The holder is created for view type 1 and bound to position 2, the third of the three
        // plans, directly rather than through layout.
        SharedResultItem plan = (SharedResultItem) adapter.createViewHolder(fragment.list, 1);
        adapter.bindViewHolder(plan, 2);
        assertText("1GB/day, Karnataka only", plan.desc);
        plan.button.performClick();
        ShadowActivity shadow = shadowOf(plans);
        assertTrue(plans.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not return results between activities, so the plan's result is fed into
        // the recharge screen by hand; the picked plan's amount 155 must land in the amount field.
        shadowOf(screen).receiveResult(plans.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertText("155", screen.requiredInput2);
    }
}
