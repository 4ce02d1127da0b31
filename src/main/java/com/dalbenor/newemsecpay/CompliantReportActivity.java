/*
 * Shows the complaint report one page at a time. onCreate loads the stored login and sets up the
 * list with nextPage as its load-more hook. It also builds the filter dialog, whose date fields
 * open pickers and whose apply and clear buttons go to CompliantReportDialogListener, and then
 * requests the first page. applyFilters posts the login, filters and kind to api/ComplaintReport.
 * The reply's ComplaintsList array is parsed into ComplaintReportItem objects and passed to
 * showPage.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The complaint report, a page at a time, filtered by dates and user, searchable. */
public class CompliantReportActivity extends BaseActivity {
    public Context context;
    public ReportAdapter adapter;
    public final List selectedItems = new ArrayList();
    /** ID of the last row shown ("" = first page). */
    public String lastRecordId = "";
    /** True once no further page came. */
    public boolean filterApplied;
    /** The filter dialog's from date, to date and user ID, and the values applied. */
    public EditText input1, input2, input3;
    public String filter1 = "", filter2 = "", filter3 = "";
    /** The stored login: user name, password, device id. */
    public String userName, password, deviceId;
    public int kind = 0;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_report);
        context = this;
        loadSession();
        userName = credentials.userName;
        password = credentials.password;
        deviceId = androidId;
        progressBar = findViewById(R.id.fr_progress);
        messageText = findViewById(R.id.fr_message);
        adapter = new ReportAdapter(this, selectedItems, ReportAdapter.COMPLAINT_REPORT);
        reportList(adapter, R.id.fr_list, R.id.fr_search, this::nextPage, 0);

        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_report_filter, null);
        input1 = filter.findViewById(R.id.fr_from);
        input2 = filter.findViewById(R.id.fr_to);
        input3 = filter.findViewById(R.id.fr_user);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(filter).create();
        Calendar today = Calendar.getInstance();
        // Both pickers start at today's date; Calendar.MONTH is zero-based, which is what
        // DatePickerDialog takes.
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH), day = today.get(Calendar.DAY_OF_MONTH);
        input1.setOnClickListener(new CompliantReportDatePickerListener(this, year, month, day, 0));
        input2.setOnClickListener(new CompliantReportDatePickerListener(this, year, month, day, 1));
        filter.findViewById(R.id.fr_apply).setOnClickListener(new CompliantReportDialogListener(this, dialog, 0));
        filter.findViewById(R.id.fr_clear).setOnClickListener(new CompliantReportDialogListener(this, dialog, 1));
        findViewById(R.id.fr_filter).setOnClickListener(v -> dialog.show());

        // The first request goes out with empty filters and kind 0.
        applyFilters(userName, password, deviceId, filter1, filter2, filter3, kind);
    }

    public void applyFilters(String username, String password, String androidId, String fromDate, String toDate, String userId, int kind) {
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "ComplaintsList",
                new TypeToken<List<ComplaintReportItem>>() { }.getType(), this::showPage);
        send(new ReportRequest(this, url("api/ComplaintReport"), callback, callback, username, password, androidId, fromDate, toDate, userId, kind));
    }

    void nextPage() {
        // Skips the request after the end has been reached or while the progress bar is visible
        // (applyFilters turns it on through setLoading(true)), so scrolling cannot start duplicate
        // page loads.
        if (!filterApplied && progressBar.getVisibility() != View.VISIBLE) {
            applyFilters(userName, password, deviceId, filter1, filter2, filter3, kind);
        }
    }

    void showPage(List page) {
        // When addPage returns true, the ID of the page's last row is kept, for example a page
        // ending with ID 57 sets lastRecordId to "57". When addPage returns false, filterApplied
        // stops any further nextPage calls.
        if (addPage(selectedItems, page, messageText, adapter)) {
            lastRecordId = String.valueOf(((ComplaintReportItem) page.get(page.size() - 1)).ID);
        } else {
            filterApplied = true;
        }
    }
}
