package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stub.StubServer;

/** Money transfer, payment to another user and EMS pay, from the dashboard against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String USER = "9876543210";
    private static final String REMITTER = "9812345678";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the first test's cache dir; each Robolectric test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = StubServer.fromSeed();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T open(String name) {
        return TestSupport.open(TestSupport.login(server, USER), name);
    }

    private JSONObject user(String userName) {
        return server.state.find("Users", "UserName", userName);
    }

    /** The next dialog that shows (the previous one must be closed). */
    private static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Row position of list, created and bound by its adapter. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void assertShared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /** Fills the form, opens the beneficiary picker and picks beneficiary; returns the reply dialog. */
    private AlertDialog transfer(MoneyTransferActivity screen, String mobile, String amount, int beneficiary) {
        screen.mobileInput.setText(mobile);
        screen.amountInput.setText(amount);
        screen.findViewById(R.id.mt_transfer).performClick();
        assertSame(screen.beneficiaryDialog, dialog());
        row(screen.beneficiaryDialog.findViewById(R.id.mt_beneficiaries), beneficiary).itemView.performClick();
        return dialog();
    }

    @Test
    public void moneyTransferShowsTheNoticeAndPaysThePickedBeneficiary() throws Exception {
        MoneyTransferActivity screen = open("MoneyTransferActivity");
        waitFor(() -> screen.statusLabel.getText().length() > 0);
        assertEquals(server.state.find("NoticesList", "ID", "1").getString("Notification"), screen.statusLabel.getText().toString());
        assertEquals(Color.parseColor("#1565C0"), background(screen.statusLabel));
        AlertDialog reply = transfer(screen, REMITTER, "150", 1);
        assertEquals("SUCCESS", text(reply, R.id.status_title));
        assertTrue(text(reply, R.id.status_message).startsWith("150.00 sent to Meena Rao (HDFC 50100200300) by IMPS"));
        assertEquals("1850.00", user(USER).getString("DMRBalance"));
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.mobileInput.getText().toString() + screen.amountInput.getText());
        waitFor(() -> screen.historyItems.size() == 1);
        assertEquals("HDFC", screen.historyItems.get(0).getField3());
    }

    @Test
    public void transferHistoryRowChecksStatusComplainsAndShares() throws Exception {
        MoneyTransferActivity screen = open("MoneyTransferActivity");
        transfer(screen, REMITTER, "100", 0).findViewById(R.id.status_ok).performClick();
        waitFor(() -> screen.historyItems.size() == 1);
        MoneyTransferViewHolder row = (MoneyTransferViewHolder) row(screen.findViewById(R.id.mt_history), 0);
        assertEquals(Color.parseColor(screen.successColor), background(row.PlanPackagesItemsLayout));
        assertEquals(" DMR ", row.accountNumberText.getText().toString());
        assertEquals("SBI - 123456789012", row.remarksText.getText().toString());
        row.btn1.performClick();
        waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(": SUCCESS, operator ref MT000001"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        row.btn2.performClick();
        assertTrue(dialog().findViewById(R.id.complaint_message) != null);
        row.btn3.performClick();
        assertShared(screen);
    }

    @Test
    public void transferRefusalsKeepTheFormAndRequestErrorsHideTheLoading() throws Exception {
        MoneyTransferActivity screen = open("MoneyTransferActivity");
        AlertDialog reply = transfer(screen, REMITTER, "2500", 0);
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        assertEquals("2000.00", user(USER).getString("DMRBalance"));
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("2500", screen.amountInput.getText().toString());
        screen.mobileInput.setText("9000000000");
        screen.findViewById(R.id.mt_transfer).performClick();
        assertEquals("No beneficiary found for 9000000000", text(dialog(), R.id.status_message));
        dialog().dismiss();
        server.stop();
        screen.findViewById(R.id.mt_transfer).performClick();
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noticeRequestErrorToastsAndHidesTheLoading() {
        DashboardActivity dashboard = TestSupport.login(server, USER);
        server.stop();
        MoneyTransferActivity screen = TestSupport.open(dashboard, "MoneyTransferActivity");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connect"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void paysAnotherUserAndListsThePayment() throws Exception {
        PaymentActivity screen = open("PaymentActivity");
        screen.optionalInput1.setText("9123456780");
        screen.optionalInput2.setText("250");
        screen.findViewById(R.id.pay_submit).performClick();
        AlertDialog reply = dialog();
        assertEquals("Paid 250.00 to Ravi Mobiles (R1002)", text(reply, R.id.status_message));
        assertEquals("To: R1002", screen.detailText5.getText().toString());
        assertEquals("4750.00", user(USER).getString("Balance"));
        assertEquals("550.00", user("9123456780").getString("Balance"));
        waitFor(() -> screen.historyItems.size() == 1);
        PaymentItem row = (PaymentItem) row(screen.findViewById(R.id.pay_history), 0);
        assertEquals("DEBIT", row.typeView.getText().toString());
        assertEquals(Color.parseColor(screen.debitColor), background(row.row));
        assertEquals("RECEIVED", row.receivedView.getText().toString());
        assertEquals(" MAIN ", row.dmrView.getText().toString());
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.optionalInput1.getText().toString() + screen.optionalInput2.getText() + screen.detailText5.getText());
        row.button.performClick();
        assertShared(screen);
    }

    @Test
    public void paymentUsesTheDmrWalletAndRefusesWhatItCannotCover() throws Exception {
        PaymentActivity screen = open("PaymentActivity");
        screen.optionalInput1.setText("R1002");
        screen.optionalInput2.setText("2500");
        screen.optionCheckBox.setChecked(true);
        screen.findViewById(R.id.pay_submit).performClick();
        AlertDialog reply = dialog();
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("2500", screen.optionalInput2.getText().toString());
        screen.optionalInput2.setText("100");
        screen.findViewById(R.id.pay_submit).performClick();
        assertEquals("SUCCESS", text(dialog(), R.id.status_title));
        assertEquals("1900.00", user(USER).getString("DMRBalance"));
        assertEquals("100.00", user("9123456780").getString("DMRBalance"));
        JSONObject credit = server.state.find("Payments", "UserID", "R1002");
        assertEquals("CREDIT", credit.getString("PaymentType"));
        assertTrue(credit.getBoolean("DMR"));
    }

    @Test
    public void emsPayConfirmsDebitsAndListsThePayment() throws Exception {
        EMSPayActivity screen = open("EMSPayActivity");
        screen.optionalInput1.setText("500");
        screen.optionalInput2.setText("rent");
        screen.findViewById(R.id.ems_submit).performClick();
        AlertDialog confirm = dialog();
        assertEquals("Pay 500 from your main wallet?", text(confirm, R.id.status_message));
        confirm.findViewById(R.id.status_ok).performClick();
        AlertDialog reply = dialog();
        assertEquals("SUCCESS", text(reply, R.id.status_title));
        assertEquals("4500.00", user(USER).getString("Balance"));
        waitFor(() -> screen.historyItems.size() == 1);
        EmsPaymentItem row = (EmsPaymentItem) row(screen.findViewById(R.id.ems_history), 0);
        assertEquals("NOT RECEIVED", row.receivedView.getText().toString());
        assertEquals("rent", row.remarksView.getText().toString());
        assertEquals(Color.parseColor(screen.debitTextColor), row.typeView.getCurrentTextColor());
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.optionalInput1.getText().toString() + screen.optionalInput2.getText());
        row.button.performClick();
        assertShared(screen);
    }

    @Test
    public void emsPayRefusedKeepsTheForm() {
        EMSPayActivity screen = open("EMSPayActivity");
        screen.optionalInput1.setText("6000");
        screen.findViewById(R.id.ems_submit).performClick();
        dialog().findViewById(R.id.status_ok).performClick();
        AlertDialog reply = dialog();
        assertEquals("Insufficient balance", text(reply, R.id.status_message));
        reply.findViewById(R.id.status_ok).performClick();
        assertEquals("6000", screen.optionalInput1.getText().toString());
        assertTrue(server.state.table("Payments").isEmpty());
    }
}
