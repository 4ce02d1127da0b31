package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The day report: the user's totals per day (recharges by outcome, payments) between a from and a
 * to date (today at first), newest day first, a page at a time, searchable.
 */
public class DayReportActivity extends BaseActivity {
    /** Read by the date pickers before they open; no result is ever requested with it. */
    public static final int REQUEST_CODE = 0;
    public DayReportActivity context;
    public ReportAdapter adapter;
    public final List rows = new ArrayList();
    /** ID of the last day shown; the next page starts below it ("" = first page). */
    public String lastRecordId = "";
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
        String date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
        fromDateInput.setText(date);
        toDateInput.setText(date);
        fromDateInput.setOnClickListener(new DatePickerClickListener(this, year, month, day, 0));
        toDateInput.setOnClickListener(new DatePickerClickListener(this, year, month, day, 1));
        adapter = new ReportAdapter(this, rows, ReportAdapter.DAY_REPORT);
        RecyclerView list = findViewById(R.id.dr_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new PageEndListener(this::nextPage));
        SearchView search = findViewById(R.id.dr_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, 1));
        reload();
    }

    /** Shows the report for the dates in the inputs from its first page. */
    public void reload() {
        allRecordsLoaded = false;
        lastRecordId = "";
        rows.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    void nextPage() {
        if (!allRecordsLoaded && progressBar.getVisibility() != View.VISIBLE) {
            loadPage();
        }
    }

    void loadPage() {
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "DayReportList",
                new TypeToken<List<DayReportItem>>() { }.getType(), this::showPage);
        send(new ReportRequest(this, url("api/DayReport"), callback, callback, credentials.userName, credentials.password, androidId,
                fromDateInput.getText().toString(), toDateInput.getText().toString(), credentials.userId, 1));
    }

    void showPage(List page) {
        if (page.isEmpty()) {
            allRecordsLoaded = true;
            messageText.setText(rows.isEmpty() ? getString(R.string.h7b_no_records) : "");
        } else {
            rows.addAll(page);
            lastRecordId = String.valueOf(((DayReportItem) page.get(page.size() - 1)).ID);
            messageText.setText("");
        }
        adapter.notifyDataSetChanged();
    }
}
