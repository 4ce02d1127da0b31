/*
 * Loads notifications page by page. onCreate sets up the list, search and filter dialog, hands
 * nextPage to reportList for further pages, and asks for the first page. Each reply goes through
 * ListReplyCallback to showPage, which advances lastRecordId or sets allRecordsLoaded and so stops
 * nextPage. The progress bar's visibility serves as the flag for a request in flight.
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

/** The notification report, a page at a time, within the filter's dates, searchable. */
public class NotificationReportActivity extends BaseActivity {
    /** Read by the date pickers; no result is requested with it. */
    public static final int requestCode = 0;
    public Context context;
    public ReportAdapter adapter;
    /**
     * The same list object the adapter renders; addPage appends each page to it.
     */
    public final List records = new ArrayList();
    /** ID of the last row shown ("" = first page). */
    public String lastRecordId = "";
    public boolean allRecordsLoaded;
    /** The range applied (dd/MM/yyyy, "" = open) and the filter's inputs. */
    public String fromDate = "", toDate = "";
    public EditText fromDateInput, toDateInput;
    public String username, password, userId;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_report);
        context = this;
        loadSession();
        username = credentials.userName;
        password = credentials.password;
        userId = credentials.userId;
        progressBar = findViewById(R.id.fr_progress);
        messageText = findViewById(R.id.fr_message);
        adapter = new ReportAdapter(this, records, ReportAdapter.NOTIFICATION_REPORT);
        reportList(adapter, R.id.fr_list, R.id.fr_search, this::nextPage, 2);

        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_report_filter, null);
        fromDateInput = filter.findViewById(R.id.fr_from);
        toDateInput = filter.findViewById(R.id.fr_to);
        // The user field of the filter layout is hidden; the session's userId is sent instead.
        filter.findViewById(R.id.fr_user).setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(filter).create();
        Calendar today = Calendar.getInstance();
        // Both pickers open on today's date; Calendar.MONTH is zero-based, as the picker dialog
        // expects.
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH), day = today.get(Calendar.DAY_OF_MONTH);
        fromDateInput.setOnClickListener(new DatePickerClickListener2(this, year, month, day, 0));
        toDateInput.setOnClickListener(new DatePickerClickListener2(this, year, month, day, 1));
        // The apply and clear buttons share DialogClickListener, told apart by kinds 0 and 1.
        filter.findViewById(R.id.fr_apply).setOnClickListener(new DialogClickListener(this, dialog, 0));
        filter.findViewById(R.id.fr_clear).setOnClickListener(new DialogClickListener(this, dialog, 1));
        findViewById(R.id.fr_filter).setOnClickListener(v -> dialog.show());

        // The first request goes out with empty dates, so the range stays open until the filter is
        // applied.
        loadReport(username, password, androidId, fromDate, toDate, userId);
    }

    /** Requests the page after lastRecordId within fromDate..toDate. */
    public void loadReport(String username, String password, String androidId, String fromDate, String toDate, String userId) {
        setLoading(true);
        // NotificationsList in the reply is parsed into NotificationReportItem rows and handed to
        // showPage.
        ListReplyCallback callback = new ListReplyCallback(this, "NotificationsList",
                new TypeToken<List<NotificationReportItem>>() { }.getType(), this::showPage);
        send(new ReportRequest(this, url("api/NotificationReport"), callback, callback, username, password, androidId, fromDate, toDate, userId, 2));
    }

    void nextPage() {
        // Skips when every page has arrived or the progress bar still shows a request, so repeated
        // scroll events cannot send the same page twice.
        if (!allRecordsLoaded && progressBar.getVisibility() != View.VISIBLE) {
            loadReport(username, password, androidId, fromDate, toDate, userId);
        }
    }

    void showPage(List page) {
        if (addPage(records, page, messageText, adapter)) {
            // The ID of the page's last row becomes the cursor: a page ending with ID 57 sets
            // lastRecordId to "57".
            lastRecordId = String.valueOf(((NotificationReportItem) page.get(page.size() - 1)).ID);
        } else {
            // nextPage then stops sending requests.
            allRecordsLoaded = true;
        }
    }
}
