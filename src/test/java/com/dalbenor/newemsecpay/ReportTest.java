/*
 * Robolectric tests cover the report screens. Each test seeds the stub server's tables, through
 * recharge, payment, request, complaint, dayRecharge or direct inserts, then opens a screen.
 * loadAll scrolls through the list until the screen's own last-page or filter flag is set. The
 * tests then check counts, order, search, filters and shares. Pages hold 10 rows, as the waits for
 * 10 items before loadAll show. Error tests replace a server route or stop the server and expect
 * "Error Occurred" with EX002 or EX003 for replies the screen cannot use and EX004 when the
 * request fails.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stub.State;

/**
 * The recharge, payment, payment-request, sales-order, transaction, complaint, day and notification reports, the payee
 * picker and the user settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestSupport {

    @Test
    public void rechargeReportAppendsPageAfterPageAndMarksTheLast() throws Exception {
        // Twelve recharges today for R1001, plus one for R1002 and one for R1001 on 01/03/2025:
        // only the 12 of today for R1001 must be listed.
        for (int i = 0; i < 12; i++) {
            recharge("R1001", "98000000" + (10 + i), State.today());
        }
        recharge("R1002", "9811111111", State.today());
        recharge("R1001", "9822222222", "01/03/2025");
        RechargeReportActivity screen = open("RechargeReportActivity");
        // The first page stops at 10 of the 12 rows and is not marked as the last.
        waitFor(() -> screen.reportItems.size() == 10);
        assertFalse(screen.allRecordsLoaded);
        loadAll(screen.findViewById(R.id.rl_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.reportAdapter.getItemCount());
        // Newest first: the last inserted, 9800000021 with i = 11, heads the list, and 9800000010
        // ends it.
        assertEquals("9800000021", screen.reportItems.get(0).getMobileNumber());
        assertEquals("9800000010", screen.reportItems.get(11).getMobileNumber());
        // The status text stays empty because rows arrived.
        assertText("", screen.statusText);
    }

    @Test
    public void rechargeReportSaysNoRecordsFoundOnlyWhenNothingCame() {
        RechargeReportActivity screen = open("RechargeReportActivity");
        // With no recharges seeded, the last-page flag is set and only then does the status say
        // "No records found".
        waitFor(() -> screen.allRecordsLoaded);
        assertText("No records found", screen.statusText);
    }

    @Test
    public void rechargeReportSearchesValuesNotFieldNamesSharesAndTakesAComplaint() throws Exception {
        JSONObject recharge = recharge("R1001", "9812345678", State.today());
        recharge("R1001", "9899999999", State.today());
        RechargeReportActivity screen = open("RechargeReportActivity");
        waitFor(() -> screen.reportItems.size() == 2);
        ((SearchView) screen.findViewById(R.id.rl_search)).setQuery("mobilenumber", false);
        waitFor(() -> screen.reportAdapter.getItemCount() == 0);
        ((SearchView) screen.findViewById(R.id.rl_search)).setQuery("98123", false);
        waitFor(() -> screen.reportAdapter.getItemCount() == 1);
        View card = row(screen.findViewById(R.id.rl_list), 0).itemView;
        card.findViewById(R.id.card_share).performClick();
        assertEquals("image/png", shared(screen).getType());
        card.findViewById(R.id.card_complaint).performClick();
        AlertDialog complaint = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) complaint.findViewById(R.id.complaint_message)).setText("not received");
        complaint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> statusMessage().startsWith("Complaint"));
        // The reply names the recharge by the ID the stub gave the inserted row.
        assertTrue(statusMessage().endsWith("recharge " + recharge.getInt("ID")));
        assertFalse(complaint.isShowing());
    }

    @Test
    public void rechargeReportShowsEx002Ex003AndEx004() {
        // Each route swap gives the screen a reply it cannot use; loadPage is called directly to
        // retry, first with the EX002 reply and then with a reply holding only a Status.
        server.on("api/RechargeReport", p -> State.reply("SUCCESS", "SUCCESS", "RECHARGELIST"));
        RechargeReportActivity screen = open("RechargeReportActivity");
        waitFor(() -> statusMessage().equals("Error Occurred EX002"));
        server.on("api/RechargeReport", p -> new JSONObject().put("Status", "SUCCESS"));
        screen.loadPage();
        waitFor(() -> statusMessage().equals("Error Occurred EX003"));
        server.stop();
        screen.loadPage();
        waitFor(() -> statusMessage().equals("Error Occurred EX004"));
        // After the error the loading bar must be hidden.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void paymentReportListsTodaysPaymentsSearchesAndShares() throws Exception {
        // Two of the three payments belong to R1001, so searchAndShare sees 2 rows; searching
        // "stock" leaves one.
        payment("R1001", "CREDIT", "rent");
        payment("R1001", "DEBIT", "stock");
        payment("R1002", "CREDIT", "other");
        assertEquals("image/png", searchAndShare(open("PaymentReportActivity"), "stock").getType());
    }

    @Test
    public void paymentRequestReportListsSentAndReceivedSearchesAndShares() throws Exception {
        // A request sent by R1001 and one received by R1001 are both listed; the request between
        // two other users is not.
        request("R1001", "D100", "sent one");
        request("R1002", "R1001", "received one");
        request("R1002", "D100", "not mine");
        assertEquals("image/png", searchAndShare(open("PaymentRequestReportActivity"), "received").getType());
    }

    @Test
    public void salesOrderReportListsTodaysOrdersSearchesAndSharesAsText() throws Exception {
        // Both orders fall on today; the search "voucher" must match "Voucher" despite the case.
        for (String product : new String[]{"SIM Card", "Recharge Voucher 199"}) {
            server.state.insert("SalesOrders", new JSONObject().put("UserID", "R1001").put("ODate", State.today())
                    .put("ProductName", product).put("Status", "SHIPPED"));
        }
        Intent shared = searchAndShare(open("SalesOrderReportActivity"), "voucher");
        // Sales orders are shared as text, each field as a heading line followed by its value.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Product Name:\nRecharge Voucher 199\n"));
    }

    @Test
    public void transactionReportPagesTheLedgerFiltersReloadsClearsAndShowsRequestErrors() throws Exception {
        // 11 recharges plus one payment make 12 ledger rows, which need two pages.
        for (int i = 0; i < 11; i++) {
            recharge("R1001", "98000000" + (10 + i), State.today());
        }
        payment("R1001", "CREDIT", "rent");
        TransactionReportActivity screen = open("TransactionReportActivity");
        RecyclerView list = screen.findViewById(R.id.trs_list);
        waitFor(() -> screen.transactionList.size() == 10);
        loadAll(list, () -> screen.isLastPage);
        assertEquals(12, screen.adapter.getItemCount());
        // Row 0 of the ledger is the credit payment.
        assertText(" CREDIT ", ((TransactionReportViewHolder) row(list, 0)).txnTypeText);
        screen.findViewById(R.id.trs_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Filtering by DEBIT leaves the 11 recharges, so recharges count as debits in the ledger.
        screen.input3.setText("DEBIT");
        filter.findViewById(R.id.trs_apply).performClick();
        assertFalse(filter.isShowing());
        loadAll(list, () -> screen.isLastPage && screen.transactionList.size() == 11);
        assertEquals("DEBIT", ((TransactionReportItem) screen.transactionList.get(0)).getType());
        screen.findViewById(R.id.trs_filter).performClick();
        filter.findViewById(R.id.trs_clear).performClick();
        // Clear empties both the stored filter3 and the input field.
        assertEquals("", screen.filter3 + screen.input3.getText());
        // Once this route throws, applying the filter again must end in EX004 and hide the loading
        // bar.
        server.on("api/TransactionReport", p -> { throw new IllegalStateException(); });
        filter.findViewById(R.id.trs_apply).performClick();
        assertTrue(nextStatus(null).startsWith("Error Occurred EX004"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void transactionReportSearchBoxTakesTheUserPickedInTheUserList() throws Exception {
        // R1004 sits under R1001, and the payment is redirected to it so that searching for R1004
        // matches exactly one ledger row.
        server.state.insert("Users", new JSONObject().put("UserID", "R1004").put("UserName", "9988776655")
                .put("Name", "New Shop").put("UserType", "RETAILER").put("Email", "").put("ParentID", "R1001"));
        payment("R1001", "DEBIT", "stock");
        server.state.table("Payments").get(0).put("TUserID", "R1004");
        recharge("R1001", "9812345678", State.today());
        TransactionReportActivity screen = open("TransactionReportActivity");
        waitFor(() -> screen.transactionList.size() == 2);
        screen.findViewById(R.id.trs_pick_user).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The picker is built from the started intent because Robolectric does not launch it on
        // its own.
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, pick).setup().get();
        waitFor(() -> users.adapter.getItemCount() == 1);
        row(users.findViewById(R.id.ul_list), 0).itemView.performClick();
        assertTrue(users.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        // The picked user's UserName goes into the search box and narrows the ledger to the one
        // payment to R1004.
        assertText("9988776655", screen.searchInput);
        waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    /** Loads every page (2 rows), searches for text and shares the one row left. */
    private static Intent searchAndShare(PagedReportActivity screen, String text) {
        loadAll(screen.findViewById(R.id.rl_list), () -> screen.lastPage);
        assertEquals(2, screen.adapter.getItemCount());
        ((SearchView) screen.findViewById(R.id.rl_search)).setQuery(text, false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.findViewById(R.id.rl_list), 0).itemView.findViewById(R.id.card_share).performClick();
        return shared(screen);
    }

    private JSONObject recharge(String userId, String mobile, String date) throws Exception {
        // The user name is copied from the Users row of userId, which therefore must already
        // exist; the inserted row is returned so a test can read its ID.
        return server.state.insert("RechargesList", new JSONObject().put("UserName", server.state.find("Users", "UserID", userId).getString("UserName"))
                .put("UserID", userId).put("SDate", date).put("STime", "10:00:00").put("MobileNumber", mobile)
                .put("OperatorType", "MOBILE").put("Status", "SUCCESS").put("Amount", "10.00"));
    }

    private void payment(String userId, String type, String remarks) throws Exception {
        // Each payment is 20.00 today from R1002 to R1001; userId decides whose report lists it.
        server.state.insert("Payments", new JSONObject().put("UserID", userId).put("PDate", State.today()).put("PTime", "11:00:00")
                .put("FUserID", "R1002").put("TUserID", "R1001").put("PaymentType", type).put("TotalAmount", "20.00")
                .put("Remarks", remarks).put("Service", "PAYMENT"));
    }

    private void request(String from, String to, String remarks) throws Exception {
        // Each request is dated today and PENDING.
        server.state.insert("PaymentRequests", new JSONObject().put("PDate", State.today()).put("FUserID", from)
                .put("TUserID", to).put("Status", "PENDING").put("Remarks", remarks));
    }

    @Test
    public void complaintReportPagesFiltersByDateClearsAndSearches() throws Exception {
        // R1001 gets complaints on 1 to 12 March and R1002 one on 4 March; R1001's report shows
        // its 12, led by ID 12.
        for (int day = 1; day <= 12; day++) {
            complaint("R1001", day);
        }
        complaint("R1002", 4);
        CompliantReportActivity screen = open("CompliantReportActivity");
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.filterApplied);
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals(12, ((ComplaintReportItem) screen.adapter.items.get(0)).ID);

        screen.findViewById(R.id.fr_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The range 3 to 5 March is inclusive, so three of R1001's complaints remain; R1002's 4
        // March complaint still stays out.
        pickDate(screen.input1, 3);
        pickDate(screen.input2, 5);
        assertText("03/03/2025", screen.input1);
        assertText("05/03/2025", screen.input2);
        filter.findViewById(R.id.fr_apply).performClick();
        assertFalse(filter.isShowing());
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.filterApplied);
        assertEquals(3, screen.adapter.getItemCount());

        screen.findViewById(R.id.fr_filter).performClick();
        // Clear empties the inputs and filter2 but keeps the three rows already shown.
        filter.findViewById(R.id.fr_clear).performClick();
        assertText("", screen.input1);
        assertEquals("", screen.filter2);
        assertEquals(3, screen.adapter.getItemCount());

        ((SearchView) screen.findViewById(R.id.fr_search)).setQuery("04/03/2025", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    @Test
    public void complaintReportShowsAUserUnderTheCallerAndRefusesAnyOther() throws Exception {
        // R1004 is a child of R1001 and R1002 is not, so filtering by R1002 is refused with
        // "Invalid User".
        server.state.insert("Users", new JSONObject().put("UserID", "R1004").put("UserName", "9988776655").put("ParentID", "R1001"));
        complaint("R1004", 2);
        complaint("R1002", 2);
        CompliantReportActivity screen = open("CompliantReportActivity");
        waitFor(() -> screen.filterApplied);
        screen.input3.setText("R1002");
        screen.findViewById(R.id.fr_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fr_apply).performClick();
        waitFor(() -> statusMessage().equals("Invalid User"));
        // R1004 is given here by its UserName, and only its complaint, the first inserted with ID
        // 1, remains.
        screen.input3.setText("9988776655");
        screen.findViewById(R.id.fr_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fr_apply).performClick();
        waitFor(() -> screen.filterApplied && screen.adapter.getItemCount() == 1);
        assertEquals(1, ((ComplaintReportItem) screen.adapter.items.get(0)).ID);
    }

    @Test
    public void dayReportTotalsTodayThenPagesAPickedRangeAndSearches() throws Exception {
        // For today the rows add up to two recharges, 100.00 successful and 50.00 failed, 30.00
        // paid as DEBIT and 20.00 received as CREDIT, all in one day row.
        dayRecharge(State.today(), "SUCCESS", "100.00");
        dayRecharge(State.today(), "FAILURE", "50.00");
        server.state.insert("Payments", new JSONObject().put("UserID", "R1001").put("PDate", State.today()).put("PaymentType", "DEBIT").put("Amount", "30.00"));
        server.state.insert("Payments", new JSONObject().put("UserID", "R1001").put("PDate", State.today()).put("PaymentType", "CREDIT").put("Amount", "20.00"));
        for (int day = 1; day <= 11; day++) {
            dayRecharge(String.format("%02d/03/2025", day), "SUCCESS", "10.00");
        }
        DayReportActivity screen = open("DayReportActivity");
        loadAll(screen.findViewById(R.id.dr_list), () -> screen.allRecordsLoaded);
        assertEquals(1, screen.adapter.getItemCount());
        DayReportItem today = (DayReportItem) screen.adapter.items.get(0);
        assertEquals(2, today.Recharges);
        assertEquals("100.00 50.00 30.00 20.00", today.SuccessAmount + " " + today.FailureAmount + " " + today.PaidAmount + " " + today.ReceivedAmount);

        // Picking only a from-date of 1 March reloads, with 11 March days plus today making 12
        // rows; row 1 is 11/03/2025, after today's row.
        pickDate(screen.fromDateInput, 1);
        loadAll(screen.findViewById(R.id.dr_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals("11/03/2025", ((DayReportItem) screen.adapter.items.get(1)).Date);

        ((SearchView) screen.findViewById(R.id.dr_search)).setQuery("05/03/2025", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    @Test
    public void notificationReportPagesAppliesARangeFromTheStartClearsAndSearches() throws Exception {
        // Nine notifications dated 20 March are added to what the stub already holds, which brings
        // the total to 12.
        for (int i = 0; i < 9; i++) {
            server.state.insert("Notifications", new JSONObject().put("UserID", "").put("Title", "Offer " + i)
                    .put("Message", "Cashback").put("Date", "20/03/2025").put("Time", "09:00:00"));
        }
        NotificationReportActivity screen = open("NotificationReportActivity");
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.adapter.getItemCount());

        screen.findViewById(R.id.fr_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Only two notifications fall between 5 and 10 March, and "Maintenance" heads them.
        pickDate(screen.fromDateInput, 5);
        pickDate(screen.toDateInput, 10);
        filter.findViewById(R.id.fr_apply).performClick();
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.allRecordsLoaded);
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Maintenance", ((NotificationReportItem) screen.adapter.items.get(0)).Title);

        ((SearchView) screen.findViewById(R.id.fr_search)).setQuery("kyc", false);
        waitFor(() -> screen.adapter.getItemCount() == 0);
        screen.findViewById(R.id.fr_filter).performClick();
        filter.findViewById(R.id.fr_clear).performClick();
        // Clear empties the stored from and to dates and the to-date input.
        assertEquals("", screen.fromDate + screen.toDate + screen.toDateInput.getText());
    }

    @Test
    public void toUserListSearchesAndReturnsTheTappedUser() {
        ToUserListActivity screen = screen(ToUserListActivity.class);
        // The picker lists two users; the search "ravi" leaves one.
        waitFor(() -> screen.adapter.getItemCount() == 2);
        ((SearchView) screen.findViewById(R.id.ul_search)).setQuery("ravi", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.findViewById(R.id.ul_list), 0).itemView.performClick();
        // Tapping a row returns its number under the "result" extra with RESULT_OK and finishes
        // the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("9123456780", shadowOf(screen).getResultIntent().getStringExtra("result"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userSettingsShowEachOperatorWithTickOrCross() {
        UserSettingsActivity screen = open("UserSettingsActivity");
        // Four operators are listed; each row shows name, code, type and rate, and an icon for
        // whether it is enabled.
        waitFor(() -> screen.adapter.getItemCount() == 4);
        RecyclerView list = screen.findViewById(R.id.ust_list);
        UserSettingsViewHolder airtel = (UserSettingsViewHolder) row(list, 0);
        assertEquals("Airtel 10000 PERCENT 3.00", airtel.titleText1.getText() + " " + airtel.subtitleText1.getText()
                + " " + airtel.detailText1.getText() + " " + airtel.footerText1.getText());
        // getCreatedFromResId tells which drawable resource was set: a green tick for Airtel, a
        // grey cross for Dish TV.
        assertEquals(R.drawable.greentick, shadowOf(airtel.rightIcon.getDrawable()).getCreatedFromResId());
        UserSettingsViewHolder dish = (UserSettingsViewHolder) row(list, 3);
        assertText("Dish TV", dish.titleText1);
        assertEquals(R.drawable.greycross, shadowOf(dish.rightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void replyWithoutItsListIsEx003() {
        // The reply carries its status but not the list the screen reads, which gives EX003.
        server.on("api/UserSettings", params -> State.reply("SUCCESS", "SUCCESS", "USERSETTINGS"));
        screen(UserSettingsActivity.class);
        waitFor(() -> statusMessage().equals("Error Occurred EX003"));
    }

    @Test
    public void unreachableServerIsEx004() {
        // The login is stored without going through the dashboard, so the screen can be built
        // directly after the server stops.
        storeLogin(server, USER);
        server.stop();
        NotificationReportActivity screen = Robolectric.buildActivity(NotificationReportActivity.class).setup().get();
        waitFor(() -> statusMessage().equals("Error Occurred EX004"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    private void complaint(String userId, int day) throws Exception {
        server.state.insert("ComplaintsList", new JSONObject().put("UserID", userId).put("RechargeID", "7")
                .put("MobileNumber", "9812345678").put("OperatorName", "Airtel").put("Amount", "10.00")
                .put("Message", "not received").put("Status", "OPEN").put("CDate", String.format("%02d/03/2025", day)).put("CTime", "10:00:00"));
    }

    private void dayRecharge(String date, String status, String amount) throws Exception {
        server.state.insert("RechargesList", new JSONObject().put("UserID", "R1001").put("SDate", date).put("Status", status).put("Amount", amount));
    }

    /** Picks day/03/2025 in the date picker that clicking input opens. */
    private static void pickDate(TextView input, int day) {
        input.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, Calendar.MARCH, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback, and any reload it posts, before the
        // caller checks the input.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
