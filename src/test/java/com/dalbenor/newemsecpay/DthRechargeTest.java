/*
 * Runs the DTH recharge screen through a confirmed recharge, a missing PIN, a failed request and a
 * subscriber lookup, reusing MobileRechargeTest's helpers for picking an option, the confirm
 * dialog and the status text. fill picks item 0 of optionalInput and sets subscriber 3012345678
 * and an amount; each test then submits through the confirm dialog, where the PIN decides whether
 * a request is sent.
 */
package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.MobileRechargeTest.confirm;
import static com.dalbenor.newemsecpay.MobileRechargeTest.pick;
import static com.dalbenor.newemsecpay.MobileRechargeTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DthRechargeTest extends TestSupport {

    private static DTHRechargeActivity fill(DTHRechargeActivity screen, String amount) {
        pick(screen.optionalInput, 0);
        screen.requiredInput1.setText("3012345678");
        screen.requiredInput2.setText(amount);
        return screen;
    }

    @Test
    public void rechargesAfterThePinClearsTheFormAndItsRowChecksComplainsAndShares() {
        DTHRechargeActivity screen = fill(open("DTHRechargeActivity"), "200");
        // Confirming with an empty PIN sets Pin Required on R0, keeps the dialog open and sends
        // nothing, so RechargesList stays empty.
        AlertDialog dialog = confirm(screen, R.id.dth_submit, "");
        assertEquals("Pin Required", String.valueOf(screen.R0.getError()));
        assertTrue(dialog.isShowing() && server.state.table("RechargesList").isEmpty());
        screen.R0.setText("1234");
        dialog.findViewById(R.id.rconf_confirm).performClick();
        assertTrue(status().contains("successful"));
        // Worked number: the 5000.00 wallet minus the 200 recharge gives 4800.00, and the
        // subscriber's own balance on the server becomes 350.00.
        assertEquals("4800.00", balance());
        assertEquals("350.00", server.state.find("CustomersList", "MobileNumber", "3012345678").optString("Balance"));
        waitFor(() -> screen.historyItems.size() == 1);
        // The history row names Tata Play, the operator at index 0 chosen in fill.
        assertEquals("Tata Play", screen.historyItems.get(0).getOperatorName());
        ok();
        // A success clears both the subscriber number and the operator choice.
        assertText("", screen.requiredInput1);
        assertText("", screen.optionalInput);
        MobileRechargeTest.rowButtons(screen, R.id.dth_history, server);
    }

    @Test
    public void formSetupHidesThePinForAUserWithoutOne() throws Exception {
        DashboardActivity dashboard = login(server, USER);
        // MPin is emptied after login, so the screen opened next reads a user without a PIN;
        // pinRequired turns false, O0 is GONE and confirm succeeds with no PIN.
        user(USER).put("MPin", "");
        DTHRechargeActivity screen = open(dashboard, "DTHRechargeActivity");
        waitFor(() -> !screen.pinRequired);
        confirm(fill(screen, "200"), R.id.dth_submit, "");
        assertEquals(View.GONE, screen.O0.getVisibility());
        assertTrue(status().contains("successful"));
    }

    @Test
    public void showsEx004WhenTheRequestFailsAndKeepsTheForm() {
        DTHRechargeActivity screen = fill(open("DTHRechargeActivity"), "200");
        server.stop();
        confirm(screen, R.id.dth_submit, "1234");
        // The stopped server gives Error Occurred EX004, and the subscriber number stays for a
        // retry.
        assertEquals("Error Occurred EX004", status());
        ok();
        assertText("3012345678", screen.requiredInput1);
    }

    @Test
    public void looksUpTheSubscriber() {
        // The lookup needs no amount, so fill is given an empty one.
        DTHRechargeActivity screen = fill(open("DTHRechargeActivity"), "");
        screen.findViewById(R.id.dth_info).performClick();
        waitFor(() -> screen.infoList.getAdapter() != null);
        // Row 0 of infoList is bound to read the subscriber name and plan.
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) bound(screen.infoList, 0);
        assertText("Meena Iyer", holder.customerName);
        assertText("Hindi Basic", holder.planName);
    }
}
