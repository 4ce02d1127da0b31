/*
 * Robolectric tests cover the payment request screen. submit fills the target user, amount and
 * mode plus a fixed "stock" remark, taps submit and returns the new dialog's title and message
 * joined by ": ". One test sends a request, checks its list row and shares it, then edits the stub
 * table to SUCCESS and checks that the row refreshes. The other test checks the required-field
 * errors and that a refusal keeps the form filled and stores nothing.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest extends TestSupport {

    private static String submit(PaymentRequestActivity screen, String toUser, String amount, String mode) {
        // The dialog already showing, which may be null, is remembered so that the wait ends only
        // when a different dialog appears.
        AlertDialog before = latest();
        screen.requiredInput1.setText(toUser);
        screen.requiredInput2.setText(amount);
        screen.requiredInput3.setText(mode);
        screen.optionalInput3.setText("stock");
        screen.findViewById(R.id.pr_submit).performClick();
        waitFor(() -> latest() != before);
        // Joining title and message lets each test check the outcome and the text in a single
        // assert, for example "FAILURE: To User Not Found".
        return text(latest(), R.id.status_title) + ": " + text(latest(), R.id.status_message);
    }

    private static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsARequestFromDashboardListsAndSharesIt() throws Exception {
        PaymentRequestActivity screen = open("PaymentRequestActivity");
        assertEquals("SUCCESS: Payment request of ₹500.00 sent to City Distributor", submit(screen, "9000000001", "500", "CASH"));
        ok();
        assertText("", screen.requiredInput1);
        assertText("", screen.optionalInput3);
        RecyclerView list = screen.findViewById(R.id.pr_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row's text is read from its itemView through the view ids, not from holder fields.
        View row = row(list, 0).itemView;
        assertEquals("D100", label(row, R.id.APIOutletId));
        assertEquals(" MAIN ", label(row, R.id.Bank));
        assertEquals(" PENDING ", label(row, R.id.ApprovedBy));
        // While the request is PENDING, the row's submit view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.submit).getVisibility());
        row.findViewById(R.id.cancel).performClick();
        shared(screen);
        // Tapping the cancel view shares the receipt, which must have been written as a non-empty
        // receipts/receipt.png under the cache directory.
        assertTrue(new File(screen.getCacheDir(), "receipts/receipt.png").length() > 0);
        // The stub row is set to SUCCESS directly; tapping submit then reloads the status, and row
        // 0 is bound again on each poll so the wait sees the fresh label.
        server.state.table("PaymentRequests").get(0).put("Status", "SUCCESS");
        row.findViewById(R.id.submit).performClick();
        waitFor(() -> " SUCCESS ".equals(label(row(list, 0).itemView, R.id.ApprovedBy)));
    }

    @Test
    public void missingFieldsAreMarkedAndARefusalKeepsTheForm() {
        PaymentRequestActivity screen = screen(PaymentRequestActivity.class);
        screen.findViewById(R.id.pr_submit).performClick();
        // All three required fields are flagged by a single tap, and assertNull confirms that no
        // dialog opened.
        assertEquals("To User Required", screen.requiredInput1.getError().toString());
        assertEquals("Amount Required", screen.requiredInput2.getError().toString());
        assertEquals("Mode Required", screen.requiredInput3.getError().toString());
        assertNull(latest());
        // An unknown target is refused with FAILURE, and the form, remark included, stays filled
        // with nothing stored.
        assertEquals("FAILURE: To User Not Found", submit(screen, "9999999999", "500", "CASH"));
        ok();
        assertText("9999999999", screen.requiredInput1);
        assertText("stock", screen.optionalInput3);
        assertEquals(0, server.state.table("PaymentRequests").size());
    }
}
