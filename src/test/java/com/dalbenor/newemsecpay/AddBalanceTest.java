/*
 * Robolectric tests of the add-balance screen against a stub server, with the stub wallet starting
 * at 5000.00. Each test places an order through the confirm dialog, then moves the main looper's
 * clock to drive the payment poll. The tests check the server's UpiOrders check count, the
 * balance, the order row's colours and buttons, and the status dialogs. Helpers click, then use
 * waitFor until a dialog or the server state changes.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import stub.BalanceApi;

@RunWith(RobolectricTestRunner.class)
public class AddBalanceTest extends TestSupport {

    /** Enters amount, picks UPI or the QR code, confirms, and returns the order dialog. */
    private AlertDialog order(AddBalanceRequestActivity screen, String amount, boolean upi) {
        screen.amountInput.setText(amount);
        // The first test picks ab_upi and launches a upi: link from the order dialog; the others
        // pick ab_upi_qr and read the QR dialog.
        screen.findViewById(upi ? R.id.ab_upi : R.id.ab_upi_qr).performClick();
        screen.findViewById(R.id.ab_submit).performClick();
        AlertDialog confirm = latest();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The amount field is cleared as soon as the confirm is accepted, before the order reply
        // arrives.
        assertText("", screen.amountInput);
        // The order dialog counts as open once a newer dialog exists and the server has counted
        // one check, which is the poll's first check.
        waitFor(() -> latest() != confirm && checks(screen) == 1);
        return latest();
    }

    private int checks(AddBalanceRequestActivity screen) {
        // orderId is empty before an order and after the flow ends; Checks is how many times the
        // screen asked the server about that order.
        return screen.orderId.isEmpty() ? 0 : server.state.find("UpiOrders", "OrderID", screen.orderId).optInt("Checks");
    }

    private static void seconds(int n) {
        // Moves Robolectric's main looper clock forward, firing scheduled poll ticks without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static String response() {
        // Waits until the newest dialog is a status dialog.
        waitFor(() -> latest().findViewById(R.id.status_message) != null);
        return text(latest(), R.id.status_message);
    }

    private static View firstRow(AddBalanceRequestActivity screen) {
        RecyclerView list = screen.findViewById(R.id.ab_list);
        // Waits until the list holds exactly one row, the order just placed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return row(list, 0).itemView;
    }

    @Test
    public void paidUpiOrderAddsBalanceFromDashboard() throws Exception {
        // Reached through the dashboard by name, while the other tests start the screen class
        // directly.
        AddBalanceRequestActivity screen = open("AddBalanceRequestActivity");
        AlertDialog dialog = order(screen, "100", true);
        assertText(" PENDING ", firstRow(screen).findViewById(R.id.ApprovedBy));
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("upi", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        BalanceApi.markPaid(server.state, screen.orderId);
        // Nine seconds bring the second check, as pollChecksAtTheFirstAndEveryTenthTick shows at
        // eight and nine seconds; that check finds the order paid.
        seconds(9);
        assertTrue(response().contains("added"));
        assertFalse(dialog.isShowing());
        // 5000.00 plus the 100 order gives 5100.00.
        assertEquals("5100.00", balance());
        waitFor(() -> screen.requests.get(0).getStatus().equals("SUCCESS"));
        View row = firstRow(screen);
        // A SUCCESS row's top layout takes the screen's successColor, and its badge reads NORMAL
        // in normalBadgeTextColor.
        assertEquals(Color.parseColor(screen.successColor), ((ColorDrawable) row.findViewById(R.id.firstRowLayout).getBackground()).getColor());
        TextView badge = row.findViewById(R.id.Bank);
        assertText(" NORMAL ", badge);
        assertEquals(Color.parseColor(screen.normalBadgeTextColor), badge.getCurrentTextColor());
        // The check-again button is hidden once the order has succeeded.
        assertEquals(View.GONE, row.findViewById(R.id.submit).getVisibility());
        ok();
        // OK on the success dialog clears orderId.
        assertEquals("", screen.orderId);
        // On a finished row this button shares a receipt, written to receipts/receipt.png in the
        // cache directory.
        row.findViewById(R.id.cancel).performClick();
        shared(screen);
        assertTrue(new File(screen.getCacheDir(), "receipts/receipt.png").length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachOrderShowsItsOwnUpiLinkAsAQrCode() throws Exception {
        AddBalanceRequestActivity screen = screen(AddBalanceRequestActivity.class);
        // Two orders in turn show that each QR carries its own amount and order id.
        for (String amount : new String[]{"250", "300"}) {
            AlertDialog dialog = order(screen, amount, false);
            String[] lines = text(dialog, R.id.ab_upi_text).split("\n");
            Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.ab_qr_image)).getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            BinaryBitmap scan = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
            // The last line of the dialog's UPI text must equal the text the QR encodes.
            assertEquals(lines[lines.length - 1], new QRCodeReader().decode(scan).getText());
            // Amounts are sent with two decimals, so 250 becomes am=250.00, followed by tr= and
            // the order id.
            assertTrue(lines[lines.length - 1].contains("am=" + amount + ".00&tr=" + screen.orderId));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
    }

    @Test
    public void pollChecksAtTheFirstAndEveryTenthTick() throws Exception {
        AddBalanceRequestActivity screen = screen(AddBalanceRequestActivity.class);
        AlertDialog dialog = order(screen, "50", false);
        BalanceApi.markPaid(server.state, screen.orderId);
        // After eight seconds only the first check has run and the dialog stays open, even though
        // the order is already paid.
        seconds(8);
        assertEquals(1, checks(screen));
        assertTrue(dialog.isShowing());
        seconds(1);
        // The ninth second brings check two, which closes the dialog and credits 50, giving
        // 5050.00.
        waitFor(() -> checks(screen) == 2 && !dialog.isShowing());
        assertEquals("5050.00", balance());
    }

    @Test
    public void unpaidOrderEndsPendingAndItsRowChecksAgain() throws Exception {
        AddBalanceRequestActivity screen = screen(AddBalanceRequestActivity.class);
        AlertDialog dialog = order(screen, "200", false);
        // Captures the PNG bytes written when the positive button saves the QR code.
        ByteArrayOutputStream png = picture(screen);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("QR code saved", ShadowToast.getTextOfLatestToast());
        assertTrue(png.size() > 0);
        String orderId = screen.orderId;
        // Thirty ten-second steps, 300 simulated seconds, run the poll out while the order stays
        // unpaid.
        for (int i = 0; i < 30; i++) {
            seconds(10);
            waitFor(() -> true);
        }
        // When the poll gives up, the order dialog closes, a status dialog beginning "Transaction
        // not done" appears, and the balance stays 5000.00.
        assertTrue(response().startsWith("Transaction not done"));
        assertFalse(dialog.isShowing());
        assertEquals("5000.00", balance());
        View row = firstRow(screen);
        assertText(" PENDING ", row.findViewById(R.id.ApprovedBy));
        // A pending row keeps its check-again button; pressing it after payment credits 200,
        // giving 5200.00.
        assertEquals(View.VISIBLE, row.findViewById(R.id.submit).getVisibility());
        AlertDialog timedOut = latest();
        BalanceApi.markPaid(server.state, orderId);
        row.findViewById(R.id.submit).performClick();
        waitFor(() -> latest() != timedOut);
        assertTrue(response().contains("added"));
        assertEquals("5200.00", balance());
    }

    @Test
    public void cancelStopsThePollAndARefusalsOkResetsTheForm() throws Exception {
        AddBalanceRequestActivity screen = screen(AddBalanceRequestActivity.class);
        AlertDialog dialog = order(screen, "70", false);
        // Cancelling the order dialog stops the poll: 30 seconds later, even after payment, the
        // count is still 1 and nothing is credited.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        BalanceApi.markPaid(server.state, screen.orderId);
        seconds(30);
        waitFor(() -> true);
        assertEquals(1, checks(screen));
        assertEquals("5000.00", balance());
        // An amount of 0 is refused with "Invalid Amount".
        screen.amountInput.setText("0");
        screen.findViewById(R.id.ab_submit).performClick();
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid Amount", response());
        screen.amountInput.setText("5");
        // The QR option chosen by order is still selected here; OK on the refusal clears the
        // amount and selects the UPI option again.
        assertFalse(screen.upiOption.isChecked());
        ok();
        assertText("", screen.amountInput);
        assertTrue(screen.upiOption.isChecked());
    }
}
