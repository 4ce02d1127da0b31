/*
 * Robolectric tests drive three money screens against the stub server. They cover money transfer
 * from the DMR wallet to a beneficiary picked in a dialog, payment to another user by mobile
 * number or user ID from the main or DMR wallet, and EMS pay, which adds a confirm step. Each
 * success path checks the reply dialog, the balances in the stub's user rows, the cleared form and
 * the first history row, whose buttons share a PNG. Each refusal checks that the form keeps its
 * values. The figures assume a main balance of 5000.00 and a DMR balance of 2000.00 for the
 * logged-in user.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Money transfer, payment to another user and EMS pay. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends TestSupport {
    /**
     * This number has beneficiaries in the stub data; a number without any, such as 9000000000, is
     * refused with "No beneficiary found".
     */
    private static final String REMITTER = "9812345678";

    private static AlertDialog dialog() {
        // Only a dialog that is still showing counts, so a dialog dismissed earlier does not end
        // the wait.
        waitFor(() -> latest() != null && latest().isShowing());
        return latest();
    }

    private static int background(View view) {
        // The view's background must be a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void assertSharedImage(Activity screen) {
        assertEquals("image/png", shared(screen).getType());
    }

    /** Fills the form, opens the beneficiary picker and picks beneficiary; returns the reply dialog. */
    private static AlertDialog transfer(MoneyTransferActivity screen, String mobile, String amount, int beneficiary) {
        screen.mobileInput.setText(mobile);
        screen.amountInput.setText(amount);
        screen.findViewById(R.id.mt_transfer).performClick();
        // The transfer button first shows the screen's own beneficiaryDialog instead of sending
        // anything.
        assertSame(screen.beneficiaryDialog, dialog());
        // Tapping the bound row at index beneficiary picks that beneficiary and sends the
        // transfer, and the next dialog() then returns the reply.
        bound(screen.beneficiaryDialog.findViewById(R.id.mt_beneficiaries), beneficiary).itemView.performClick();
        return dialog();
    }

    @Test
    public void moneyTransferShowsTheNoticePaysThePickedBeneficiaryAndItsRowChecksComplainsAndShares() throws Exception {
        MoneyTransferActivity screen = open("MoneyTransferActivity");
        // The notice arrives asynchronously, so the test waits for the label to fill; it must show
        // notice 1's text on a #1565C0 background.
        waitFor(() -> screen.statusLabel.getText().length() > 0);
        assertText(server.state.find("NoticesList", "ID", "1").getString("Notification"), screen.statusLabel);
        assertEquals(Color.parseColor("#1565C0"), background(screen.statusLabel));
        AlertDialog reply = transfer(screen, REMITTER, "150", 1);
        assertEquals("SUCCESS", text(reply, R.id.status_title));
        // startsWith is used because the message continues after the transfer mode.
        assertTrue(text(reply, R.id.status_message).startsWith("150.00 sent to Meena Rao (HDFC 50100200300) by IMPS"));
        // 2000.00 less 150 gives 1850.00 in the DMR wallet.
        assertEquals("1850.00", user(USER).getString("DMRBalance"));
        reply.findViewById(R.id.status_ok).performClick();
        // Concatenating both fields checks that both are empty in one assert.
        assertEquals("", screen.mobileInput.getText().toString() + screen.amountInput.getText());
        waitFor(() -> screen.historyItems.size() == 1);
        // Field3 of the history item holds the beneficiary's bank.
        assertEquals("HDFC", screen.historyItems.get(0).getField3());
        MoneyTransferViewHolder row = (MoneyTransferViewHolder) bound(screen.findViewById(R.id.mt_history), 0);
        assertEquals(Color.parseColor(screen.successColor), background(row.PlanPackagesItemsLayout));
        assertText(" DMR ", row.accountNumberText);
        assertText("HDFC - 50100200300", row.remarksText);
        row.btn1.performClick();
        // btn1 is the status check; MT000001 is the operator reference of the first transfer.
        waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).contains(": SUCCESS, operator ref MT000001"));
        // The status dialog is dismissed so that dialog() then waits for the complaint dialog
        // instead of returning this one.
        latest().dismiss();
        row.btn2.performClick();
        assertNotNull(dialog().findViewById(R.id.complaint_message));
        row.btn3.performClick();
        assertSharedImage(screen);
    }

    @Test
    public void transferRefusalsKeepTheFormAndRequestErrorsHideTheLoading() throws Exception {
        MoneyTransferActivity screen = open("MoneyTransferActivity");
        // 2500 exceeds the 2000.00 DMR balance, so the balance stays the same and the amount stays
        // in the form.
        AlertDialog reply = transfer(screen, REMITTER, "2500", 0);
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        assertEquals("2000.00", user(USER).getString("DMRBalance"));
        reply.findViewById(R.id.status_ok).performClick();
        assertText("2500", screen.amountInput);
        screen.mobileInput.setText("9000000000");
        screen.findViewById(R.id.mt_transfer).performClick();
        // A mobile number without beneficiaries is refused before any picker opens, and the
        // message names the number.
        assertEquals("No beneficiary found for 9000000000", text(dialog(), R.id.status_message));
        dialog().dismiss();
        server.stop();
        screen.findViewById(R.id.mt_transfer).performClick();
        // Once the server is stopped, the loading bar shows at once and must be hidden again after
        // the failed request, with no dialog left showing.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        assertFalse(latest().isShowing());
    }

    @Test
    public void noticeRequestErrorsToastAndHideTheLoading() {
        DashboardActivity dashboard = login(server, USER);
        // This route throws, so the notice request fails on the server side; the screen must toast
        // and hide its loading bar.
        server.on("api/MoneyTransferNotice", p -> { throw new IllegalStateException(); });
        MoneyTransferActivity failed = open(dashboard, "MoneyTransferActivity");
        waitFor(() -> ShadowToast.getLatestToast() != null && failed.progressBar.getVisibility() == View.GONE);
        // The reset makes sure the next wait sees only the toast raised by the second screen.
        ShadowToast.reset();
        server.stop();
        MoneyTransferActivity screen = open(dashboard, "MoneyTransferActivity");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // When the server is unreachable the toast text contains "Connect".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connect"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void paysAnotherUserAndListsThePayment() throws Exception {
        PaymentActivity screen = open("PaymentActivity");
        // The payee is given by mobile number; the reply and detailText5 name the payee by its
        // user ID R1002.
        screen.optionalInput1.setText("9123456780");
        screen.optionalInput2.setText("250");
        screen.findViewById(R.id.pay_submit).performClick();
        AlertDialog reply = dialog();
        assertEquals("Paid 250.00 to Ravi Mobiles (R1002)", text(reply, R.id.status_message));
        assertText("To: R1002", screen.detailText5);
        assertEquals("4750.00", balance());
        // The payee's main balance rises by 250 to 550.00.
        assertEquals("550.00", user("9123456780").getString("Balance"));
        waitFor(() -> screen.historyItems.size() == 1);
        PaymentItem row = (PaymentItem) bound(screen.findViewById(R.id.pay_history), 0);
        assertText("DEBIT", row.typeView);
        // A debit row takes the screen's debitColor as its background.
        assertEquals(Color.parseColor(screen.debitColor), background(row.row));
        assertText("RECEIVED", row.receivedView);
        assertText(" MAIN ", row.dmrView);
        reply.findViewById(R.id.status_ok).performClick();
        // The reply's OK clears both inputs and the payee label.
        assertEquals("", screen.optionalInput1.getText().toString() + screen.optionalInput2.getText() + screen.detailText5.getText());
        row.button.performClick();
        assertSharedImage(screen);
    }

    @Test
    public void paymentUsesTheDmrWalletAndRefusesWhatItCannotCover() throws Exception {
        PaymentActivity screen = open("PaymentActivity");
        // Here the payee is given by user ID, and the checked box makes the payment come from the
        // DMR wallet.
        screen.optionalInput1.setText("R1002");
        // 2500 exceeds the 2000.00 DMR balance, so it is refused and the amount is kept.
        screen.optionalInput2.setText("2500");
        screen.optionCheckBox.setChecked(true);
        screen.findViewById(R.id.pay_submit).performClick();
        AlertDialog reply = dialog();
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        reply.findViewById(R.id.status_ok).performClick();
        assertText("2500", screen.optionalInput2);
        screen.optionalInput2.setText("100");
        screen.findViewById(R.id.pay_submit).performClick();
        assertEquals("SUCCESS", text(dialog(), R.id.status_title));
        // 100 moves from the payer's DMR wallet, leaving 1900.00, into the payee's DMR wallet.
        assertEquals("1900.00", user(USER).getString("DMRBalance"));
        assertEquals("100.00", user("9123456780").getString("DMRBalance"));
        // The credit side is stored under the payee's ID, with the DMR flag set.
        JSONObject credit = server.state.find("Payments", "UserID", "R1002");
        assertEquals("CREDIT", credit.getString("PaymentType"));
        assertTrue(credit.getBoolean("DMR"));
    }

    @Test
    public void emsPayConfirmsDebitsListsThePaymentAndARefusalKeepsTheForm() throws Exception {
        EMSPayActivity screen = open("EMSPayActivity");
        screen.optionalInput1.setText("500");
        screen.optionalInput2.setText("rent");
        screen.findViewById(R.id.ems_submit).performClick();
        AlertDialog confirm = dialog();
        // The confirm text repeats the amount as typed, "500" and not "500.00".
        assertEquals("Pay 500 from your main wallet?", text(confirm, R.id.status_message));
        confirm.findViewById(R.id.status_ok).performClick();
        AlertDialog reply = dialog();
        assertEquals("SUCCESS", text(reply, R.id.status_title));
        assertEquals("4500.00", balance());
        waitFor(() -> screen.historyItems.size() == 1);
        EmsPaymentItem row = (EmsPaymentItem) bound(screen.findViewById(R.id.ems_history), 0);
        assertText("NOT RECEIVED", row.receivedView);
        assertText("rent", row.remarksView);
        // For EMS rows the debit colour is checked on the type text, not on a background.
        assertEquals(Color.parseColor(screen.debitTextColor), row.typeView.getCurrentTextColor());
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.optionalInput1.getText().toString() + screen.optionalInput2.getText());
        row.button.performClick();
        assertSharedImage(screen);

        // 6000 exceeds the 4500.00 left after the first payment.
        screen.optionalInput1.setText("6000");
        screen.findViewById(R.id.ems_submit).performClick();
        // The confirm dialog has to be accepted before the request is sent and the refusal
        // appears.
        dialog().findViewById(R.id.status_ok).performClick();
        reply = dialog();
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        reply.findViewById(R.id.status_ok).performClick();
        assertText("6000", screen.optionalInput1);
        // Only the first payment is stored; the refused one writes no row.
        assertEquals(1, server.state.table("Payments").size());
    }

    @Test
    public void paymentPicksThePayeeFromTheToUserList() {
        PaymentActivity screen = open("PaymentActivity");
        screen.optionalInput1.performClick();
        // The intent is only peeked, so startNext can still start the picker and the same request
        // intent can be handed to receiveResult.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        ToUserListActivity picker = startNext(screen);
        // The picker loads its users asynchronously, so the test waits before taking row 0.
        waitFor(() -> !picker.users.isEmpty());
        UserSearchItem row = (UserSearchItem) row(picker.findViewById(R.id.ul_list), 0);
        // The number shown on the tapped row must come back into the payee field.
        String number = row.userText.getText().toString();
        row.itemView.performClick();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(number, screen.optionalInput1.getText().toString());
    }
}
