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
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.fromSeed();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks item of the picker that clicking field opens. */
    static void pick(EditText field, int item) {
        field.performClick();
        shadowOf(latest()).clickOnItem(item);
    }

    /** The text of the status dialog once one shows. */
    static String statusMessage() {
        TestSupport.waitFor(() -> latest() != null && latest().findViewById(R.id.status_message) != null);
        return ((TextView) latest().findViewById(R.id.status_message)).getText().toString();
    }

    /** Opens the confirm dialog with submit and confirms it with pin. */
    static AlertDialog confirm(Activity screen, int submit, String pin) {
        screen.findViewById(submit).performClick();
        AlertDialog dialog = latest();
        ((EditText) dialog.findViewById(R.id.rconf_pin)).setText(pin);
        dialog.findViewById(R.id.rconf_confirm).performClick();
        return dialog;
    }

    /** History row 0, bound by the screen's adapter. */
    static RechargeRowHolder row(RechargeScreen screen, int list) {
        RecyclerView parent = screen.findViewById(list);
        RecyclerView.ViewHolder holder = screen.historyAdapter.createViewHolder(parent, 0);
        screen.historyAdapter.bindViewHolder(holder, 0);
        return (RechargeRowHolder) holder;
    }

    /** Status check, complaint and share of history row 0. */
    static void rowButtons(RechargeScreen screen, int list, StubServer server) {
        RechargeRowHolder row = row(screen, list);
        assertEquals(" SUCCESS ", row.statusView.getText().toString());
        assertEquals(Color.parseColor(screen.successColor), ((ColorDrawable) row.row.getBackground()).getColor());
        assertEquals(" MAIN ", row.dmrView.getText().toString());
        row.firstButton.performClick();
        TestSupport.waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).contains(": SUCCESS, operator ref OP000001"));
        row.secondButton.performClick();
        AlertDialog complaint = latest();
        ((EditText) complaint.findViewById(R.id.complaint_message)).setText("not received");
        complaint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> String.valueOf(shadowOf(latest()).getMessage()).equals("Complaint 1 registered for recharge 1"));
        assertEquals("not received", server.state.find("ComplaintsList", "RechargeID", "1").optString("Message"));
        // FileProvider keeps the first test's cache dir in a static map; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        row.thirdButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    private MobileRechargeActivity open() {
        MobileRechargeActivity screen = TestSupport.open(TestSupport.login(server, "9876543210"), "MobileRechargeActivity");
        pick(screen.optionalInput1, 0);
        pick(screen.optionalInput2, 0);
        screen.requiredInput1.setText("9812345678");
        return screen;
    }

    private String balance() {
        return server.state.find("Users", "UserName", "9876543210").optString("Balance");
    }

    @Test
    public void rechargesAfterThePinAndClearsTheForm() {
        MobileRechargeActivity screen = open();
        screen.requiredInput2.setText("100");
        screen.findViewById(R.id.mr_type_special).performClick();
        AlertDialog dialog = confirm(screen, R.id.mr_submit, "");
        assertEquals("Pin Required", String.valueOf(screen.a1.getError()));
        assertTrue(dialog.isShowing() && server.state.table("RechargesList").isEmpty());
        screen.a1.setText("1234");
        dialog.findViewById(R.id.rconf_confirm).performClick();
        assertTrue(statusMessage().contains("successful"));
        assertEquals("4900.00", balance());
        assertEquals("SPECIAL", server.state.find("RechargesList", "ID", "1").optString("RechargeType"));
        TestSupport.waitFor(() -> screen.historyItems.size() == 1);
        latest().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.requiredInput1.getText().toString());
        assertEquals("", screen.optionalInput1.getText().toString());
        assertTrue(screen.defaultOptionButton.isChecked());
    }

    @Test
    public void failsWhenTheWalletCannotCoverItAndKeepsTheForm() {
        MobileRechargeActivity screen = open();
        screen.requiredInput2.setText("6000");
        confirm(screen, R.id.mr_submit, "1234");
        assertEquals("Insufficient balance", statusMessage());
        assertEquals("5000.00", balance());
        TestSupport.waitFor(() -> screen.historyItems.size() == 1);
        assertEquals("FAILURE", screen.historyItems.get(0).getStatus());
        latest().findViewById(R.id.status_ok).performClick();
        assertEquals("9812345678", screen.requiredInput1.getText().toString());
    }

    @Test
    public void showsEx004WhenTheRequestFails() {
        MobileRechargeActivity screen = open();
        screen.requiredInput2.setText("100");
        server.stop();
        confirm(screen, R.id.mr_submit, "1234");
        assertEquals("Error Occurred EX004", statusMessage());
    }

    @Test
    public void looksUpTheCustomer() {
        MobileRechargeActivity screen = open();
        screen.findViewById(R.id.mr_info).performClick();
        TestSupport.waitFor(() -> screen.infoList.getAdapter() != null);
        RecyclerView.Adapter adapter = screen.infoList.getAdapter();
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) adapter.createViewHolder(screen.infoList, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Kiran Rao", holder.customerName.getText().toString());
        assertEquals("₹299", holder.monthlyRecharge.getText().toString());
    }

    @Test
    public void picksAPlanIntoTheAmount() {
        MobileRechargeActivity screen = open();
        screen.findViewById(R.id.mr_plans).performClick();
        PlanActivity plans = TestSupport.startNext(screen);
        ResultActivity list = (ResultActivity) plans.getSupportFragmentManager().findFragmentById(R.id.plan_container);
        TestSupport.waitFor(() -> list.plans.size() == 3);
        RecyclerView.Adapter adapter = list.list.getAdapter();
        SharedResultItem plan = (SharedResultItem) adapter.createViewHolder(list.list, 1);
        adapter.bindViewHolder(plan, 2);
        assertEquals("1GB/day, Karnataka only", plan.desc.getText().toString());
        plan.button.performClick();
        ShadowActivity shadow = shadowOf(plans);
        assertTrue(plans.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(screen).receiveResult(plans.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("155", screen.requiredInput2.getText().toString());
    }

    @Test
    public void historyRowChecksStatusTakesAComplaintAndShares() {
        MobileRechargeActivity screen = open();
        screen.requiredInput2.setText("100");
        confirm(screen, R.id.mr_submit, "1234");
        TestSupport.waitFor(() -> screen.historyItems.size() == 1);
        rowButtons(screen, R.id.mr_history, server);
    }
}
