package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * The transaction report: the user's wallet transactions, newest first, a page at a time
 * (TransactionReportHandler appends each page), narrowed by the five filters of the filter dialog
 * (TransactionReportClickListener), searchable; a user picked in UserListActivity fills the
 * search box (TransactionReportHandler as the activity-result callback).
 */
public class TransactionReportActivity extends BaseActivity {
    public Context context;
    /** The rows loaded so far: the adapter's source. */
    public final List transactionList = new ArrayList();
    /** The list's adapter (SearchQueryListener kind 8 filters it). */
    public ReportAdapter adapter;
    /** True once a page came back empty: there is nothing below the last row. */
    public boolean isLastPage;
    /** "No records found" when nothing was ever shown. */
    public TextView messageText;
    /** The ID of the last record shown: the next page lies below it ("" asks for the first page). */
    public String pageKey = "";
    /** The search box's text field (inside the SearchView). */
    public EditText searchInput;
    /** The filter dialog's inputs and the filters applied: from date, to date, type, service, status. */
    public EditText input1, input2, input3, input4, input5;
    public String filter1 = "", filter2 = "", filter3 = "", filter4 = "", filter5 = "";
    /** The stored login (user name, password, this device's id) that each page request carries. */
    public String listType, listLimit, listOffset;
    /** The user whose transactions are listed (the logged-in user). */
    public String sortOrder;
    /** Row style: the outer and inner row backgrounds, and the (colour, size sp, typeface style) of captions and values. */
    public String mainLayoutRef = "#1565C0", labelRef = "#FFFFFF";
    public final C0.g_2 textStyler = new C0.g_2();
    public String labelFont = "#546E7A";
    public int labelTextColor = 12, labelTextSize = Typeface.BOLD;
    public String valueFont = "#212121";
    public int valueTextColor = 14, valueTextSize = Typeface.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_report);
        context = this;
        loadSession();
        listType = credentials.userName;
        listLimit = credentials.password;
        listOffset = androidId;
        sortOrder = credentials.userId;
        progressBar = findViewById(R.id.trs_progress);
        messageText = findViewById(R.id.trs_message);
        adapter = new ReportAdapter(this, transactionList, ReportAdapter.TRANSACTION_REPORT);
        RecyclerView list = findViewById(R.id.trs_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new PageEndListener(this::nextPage));
        SearchView search = findViewById(R.id.trs_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, 8));
        searchInput = search.findViewById(search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));

        TransactionReportHandler handler = new TransactionReportHandler(this);
        ActivityResultLauncher<Intent> pickUser = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), handler);
        findViewById(R.id.trs_pick_user).setOnClickListener(v -> pickUser.launch(new Intent(this, UserListActivity.class)));

        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_transaction_filter, null);
        input1 = filter.findViewById(R.id.trs_from);
        input2 = filter.findViewById(R.id.trs_to);
        input3 = filter.findViewById(R.id.trs_type);
        input4 = filter.findViewById(R.id.trs_service);
        input5 = filter.findViewById(R.id.trs_status);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(filter).create();
        filter.findViewById(R.id.trs_apply).setOnClickListener(new TransactionReportClickListener(this, dialog, 0));
        filter.findViewById(R.id.trs_clear).setOnClickListener(new TransactionReportClickListener(this, dialog, 1));
        findViewById(R.id.trs_filter).setOnClickListener(v -> dialog.show());

        applyFilters(listType, listLimit, listOffset, filter1, filter2, filter3, filter4, filter5, sortOrder);
    }

    /** Asks for the page below pageKey of userId's transactions that match the five filters. */
    public void applyFilters(String username, String password, String androidId, String fromDate, String toDate,
                             String type, String service, String status, String userId) {
        showProgress(true);
        TransactionReportHandler handler = new TransactionReportHandler(this);
        HashMap<String, String> params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", androidId);
        params.put("fromdate", fromDate);
        params.put("todate", toDate);
        params.put("type", type);
        params.put("service", service);
        params.put("status", status);
        params.put("userid", userId);
        params.put("lastrecordid", pageKey);
        send(new FormPostRequest(url("api/TransactionReport"), params, handler, handler));
    }

    /** At the end of the list: the page below the last row, unless the last page came or one is loading. */
    void nextPage() {
        if (!isLastPage && !transactionList.isEmpty() && progressBar.getVisibility() != View.VISIBLE) {
            pageKey = String.valueOf(((TransactionReportItem) transactionList.get(transactionList.size() - 1)).getID());
            applyFilters(listType, listLimit, listOffset, filter1, filter2, filter3, filter4, filter5, sortOrder);
        }
    }

    /** The first commit's name for setLoading on this screen. */
    public void showProgress(boolean loading) {
        setLoading(loading);
    }
}
