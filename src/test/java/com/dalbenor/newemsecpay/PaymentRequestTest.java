package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {
    private static final String USER = "9876543210";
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

    /** Submits the form and returns the status dialog's title and message. */
    private static String submit(PaymentRequestActivity screen, String toUser, String amount, String mode) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.requiredInput1.setText(toUser);
        screen.requiredInput2.setText(amount);
        screen.requiredInput3.setText(mode);
        screen.optionalInput3.setText("stock");
        screen.findViewById(R.id.pr_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(R.id.status_title)).getText() + ": " + ((TextView) dialog.findViewById(R.id.status_message)).getText();
    }

    /** Where the screen's first picture (QR code or shared request) is written. */
    private static ByteArrayOutputStream picture(Activity screen) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        return png;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sendsARequestFromDashboardListsAndSharesIt() throws Exception {
        PaymentRequestActivity screen = TestSupport.open(TestSupport.login(server, USER), "PaymentRequestActivity");
        assertEquals("SUCCESS: Payment request of ₹500.00 sent to City Distributor", submit(screen, "9000000001", "500", "CASH"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.requiredInput1.getText().toString());
        assertEquals("", screen.optionalInput3.getText().toString());
        RecyclerView list = screen.findViewById(R.id.pr_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("D100", ((TextView) row.findViewById(R.id.APIOutletId)).getText().toString());
        assertEquals(" MAIN ", ((TextView) row.findViewById(R.id.Bank)).getText().toString());
        assertEquals(" PENDING ", ((TextView) row.findViewById(R.id.ApprovedBy)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.submit).getVisibility());
        ByteArrayOutputStream png = picture(screen);
        row.findViewById(R.id.cancel).performClick();
        assertTrue(png.size() > 0);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        server.state.table("PaymentRequests").get(0).put("Status", "SUCCESS");
        row.findViewById(R.id.submit).performClick();
        waitFor(() -> " SUCCESS ".equals(((TextView) row(list, 0).findViewById(R.id.ApprovedBy)).getText().toString()));
    }

    @Test
    public void missingFieldsAreMarkedAndARefusalKeepsTheForm() {
        TestSupport.storeLogin(server, USER);
        PaymentRequestActivity screen = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        screen.findViewById(R.id.pr_submit).performClick();
        assertEquals("To User Required", screen.requiredInput1.getError().toString());
        assertEquals("Amount Required", screen.requiredInput2.getError().toString());
        assertEquals("Mode Required", screen.requiredInput3.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("FAILURE: To User Not Found", submit(screen, "9999999999", "500", "CASH"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("9999999999", screen.requiredInput1.getText().toString());
        assertEquals("stock", screen.optionalInput3.getText().toString());
        assertEquals(0, server.state.table("PaymentRequests").size());
    }
}
