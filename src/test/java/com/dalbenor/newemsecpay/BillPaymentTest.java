/*
 * Drives the broadband, electricity and postpaid bill screens against the StubServer data: a bill
 * is fetched, paid with a PIN, and the resulting history row is checked. The helpers share a
 * pattern of filling inputs, clicking a button, and then waiting for the asynchronous reply,
 * either in a screen flag, in historyItems, or in a dialog newer than the one latest before the
 * click. The refusal tests step through validation one error at a time, correcting each field
 * before the next click, and end by stopping the server to reach the request-error path.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends TestSupport {

    /**
     * The dialog that was latest before the click is passed on, so the reply can be told apart
     * from a dialog already showing; the reply's text is returned.
     */
    private static String reply(BillPaymentActivity screen, int button) {
        AlertDialog before = latest();
        screen.findViewById(button).performClick();
        return nextStatus(before);
    }

    /**
     * Each bill screen takes its account number in requiredInput1; billFlag1 is set once a bill is
     * loaded and cleared after a payment, so the wait ends when the fetch answer has arrived.
     */
    private static void fetch(BillPaymentActivity screen, int fetch, String account) {
        screen.requiredInput1.setText(account);
        screen.findViewById(fetch).performClick();
        waitFor(() -> screen.billFlag1);
    }

    /**
     * Every payment uses the same 10-digit mobile number, which the pay handler requires (the
     * 98123 case below is refused); only the PIN varies.
     */
    private static String pay(BillPaymentActivity screen, int pay, String pin) {
        screen.requiredInput2.setText("9812345678");
        screen.requiredInput4.setText(pin);
        return reply(screen, pay);
    }

    /** History row 0: status colours and badge, status check (button 1) and share (button 3). */
    private static View checkRow(BillPaymentActivity screen, int list) {
        // One payment yields one history row; waiting on the list size keeps the row lookup from
        // running before the history is reloaded.
        waitFor(() -> screen.historyItems.size() == 1);
        View row = bound(screen.findViewById(list), 0).itemView;
        assertText(" SUCCESS ", row.findViewById(R.id.rc_status));
        // The row background must equal the screen's successColor string parsed to an int, so
        // changing that colour string changes what this check accepts.
        assertEquals(Color.parseColor(screen.successColor), ((ColorDrawable) row.findViewById(R.id.rc_row).getBackground()).getColor());
        assertText(" MAIN ", row.findViewById(R.id.rc_badge));
        row.findViewById(R.id.rc_button1).performClick();
        // The status check answers with a new dialog whose message contains ': SUCCESS';
        // String.valueOf keeps a null message from failing the wait before that dialog appears.
        waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).contains(": SUCCESS"));
        row.findViewById(R.id.rc_button3).performClick();
        // The share button is checked only through the MIME type of the shared intent, which must
        // be image/png.
        assertEquals("image/png", shared(screen).getType());
        return row;
    }

    @Test
    public void broadbandBillIsFetchedPaidListedAndTheFormCleared() {
        BroadbandRechargeActivity screen = open("BroadbandRechargeActivity");
        screen.requiredInput5.setText("08022334455");
        fetch(screen, R.id.bb_fetch, "HW1001");
        assertEquals(View.VISIBLE, screen.billDetailsText.getVisibility());
        assertTrue(screen.billDetailsText.getText().toString().startsWith("Customer Name: Ravi Kumar\nBill Number: HWB2403001"));
        assertText("799.00", screen.requiredInput3);
        assertTrue(pay(screen, R.id.bb_pay, "1234").startsWith("Bill of 799.00 paid for HW1001"));
        // Worked number: the wallet starts at 5000.00 (the refusal test reads it after failed
        // attempts) and the bill is 799.00, so 5000.00 - 799.00 = 4201.00.
        assertEquals("4201.00", balance());
        ok();
        // Dismissing the success dialog resets the form: the account is empty, the details are
        // hidden and billFlag1 is false, so another payment needs a new fetch.
        assertText("", screen.accountInput);
        assertEquals(View.GONE, screen.billDetailsText.getVisibility());
        assertFalse(screen.billFlag1);
        View row = checkRow(screen, R.id.bb_history);
        row.findViewById(R.id.rc_button2).performClick();
        // The complaint button opens a dialog with a message field; submitting it is answered by a
        // further dialog that names recharge 1.
        AlertDialog complaint = latest();
        ((EditText) complaint.findViewById(R.id.complaint_message)).setText("not credited");
        complaint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).contains("registered for recharge 1"));
    }

    @Test
    public void electricityBillIsFetchedPaidAndListed() {
        ElectricityRechargeActivity screen = open("ElectricityRechargeActivity");
        screen.optionalInput1.setText("4621");
        fetch(screen, R.id.el_fetch, "EL500100");
        assertTrue(screen.billDetailsText1.getText().toString().contains("Suresh Rao"));
        // The second details text holds exactly the due date and amount in this two-line form; the
        // same 1450.50 is what the payment reply then reports.
        assertText("Due Date: 25/03/2025\nDue Amount: 1450.50", screen.billDetailsText2);
        assertTrue(pay(screen, R.id.el_pay, "1234").startsWith("Bill of 1450.50 paid"));
        ok();
        // Unlike broadband, the electricity screen empties its details text instead of hiding it,
        // and it also clears the billing unit in optionalInput1.
        assertText("", screen.billDetailsText2);
        assertText("", screen.optionalInput1);
        checkRow(screen, R.id.el_history);
    }

    @Test
    public void postpaidBillIsFetchedPaidAndListed() {
        PostpaidRechargeActivity screen = open("PostpaidRechargeActivity");
        fetch(screen, R.id.pp_fetch, "9811122233");
        // The Bill Period line appears only when the fetched bill carries a period, and the bill
        // for 9811122233 carries none.
        assertFalse("no period on this bill", screen.billDetailsText.getText().toString().contains("Bill Period"));
        assertTrue(pay(screen, R.id.pp_pay, "1234").startsWith("Bill of 599.00 paid"));
        ok();
        assertEquals(View.GONE, screen.billDetailsText.getVisibility());
        checkRow(screen, R.id.pp_history);
    }

    @Test
    public void broadbandAccountIsPickedFromTheAccountsPaidBefore() {
        BroadbandRechargeActivity screen = open("BroadbandRechargeActivity");
        screen.findViewById(R.id.bb_search).performClick();
        // With no earlier payments, the account search answers with a toast instead of opening a
        // dialog.
        waitFor(() -> "No accounts found".equals(ShadowToast.getTextOfLatestToast()));
        screen.requiredInput5.setText("08022334455");
        fetch(screen, R.id.bb_fetch, "HW1001");
        pay(screen, R.id.bb_pay, "1234");
        ok();
        screen.findViewById(R.id.bb_search).performClick();
        waitFor(() -> screen.searchDialog != null && screen.searchDialog.isShowing());
        RecyclerView list = screen.searchDialog.findViewById(R.id.bill_accounts);
        // Clicking a row copies its account into the input and dismisses the search dialog.
        bound(list, 0).itemView.performClick();
        assertText("HW1001", screen.accountInput);
        assertFalse(screen.searchDialog.isShowing());
    }

    @Test
    public void paymentIsRefusedWithoutABillOrPinOrOverTheDueOrTheWallet() {
        BroadbandRechargeActivity screen = open("BroadbandRechargeActivity");
        screen.findViewById(R.id.bb_pay).performClick();
        // With every field empty, the first error lands on requiredInput5, not on the account
        // field.
        assertEquals("Required", String.valueOf(screen.requiredInput5.getError()));
        screen.requiredInput1.setText("HW1002");
        screen.requiredInput5.setText("080");
        screen.requiredInput3.setText("100");
        screen.requiredInput4.setText("1234");
        screen.requiredInput2.setText("98123");
        screen.findViewById(R.id.bb_pay).performClick();
        // requiredInput5 passes with only 080, but the 5-digit mobile number is refused.
        assertEquals("Enter a 10 digit mobile number", String.valueOf(screen.requiredInput2.getError()));
        screen.requiredInput2.setText("9812345678");
        screen.findViewById(R.id.bb_pay).performClick();
        // Even with every field valid, paying before a fetch is refused on the account field.
        assertEquals("Fetch the bill first", String.valueOf(screen.requiredInput1.getError()));
        fetch(screen, R.id.bb_fetch, "HW1002");
        // A wrong PIN does not reset the form: the account and billFlag1 stay, so the attempts
        // below need no new fetch.
        assertEquals("Invalid PIN", pay(screen, R.id.bb_pay, "0000"));
        ok();
        assertText("HW1002", screen.accountInput);
        assertTrue(screen.billFlag1);
        screen.requiredInput3.setText("7600");
        // HW1002 is due 7500.00, so 7600 is refused on the amount before the wallet comes into it.
        assertEquals("Amount is more than the due amount 7500.00", pay(screen, R.id.bb_pay, "1234"));
        screen.requiredInput3.setText("7500");
        // 7500 equals the due amount but exceeds the 5000.00 wallet; the balance is unchanged, yet
        // the attempt still appears in history with status FAILURE.
        assertEquals("Insufficient balance", pay(screen, R.id.bb_pay, "1234"));
        assertEquals("5000.00", balance());
        waitFor(() -> screen.historyItems.size() == 1);
        assertEquals("FAILURE", screen.historyItems.get(0).getStatus());
    }

    @Test
    public void fetchIsRefusedForAnUnknownOrMismatchedAccountOrNothingDue() {
        ElectricityRechargeActivity screen = open("ElectricityRechargeActivity");
        screen.requiredInput1.setText("EL999");
        // Fetch errors come back as the reply text: an unknown consumer number, a billing unit
        // that does not match, and an account with nothing due each give their own message.
        assertEquals("Invalid account number", reply(screen, R.id.el_fetch));
        screen.requiredInput1.setText("EL500100");
        screen.optionalInput1.setText("9999");
        assertEquals("Billing unit does not match the consumer number", reply(screen, R.id.el_fetch));
        screen.requiredInput1.setText("EL500200");
        screen.optionalInput1.setText("");
        assertEquals("No bill due for EL500200", reply(screen, R.id.el_fetch));
        assertFalse(screen.billFlag1);
        // With the server stopped, the request itself fails, and the screen reports EX004 instead
        // of a server message.
        server.stop();
        assertEquals("Error Occurred EX004", reply(screen, R.id.el_fetch));
    }
}
