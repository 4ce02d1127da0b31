package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * What the payment, payment-request and sales-order reports share: the user's records of today,
 * newest first, a page at a time (each page appended below the last), searchable; "No records
 * found" only when nothing was ever shown.
 */
public abstract class PagedReportActivity extends BaseActivity {
    /** The list's adapter (SearchQueryListener kinds 3, 4 and 6 filter it). */
    public ReportAdapter adapter;
    /** The rows loaded so far: the adapter's source. */
    public final List rows = new ArrayList();
    /** The ID of the last record shown: the next page lies below it ("" asks for the first page). */
    public String lastRecordId = "";
    /** True once a page came back empty. */
    public boolean lastPage;
    public TextView messageText;

    /** Sets up the screen for rows of viewType, searched by SearchQueryListener searchKind, and asks for the first page. */
    final void showReport(int viewType, int searchKind) {
        setContentView(R.layout.activity_report_list);
        loadSession();
        progressBar = findViewById(R.id.rl_progress);
        messageText = findViewById(R.id.rl_message);
        adapter = new ReportAdapter(this, rows, viewType);
        RecyclerView list = findViewById(R.id.rl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new PageEndListener(this::nextPage));
        SearchView search = findViewById(R.id.rl_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, searchKind));
        nextPage();
    }

    /** Sends the request of the page below lastRecordId; its reply goes to showPage. */
    abstract void requestPage();

    /** The ID of a row. */
    abstract String idOf(Object row);

    /** The next page, unless the last page came or one is loading. */
    final void nextPage() {
        if (!lastPage && progressBar.getVisibility() != View.VISIBLE) {
            setLoading(true);
            requestPage();
        }
    }

    /** The login and today's dates with the paging position: the body of a report request. */
    final HashMap<String, String> pageParams() {
        HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
        params.put("androidid", androidId);
        params.put("fromdate", ReportDates.today());
        params.put("todate", ReportDates.today());
        params.put("userid", "");
        params.put("lastrecordid", lastRecordId);
        return params;
    }

    final void showPage(List page) {
        if (page.isEmpty()) {
            lastPage = true;
            messageText.setText(rows.isEmpty() ? getString(R.string.h7a_no_records) : "");
        } else {
            rows.addAll(page);
            lastRecordId = idOf(page.get(page.size() - 1));
            messageText.setText("");
        }
        adapter.notifyDataSetChanged();
    }
}
