package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.BalanceApi;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddBalanceTest {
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

    private AddBalanceRequestActivity screen() {
        TestSupport.storeLogin(server, USER);
        return Robolectric.buildActivity(AddBalanceRequestActivity.class).setup().get();
    }

    /** Enters amount, picks UPI or the QR code, confirms, and returns the order dialog. */
    private AlertDialog order(AddBalanceRequestActivity screen, String amount, boolean upi) {
        screen.amountInput.setText(amount);
        screen.findViewById(upi ? R.id.ab_upi : R.id.ab_upi_qr).performClick();
        screen.findViewById(R.id.ab_submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("", screen.amountInput.getText().toString());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm && checks(screen) == 1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private JSONObject order(AddBalanceRequestActivity screen) {
        return server.state.find("UpiOrders", "OrderID", screen.orderId);
    }

    private int checks(AddBalanceRequestActivity screen) {
        return screen.orderId.isEmpty() ? 0 : order(screen).optInt("Checks");
    }

    private String balance() {
        return server.state.find("Users", "UserName", USER).optString("Balance");
    }

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** The response dialog's message once it shows. */
    private static String response() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_message) != null);
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_message)).getText().toString();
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
    public void paidUpiOrderAddsBalanceFromDashboard() throws Exception {
        AddBalanceRequestActivity screen = TestSupport.open(TestSupport.login(server, USER), "AddBalanceRequestActivity");
        AlertDialog dialog = order(screen, "100", true);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("upi", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        BalanceApi.markPaid(server.state, screen.orderId);
        seconds(9);
        assertTrue(response().contains("added"));
        assertFalse(dialog.isShowing());
        assertEquals("5100.00", balance());
        RecyclerView list = screen.findViewById(R.id.ab_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(Color.parseColor(screen.successColor), ((ColorDrawable) row.findViewById(R.id.firstRowLayout).getBackground()).getColor());
        TextView badge = row.findViewById(R.id.Bank);
        assertEquals(" NORMAL ", badge.getText().toString());
        assertEquals(Color.parseColor(screen.normalBadgeTextColor), badge.getCurrentTextColor());
        assertEquals(View.GONE, row.findViewById(R.id.submit).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.orderId);
        ByteArrayOutputStream png = picture(screen);
        row.findViewById(R.id.cancel).performClick();
        assertTrue(png.size() > 0);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void pollChecksAtTheFirstAndEveryTenthTick() throws Exception {
        AddBalanceRequestActivity screen = screen();
        AlertDialog dialog = order(screen, "50", false);
        BalanceApi.markPaid(server.state, screen.orderId);
        seconds(8);
        assertEquals(1, checks(screen));
        assertTrue(dialog.isShowing());
        seconds(1);
        waitFor(() -> checks(screen) == 2 && !dialog.isShowing());
        assertEquals("5050.00", balance());
    }

    @Test
    public void unpaidOrderEndsPendingAndItsRowChecksAgain() throws Exception {
        AddBalanceRequestActivity screen = screen();
        AlertDialog dialog = order(screen, "200", false);
        ByteArrayOutputStream png = picture(screen);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("QR code saved", ShadowToast.getTextOfLatestToast());
        assertTrue(png.size() > 0);
        String orderId = screen.orderId;
        for (int i = 0; i < 30; i++) {
            seconds(10);
            waitFor(() -> true);
        }
        assertTrue(response().startsWith("Transaction not done"));
        assertFalse(dialog.isShowing());
        assertEquals("5000.00", balance());
        RecyclerView list = screen.findViewById(R.id.ab_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(" PENDING ", ((TextView) row.findViewById(R.id.ApprovedBy)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.submit).getVisibility());
        AlertDialog timedOut = ShadowAlertDialog.getLatestAlertDialog();
        BalanceApi.markPaid(server.state, orderId);
        row.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != timedOut);
        assertTrue(response().contains("added"));
        assertEquals("5200.00", balance());
    }

    @Test
    public void cancelStopsThePollAndARefusalsOkResetsTheForm() throws Exception {
        AddBalanceRequestActivity screen = screen();
        AlertDialog dialog = order(screen, "70", false);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        BalanceApi.markPaid(server.state, screen.orderId);
        seconds(30);
        waitFor(() -> true);
        assertEquals(1, checks(screen));
        assertEquals("5000.00", balance());
        screen.amountInput.setText("0");
        screen.findViewById(R.id.ab_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid Amount", response());
        screen.amountInput.setText("5");
        assertFalse(screen.upiOption.isChecked());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.amountInput.getText().toString());
        assertTrue(screen.upiOption.isChecked());
    }
}
