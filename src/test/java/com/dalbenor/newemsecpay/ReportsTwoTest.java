package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.State;

/** Complaint, day and notification reports, the payee picker and the user settings. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTwoTest extends TestSupport {

    @Test
    public void complaintReportPagesFiltersByDateClearsAndSearches() throws Exception {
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
        pickDate(screen.input1, 3);
        pickDate(screen.input2, 5);
        assertText("03/03/2025", screen.input1);
        assertText("05/03/2025", screen.input2);
        filter.findViewById(R.id.fr_apply).performClick();
        assertFalse(filter.isShowing());
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.filterApplied);
        assertEquals(3, screen.adapter.getItemCount());

        screen.findViewById(R.id.fr_filter).performClick();
        filter.findViewById(R.id.fr_clear).performClick();
        assertText("", screen.input1);
        assertEquals("", screen.filter2);
        assertEquals(3, screen.adapter.getItemCount());

        ((SearchView) screen.findViewById(R.id.fr_search)).setQuery("04/03/2025", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    @Test
    public void complaintReportShowsAUserUnderTheCallerAndRefusesAnyOther() throws Exception {
        server.state.insert("Users", new JSONObject().put("UserID", "R1004").put("UserName", "9988776655").put("ParentID", "R1001"));
        complaint("R1004", 2);
        complaint("R1002", 2);
        CompliantReportActivity screen = open("CompliantReportActivity");
        waitFor(() -> screen.filterApplied);
        screen.input3.setText("R1002");
        screen.findViewById(R.id.fr_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fr_apply).performClick();
        waitFor(() -> statusMessage().equals("Invalid User"));
        screen.input3.setText("9988776655");
        screen.findViewById(R.id.fr_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fr_apply).performClick();
        waitFor(() -> screen.filterApplied && screen.adapter.getItemCount() == 1);
        assertEquals(1, ((ComplaintReportItem) screen.adapter.items.get(0)).ID);
    }

    @Test
    public void dayReportTotalsTodayThenPagesAPickedRangeAndSearches() throws Exception {
        recharge(State.today(), "SUCCESS", "100.00");
        recharge(State.today(), "FAILURE", "50.00");
        server.state.insert("Payments", new JSONObject().put("UserID", "R1001").put("PDate", State.today()).put("PaymentType", "DEBIT").put("Amount", "30.00"));
        server.state.insert("Payments", new JSONObject().put("UserID", "R1001").put("PDate", State.today()).put("PaymentType", "CREDIT").put("Amount", "20.00"));
        for (int day = 1; day <= 11; day++) {
            recharge(String.format("%02d/03/2025", day), "SUCCESS", "10.00");
        }
        DayReportActivity screen = open("DayReportActivity");
        loadAll(screen.findViewById(R.id.dr_list), () -> screen.allRecordsLoaded);
        assertEquals(1, screen.adapter.getItemCount());
        DayReportItem today = (DayReportItem) screen.adapter.items.get(0);
        assertEquals(2, today.Recharges);
        assertEquals("100.00 50.00 30.00 20.00", today.SuccessAmount + " " + today.FailureAmount + " " + today.PaidAmount + " " + today.ReceivedAmount);

        pickDate(screen.fromDateInput, 1);
        loadAll(screen.findViewById(R.id.dr_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals("11/03/2025", ((DayReportItem) screen.adapter.items.get(1)).Date);

        ((SearchView) screen.findViewById(R.id.dr_search)).setQuery("05/03/2025", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    @Test
    public void notificationReportPagesAppliesARangeFromTheStartClearsAndSearches() throws Exception {
        for (int i = 0; i < 9; i++) {
            server.state.insert("Notifications", new JSONObject().put("UserID", "").put("Title", "Offer " + i)
                    .put("Message", "Cashback").put("Date", "20/03/2025").put("Time", "09:00:00"));
        }
        NotificationReportActivity screen = open("NotificationReportActivity");
        loadAll(screen.findViewById(R.id.fr_list), () -> screen.allRecordsLoaded);
        assertEquals(12, screen.adapter.getItemCount());

        screen.findViewById(R.id.fr_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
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
        assertEquals("", screen.fromDate + screen.toDate + screen.toDateInput.getText());
    }

    @Test
    public void toUserListSearchesAndReturnsTheTappedUser() {
        ToUserListActivity screen = screen(ToUserListActivity.class);
        waitFor(() -> screen.adapter.getItemCount() == 2);
        ((SearchView) screen.findViewById(R.id.ul_search)).setQuery("ravi", false);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.findViewById(R.id.ul_list), 0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("9123456780", shadowOf(screen).getResultIntent().getStringExtra("result"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userSettingsShowEachOperatorWithTickOrCross() {
        UserSettingsActivity screen = open("UserSettingsActivity");
        waitFor(() -> screen.adapter.getItemCount() == 4);
        RecyclerView list = screen.findViewById(R.id.ust_list);
        UserSettingsViewHolder airtel = (UserSettingsViewHolder) row(list, 0);
        assertEquals("Airtel 10000 PERCENT 3.00", airtel.titleText1.getText() + " " + airtel.subtitleText1.getText()
                + " " + airtel.detailText1.getText() + " " + airtel.footerText1.getText());
        assertEquals(R.drawable.greentick, shadowOf(airtel.rightIcon.getDrawable()).getCreatedFromResId());
        UserSettingsViewHolder dish = (UserSettingsViewHolder) row(list, 3);
        assertText("Dish TV", dish.titleText1);
        assertEquals(R.drawable.greycross, shadowOf(dish.rightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void replyWithoutItsListIsEx003() {
        server.on("api/UserSettings", params -> State.reply("SUCCESS", "SUCCESS", "USERSETTINGS"));
        screen(UserSettingsActivity.class);
        waitFor(() -> statusMessage().equals("Error Occurred EX003"));
    }

    @Test
    public void unreachableServerIsEx004() {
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

    private void recharge(String date, String status, String amount) throws Exception {
        server.state.insert("RechargesList", new JSONObject().put("UserID", "R1001").put("SDate", date).put("Status", status).put("Amount", amount));
    }

    /** Picks day/03/2025 in the date picker that clicking input opens. */
    private static void pickDate(TextView input, int day) {
        input.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 2, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
