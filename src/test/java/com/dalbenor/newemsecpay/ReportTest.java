package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.State;

/** The recharge, payment, payment-request, sales-order and transaction reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestSupport {

    @Test
    public void rechargeReportAppendsPageAfterPageAndMarksTheLast() throws Exception {
        for (int i = 0; i < 12; i++) {
            recharge("R1001", "98000000" + (10 + i), State.today());
        }
        recharge("R1002", "9811111111", State.today());
        recharge("R1001", "9822222222", "01/03/2025");
        RechargeReportActivity screen = open("RechargeReportActivity");
        waitFor(() -> screen.reportItems.size() == 10);
        assertFalse(screen.allRecordsLoaded);
        loadAll(screen.findViewById(R.id.rl_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.reportAdapter.getItemCount());
        assertEquals("9800000021", screen.reportItems.get(0).getMobileNumber());
        assertEquals("9800000010", screen.reportItems.get(11).getMobileNumber());
        assertText("", screen.statusText);
    }

    @Test
    public void rechargeReportSaysNoRecordsFoundOnlyWhenNothingCame() {
        RechargeReportActivity screen = open("RechargeReportActivity");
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
        assertTrue(statusMessage().endsWith("recharge " + recharge.getInt("ID")));
        assertFalse(complaint.isShowing());
    }

    @Test
    public void rechargeReportShowsEx002Ex003AndEx004() {
        server.on("api/RechargeReport", p -> State.reply("SUCCESS", "SUCCESS", "RECHARGELIST"));
        RechargeReportActivity screen = open("RechargeReportActivity");
        waitFor(() -> statusMessage().equals("Error Occurred EX002"));
        server.on("api/RechargeReport", p -> new JSONObject().put("Status", "SUCCESS"));
        screen.loadPage();
        waitFor(() -> statusMessage().equals("Error Occurred EX003"));
        server.stop();
        screen.loadPage();
        waitFor(() -> statusMessage().equals("Error Occurred EX004"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void paymentReportListsTodaysPaymentsSearchesAndShares() throws Exception {
        payment("R1001", "CREDIT", "rent");
        payment("R1001", "DEBIT", "stock");
        payment("R1002", "CREDIT", "other");
        assertEquals("image/png", searchAndShare(open("PaymentReportActivity"), "stock").getType());
    }

    @Test
    public void paymentRequestReportListsSentAndReceivedSearchesAndShares() throws Exception {
        request("R1001", "D100", "sent one");
        request("R1002", "R1001", "received one");
        request("R1002", "D100", "not mine");
        assertEquals("image/png", searchAndShare(open("PaymentRequestReportActivity"), "received").getType());
    }

    @Test
    public void salesOrderReportListsTodaysOrdersSearchesAndSharesAsText() throws Exception {
        for (String product : new String[]{"SIM Card", "Recharge Voucher 199"}) {
            server.state.insert("SalesOrders", new JSONObject().put("UserID", "R1001").put("ODate", State.today())
                    .put("ProductName", product).put("Status", "SHIPPED"));
        }
        Intent shared = searchAndShare(open("SalesOrderReportActivity"), "voucher");
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Product Name:\nRecharge Voucher 199\n"));
    }

    @Test
    public void transactionReportPagesTheLedgerFiltersReloadsClearsAndShowsRequestErrors() throws Exception {
        for (int i = 0; i < 11; i++) {
            recharge("R1001", "98000000" + (10 + i), State.today());
        }
        payment("R1001", "CREDIT", "rent");
        TransactionReportActivity screen = open("TransactionReportActivity");
        RecyclerView list = screen.findViewById(R.id.trs_list);
        waitFor(() -> screen.transactionList.size() == 10);
        loadAll(list, () -> screen.isLastPage);
        assertEquals(12, screen.adapter.getItemCount());
        assertText(" CREDIT ", ((TransactionReportViewHolder) row(list, 0)).txnTypeText);
        screen.findViewById(R.id.trs_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        screen.input3.setText("DEBIT");
        filter.findViewById(R.id.trs_apply).performClick();
        assertFalse(filter.isShowing());
        loadAll(list, () -> screen.isLastPage && screen.transactionList.size() == 11);
        assertEquals("DEBIT", ((TransactionReportItem) screen.transactionList.get(0)).getType());
        screen.findViewById(R.id.trs_filter).performClick();
        filter.findViewById(R.id.trs_clear).performClick();
        assertEquals("", screen.filter3 + screen.input3.getText());
        server.on("api/TransactionReport", p -> { throw new IllegalStateException(); });
        filter.findViewById(R.id.trs_apply).performClick();
        assertTrue(nextStatus(null).startsWith("Error Occurred EX004"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void transactionReportSearchBoxTakesTheUserPickedInTheUserList() throws Exception {
        server.state.insert("Users", new JSONObject().put("UserID", "R1004").put("UserName", "9988776655")
                .put("Name", "New Shop").put("UserType", "RETAILER").put("Email", "").put("ParentID", "R1001"));
        payment("R1001", "DEBIT", "stock");
        server.state.table("Payments").get(0).put("TUserID", "R1004");
        recharge("R1001", "9812345678", State.today());
        TransactionReportActivity screen = open("TransactionReportActivity");
        waitFor(() -> screen.transactionList.size() == 2);
        screen.findViewById(R.id.trs_pick_user).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, pick).setup().get();
        waitFor(() -> users.adapter.getItemCount() == 1);
        row(users.findViewById(R.id.ul_list), 0).itemView.performClick();
        assertTrue(users.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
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
        return server.state.insert("RechargesList", new JSONObject().put("UserName", server.state.find("Users", "UserID", userId).getString("UserName"))
                .put("UserID", userId).put("SDate", date).put("STime", "10:00:00").put("MobileNumber", mobile)
                .put("OperatorType", "MOBILE").put("Status", "SUCCESS").put("Amount", "10.00"));
    }

    private void payment(String userId, String type, String remarks) throws Exception {
        server.state.insert("Payments", new JSONObject().put("UserID", userId).put("PDate", State.today()).put("PTime", "11:00:00")
                .put("FUserID", "R1002").put("TUserID", "R1001").put("PaymentType", type).put("TotalAmount", "20.00")
                .put("Remarks", remarks).put("Service", "PAYMENT"));
    }

    private void request(String from, String to, String remarks) throws Exception {
        server.state.insert("PaymentRequests", new JSONObject().put("PDate", State.today()).put("FUserID", from)
                .put("TUserID", to).put("Status", "PENDING").put("Remarks", remarks));
    }
}
