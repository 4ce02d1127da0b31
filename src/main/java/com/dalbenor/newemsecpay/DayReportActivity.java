/*
 * Shows a paged day report between two dates, with both inputs starting at today. onCreate wires
 * the date pickers and the list, then calls reload. reload empties the rows and calls loadPage,
 * which posts the inputs' dates. ListReplyCallback parses the reply's DayReportList array into
 * showPage, which either appends the rows or marks the report complete.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The day report between two dates (today at first), paged, searchable. */
public class DayReportActivity extends BaseActivity {
    /** Read by the date pickers; no result is requested with it. */
    public static final int REQUEST_CODE = 0;
    public DayReportActivity context;
    public ReportAdapter adapter;
    public final List rows = new ArrayList();
    /** ID of the last day shown ("" = first page). */
    public String lastRecordId = "";
    /**
     * Set when addPage rejects a page; reload clears it so a new date range can page again.
     */
    public boolean allRecordsLoaded;
    public EditText fromDateInput, toDateInput;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.dr_progress);
        messageText = findViewById(R.id.dr_message);
        fromDateInput = findViewById(R.id.dr_from);
        toDateInput = findViewById(R.id.dr_to);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH), day = today.get(Calendar.DAY_OF_MONTH);
        fromDateInput.setText(date(year, month, day));
        toDateInput.setText(date(year, month, day));
        // The trailing 0 and 1 line up with DateSetListener's mode, where 0 writes fromDateInput
        // and any other value writes toDateInput.
        fromDateInput.setOnClickListener(new DatePickerClickListener(this, year, month, day, 0));
        toDateInput.setOnClickListener(new DatePickerClickListener(this, year, month, day, 1));
        adapter = new ReportAdapter(this, rows, ReportAdapter.DAY_REPORT);
        reportList(adapter, R.id.dr_list, R.id.dr_search, this::nextPage, 1);
        reload();
    }

    /** Shows the report for the inputs' dates from its first page. */
    public void reload() {
        // Paging state is reset and the adapter is told the shared list is empty before the
        // request goes out, so rows from the old date range never mix with the new one.
        allRecordsLoaded = false;
        lastRecordId = "";
        rows.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    void nextPage() {
        // A visible progress bar counts as a request in flight; without this check one scroll
        // could request the same page twice.
        if (!allRecordsLoaded && progressBar.getVisibility() != View.VISIBLE) {
            loadPage();
        }
    }

    void loadPage() {
        setLoading(true);
        // The anonymous TypeToken subclass keeps List<DayReportItem> at run time, so Gson builds
        // objects that showPage can cast to DayReportItem.
        ListReplyCallback callback = new ListReplyCallback(this, "DayReportList",
                new TypeToken<List<DayReportItem>>() { }.getType(), this::showPage);
        send(new ReportRequest(this, url("api/DayReport"), callback, callback, credentials.userName, credentials.password, androidId,
                fromDateInput.getText().toString(), toDateInput.getText().toString(), credentials.userId, 1));
    }

    void showPage(List page) {
        if (addPage(rows, page, messageText, adapter)) {
            // For a three-row page, this takes page.get(2).ID and turns it into text.
            lastRecordId = String.valueOf(((DayReportItem) page.get(page.size() - 1)).ID);
        } else {
            allRecordsLoaded = true;
        }
    }
}
