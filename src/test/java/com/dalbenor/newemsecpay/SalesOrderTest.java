package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Placing a sales order, the orders list, and the styled dropdowns. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderTest extends TestSupport {

    /** The sales-order screen from the dashboard, with USER's recent orders loaded. */
    private SalesOrderActivity openScreen() {
        SalesOrderActivity screen = open("SalesOrderActivity");
        // The number of seed rows with UserID R1001 is the length the screen's list must reach to
        // count as loaded.
        long own = server.state.table("SalesOrders").stream().filter(order -> order.optString("UserID").equals("R1001")).count();
        // The orders arrive asynchronously, so without this wait a test could read an empty or
        // partial list.
        waitFor(() -> screen.orders.size() == own);
        return screen;
    }

    private static void fill(SalesOrderActivity screen) {
        screen.requiredInput1.setText("2");
        screen.requiredInput2.setText("9988776655");
        screen.requiredInput3.setText("Kiran");
        screen.requiredInput4.setText("12 MG Road");
        screen.requiredInput5.setText("560001");
        screen.requiredInput6.setText("20/03/2025");
        screen.requiredInput7.setText("11:00");
        screen.optionalInput1.setText("Near the bus stand");
        screen.optionalInput2.setText("Call first");
    }

    private static String submit(SalesOrderActivity screen) {
        // The dialog shown before the click is kept so that nextStatus waits for a new dialog
        // rather than returning an earlier one.
        AlertDialog before = latest();
        screen.findViewById(R.id.so_submit).performClick();
        return nextStatus(before);
    }

    @Test
    public void placesAnOrderForAProductChosenByCategoryAndOkClearsTheForm() throws Exception {
        SalesOrderActivity screen = openScreen();
        screen.categorySpinner.setSelection(screen.categories.indexOf("VOUCHER"));
        waitFor(() -> {
            // idleFor also moves the looper clock forward, so tasks the selection posted with a
            // delay get to run; the plain idle inside waitFor runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return screen.products.size() == 2;
        });
        // Position 1 is the second of the two VOUCHER products, which the assertions below expect
        // to be Recharge Voucher 399.
        screen.productSpinner.setSelection(1);
        fill(screen);
        assertTrue(submit(screen).startsWith("Order Placed"));
        List<JSONObject> orders = server.state.table("SalesOrders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("Recharge Voucher 399", order.getString("ProductName"));
        // Quantity 2 in requiredInput1 at 399.00 each gives the 798.00 total.
        assertEquals("798.00", order.getString("TotalAmount"));
        // The stored address is the required address and the optional landmark joined with ", ".
        assertEquals("12 MG Road, Near the bus stand", order.getString("Address"));
        // 4202.00 plus the 798.00 total is 5000.00, so the whole total was taken from USER's
        // balance.
        assertEquals("4202.00", balance());
        // The list reloads to four orders with the new one at position 0, so the newest order
        // comes first.
        waitFor(() -> screen.orders.size() == 4 && screen.orders.get(0).getProductName().equals("Recharge Voucher 399"));
        ok();
        for (TextView input : Arrays.asList(screen.requiredInput1, screen.requiredInput7, screen.optionalInput1, screen.optionalInput2)) {
            assertText("", input);
        }
    }

    @Test
    public void missingOrBadFieldsAreFlaggedAndARefusedOrderKeepsTheForm() throws Exception {
        SalesOrderActivity screen = openScreen();
        int before = server.state.table("SalesOrders").size();
        fill(screen);
        // With the pincode empty, the click only flags the field.
        screen.requiredInput5.setText("");
        screen.findViewById(R.id.so_submit).performClick();
        assertEquals("Required", String.valueOf(screen.requiredInput5.getError()));
        screen.requiredInput5.setText("560001");
        // A five-digit mobile number is refused on the form.
        screen.requiredInput2.setText("99887");
        screen.findViewById(R.id.so_submit).performClick();
        assertEquals("Invalid Mobile Number", String.valueOf(screen.requiredInput2.getError()));
        screen.requiredInput2.setText("9988776655");

        // user returns the live row in the server state, so this lowers USER's balance below the
        // 798.00 total without going through the app.
        user(USER).put("Balance", "60.00");
        assertEquals("Insufficient Balance", submit(screen));
        // A refused order adds no row and leaves the balance where it was.
        assertEquals(before, server.state.table("SalesOrders").size());
        assertEquals("60.00", balance());
        ok();
        // After OK on a refusal the inputs keep their values, unlike after a placed order.
        assertText("2", screen.requiredInput1);
        assertText("Call first", screen.optionalInput2);
    }

    @Test
    public void ordersListColoursEachStatusAndSharesAnOrderAsText() throws Exception {
        // The toString round trip copies seed order 1, so changing its status does not touch the
        // seed row; Pending matches none of the named statuses.
        JSONObject pending = new JSONObject(server.state.find("SalesOrders", "ID", "1").toString()).put("Status", "Pending");
        server.state.insert("SalesOrders", pending);
        SalesOrderActivity screen = openScreen();
        RecyclerView list = screen.findViewById(R.id.so_orders);
        for (int i = 0; i < screen.orders.size(); i++) {
            SalesOrderReportItem item = screen.orders.get(i);
            SalesOrderViewHolder row = (SalesOrderViewHolder) row(list, i);
            String status = item.getStatus().toUpperCase();
            // Statuses are compared in upper case; any other status falls through to
            // otherStatusColor.
            String colour = status.equals("DELIVERED") ? screen.deliveredColor : status.equals("CANCELLED") ? screen.cancelledColor
                    : status.equals("SHIPPED") ? screen.shippedColor : screen.otherStatusColor;
            // The same colour goes to the status label's background and to the card's stroke.
            assertEquals(status, Color.parseColor(colour), ((ColorDrawable) row.statusView.getBackground()).getColor());
            assertEquals(status, Color.parseColor(colour), row.card.getStrokeColor());
            // The status text is padded with one space on each side.
            assertText(" " + item.getStatus() + " ", row.statusView);
            assertText(item.getTotalAmount(), row.totalAmount);
        }
        assertEquals(4, screen.orders.size());

        ((SalesOrderViewHolder) row(list, 0)).imageView.performClick();
        // Clicking row 0's image starts a chooser, and shared unwraps the ACTION_SEND intent
        // inside it.
        String text = shared(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Product Name:\n" + screen.orders.get(0).getProductName() + "\n"));
        // Row 0 is the inserted Pending copy, since the newest order is listed first.
        assertTrue(text, text.contains("Status:\nPending\n"));
    }

    @Test
    public void dropdownsShowStyledEntriesAndLabelValuePairsAndABadColourKeepsTheDefault() {
        SalesOrderActivity screen = openScreen();
        TextView category = screen.categorySpinner.getAdapter().getView(0, null, screen.categorySpinner).findViewById(R.id.spinner_text);
        assertText("SIM", category);
        assertEquals(Color.parseColor("#1565C0"), category.getCurrentTextColor());
        // scaledDensity turns sp into the pixel size that getTextSize reports, so the category
        // entry is 16sp.
        float sp = screen.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16 * sp, category.getTextSize(), 0.01);
        View product = screen.productSpinner.getAdapter().getDropDownView(0, null, screen.productSpinner);
        assertText("SIM Card", product.findViewById(R.id.spinner_label));
        TextView price = product.findViewById(R.id.spinner_value);
        assertText("₹50", price);
        assertEquals(Color.parseColor("#2E7D32"), price.getCurrentTextColor());

        // The colour "greenish" cannot be parsed, so the adapter keeps its default text colour,
        // #212121.
        StyledArrayAdapter bad = new StyledArrayAdapter(screen, R.layout.spinner_row, new ArrayList<>(Arrays.asList("SIM")), "greenish", 30, Typeface.BOLD);
        TextView plain = bad.getView(0, null, screen.categorySpinner).findViewById(R.id.spinner_text);
        assertEquals(Color.parseColor("#212121"), plain.getCurrentTextColor());
        // The requested 30sp size is not applied either; the text stays smaller.
        assertTrue(plain.getTextSize() < 30 * sp);
    }
}
