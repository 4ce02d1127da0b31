package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.MobileRechargeTest.confirm;
import static com.dalbenor.newemsecpay.MobileRechargeTest.latest;
import static com.dalbenor.newemsecpay.MobileRechargeTest.statusMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DthRechargeTest {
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

    private DTHRechargeActivity open(String amount) {
        DashboardActivity dashboard = TestSupport.login(server, "9876543210");
        DTHRechargeActivity screen = TestSupport.open(dashboard, "DTHRechargeActivity");
        MobileRechargeTest.pick(screen.optionalInput, 0);
        screen.requiredInput1.setText("3012345678");
        screen.requiredInput2.setText(amount);
        return screen;
    }

    @Test
    public void rechargesAfterThePinAndClearsTheForm() {
        DTHRechargeActivity screen = open("200");
        AlertDialog dialog = confirm(screen, R.id.dth_submit, "");
        assertEquals("Pin Required", String.valueOf(screen.R0.getError()));
        assertTrue(dialog.isShowing() && server.state.table("RechargesList").isEmpty());
        screen.R0.setText("1234");
        dialog.findViewById(R.id.rconf_confirm).performClick();
        assertTrue(statusMessage().contains("successful"));
        assertEquals("4800.00", server.state.find("Users", "UserName", "9876543210").optString("Balance"));
        assertEquals("350.00", server.state.find("CustomersList", "MobileNumber", "3012345678").optString("Balance"));
        TestSupport.waitFor(() -> screen.historyItems.size() == 1);
        assertEquals("Tata Play", screen.historyItems.get(0).getOperatorName());
        latest().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.requiredInput1.getText().toString());
        assertEquals("", screen.optionalInput.getText().toString());
    }

    @Test
    public void formSetupHidesThePinForAUserWithoutOne() throws Exception {
        DashboardActivity dashboard = TestSupport.login(server, "9876543210");
        server.state.find("Users", "UserName", "9876543210").put("MPin", "");
        DTHRechargeActivity screen = TestSupport.open(dashboard, "DTHRechargeActivity");
        TestSupport.waitFor(() -> !screen.pinRequired);
        MobileRechargeTest.pick(screen.optionalInput, 0);
        screen.requiredInput1.setText("3012345678");
        screen.requiredInput2.setText("200");
        confirm(screen, R.id.dth_submit, "");
        assertEquals(View.GONE, screen.O0.getVisibility());
        assertTrue(statusMessage().contains("successful"));
    }

    @Test
    public void showsEx004WhenTheRequestFailsAndKeepsTheForm() {
        DTHRechargeActivity screen = open("200");
        server.stop();
        confirm(screen, R.id.dth_submit, "1234");
        assertEquals("Error Occurred EX004", statusMessage());
        latest().findViewById(R.id.status_ok).performClick();
        assertEquals("3012345678", screen.requiredInput1.getText().toString());
    }

    @Test
    public void looksUpTheSubscriber() {
        DTHRechargeActivity screen = open("");
        screen.findViewById(R.id.dth_info).performClick();
        TestSupport.waitFor(() -> screen.infoList.getAdapter() != null);
        RecyclerView.Adapter adapter = screen.infoList.getAdapter();
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) adapter.createViewHolder(screen.infoList, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Meena Iyer", holder.customerName.getText().toString());
        assertEquals("Hindi Basic", holder.planName.getText().toString());
    }

    @Test
    public void historyRowChecksStatusTakesAComplaintAndShares() {
        DTHRechargeActivity screen = open("200");
        confirm(screen, R.id.dth_submit, "1234");
        TestSupport.waitFor(() -> screen.historyItems.size() == 1);
        MobileRechargeTest.rowButtons(screen, R.id.dth_history, server);
    }
}
