package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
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

/**
 * The complaint report: the user's complaints a page at a time, newest first, filtered by a from
 * date, a to date and a user (the filter dialog), searchable.
 */
public class CompliantReportActivity extends BaseActivity {
    public Context context;
    public ReportAdapter adapter;
    /** The rows shown so far (pages appended in order). */
    public final List selectedItems = new ArrayList();
    /** ID of the last row shown; the next page starts below it ("" = first page). */
    public String lastRecordId = "";
    /** True once the server has no further page for the current filters. */
    public boolean filterApplied;
    /** The filter dialog's from date, to date and user ID (EditTexts) and the values applied. */
    public EditText input1, input2, input3;
    public String filter1 = "", filter2 = "", filter3 = "";
    /** The stored login (user name, password, this device's id) that each page request carries. */
    public String listType, listLimit, listOffset;
    /** The ReportRequest kind of this report. */
    public int sortOrder = 0;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_report);
        context = this;
        loadSession();
        listType = credentials.userName;
        listLimit = credentials.password;
        listOffset = androidId;
        progressBar = findViewById(R.id.fr_progress);
        messageText = findViewById(R.id.fr_message);
        adapter = new ReportAdapter(this, selectedItems, ReportAdapter.COMPLAINT_REPORT);
        RecyclerView list = findViewById(R.id.fr_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new PageEndListener(this::nextPage));
        SearchView search = findViewById(R.id.fr_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, 0));

        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_report_filter, null);
        input1 = filter.findViewById(R.id.fr_from);
        input2 = filter.findViewById(R.id.fr_to);
        input3 = filter.findViewById(R.id.fr_user);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(filter).create();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH), day = today.get(Calendar.DAY_OF_MONTH);
        input1.setOnClickListener(new CompliantReportDatePickerListener(this, year, month, day, 0));
        input2.setOnClickListener(new CompliantReportDatePickerListener(this, year, month, day, 1));
        filter.findViewById(R.id.fr_apply).setOnClickListener(new CompliantReportDialogListener(this, dialog, 0));
        filter.findViewById(R.id.fr_clear).setOnClickListener(new CompliantReportDialogListener(this, dialog, 1));
        findViewById(R.id.fr_filter).setOnClickListener(v -> dialog.show());

        applyFilters(listType, listLimit, listOffset, filter1, filter2, filter3, sortOrder);
    }

    /** Requests the page after lastRecordId for the given login and filters. */
    public void applyFilters(String username, String password, String androidId, String fromDate, String toDate, String userId, int kind) {
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "ComplaintsList",
                new TypeToken<List<ComplaintReportItem>>() { }.getType(), this::showPage);
        send(new ReportRequest(this, url("api/ComplaintReport"), callback, callback, username, password, androidId, fromDate, toDate, userId, kind));
    }

    void nextPage() {
        if (!filterApplied && progressBar.getVisibility() != View.VISIBLE) {
            applyFilters(listType, listLimit, listOffset, filter1, filter2, filter3, sortOrder);
        }
    }

    void showPage(List page) {
        if (page.isEmpty()) {
            filterApplied = true;
            messageText.setText(selectedItems.isEmpty() ? getString(R.string.h7b_no_records) : "");
        } else {
            selectedItems.addAll(page);
            lastRecordId = String.valueOf(((ComplaintReportItem) page.get(page.size() - 1)).ID);
            messageText.setText("");
        }
        adapter.notifyDataSetChanged();
    }
}
