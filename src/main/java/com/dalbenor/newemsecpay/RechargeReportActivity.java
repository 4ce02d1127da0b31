package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * The recharge report: the user's recharges of today, newest first, a page at a time
 * (RechargeReportCallback appends each page), searchable, with a complaint and a share button on
 * each row.
 */
public class RechargeReportActivity extends BaseActivity {
    /** The rows loaded so far: the adapter's source. */
    public final List<RechargeReportItem> reportItems = new ArrayList<>();
    /** The list's adapter (SearchQueryListener kind 5 filters it). */
    public ReportAdapter reportAdapter;
    /** True once a page came back empty: there is nothing below the last row. */
    public boolean allRecordsLoaded;
    /** "No records found" when nothing was ever shown. */
    public TextView statusText;
    /** The ID of the last record shown: the next page lies below it ("" asks for the first page). */
    public String previousData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        loadSession();
        progressBar = findViewById(R.id.rl_progress);
        statusText = findViewById(R.id.rl_message);
        reportAdapter = new ReportAdapter(this, reportItems, ReportAdapter.RECHARGE_REPORT);
        RecyclerView list = findViewById(R.id.rl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(reportAdapter);
        list.addOnScrollListener(new PageEndListener(this::nextPage));
        SearchView search = findViewById(R.id.rl_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, 5));
        loadPage();
    }

    /** Asks for the recharges of today below previousData. */
    void loadPage() {
        setLoading(true);
        RechargeReportCallback callback = new RechargeReportCallback(this, null);
        HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
        params.put("androidid", androidId);
        params.put("reporttype", "FULL");
        params.put("operatortype", "");
        params.put("mobilenumber", "");
        params.put("status", "");
        params.put("fromdate", ReportDates.today());
        params.put("todate", ReportDates.today());
        params.put("lastrecordid", previousData);
        send(new FormPostRequest(url("api/RechargeReport"), params, callback, callback));
    }

    /** At the end of the list: the page below the last row, unless the last page came or one is loading. */
    void nextPage() {
        if (!allRecordsLoaded && !reportItems.isEmpty() && progressBar.getVisibility() != View.VISIBLE) {
            previousData = reportItems.get(reportItems.size() - 1).getID();
            loadPage();
        }
    }

    /** The complaint dialog of recharge; it stays open until the reply (StatusType COMPLIANT) closes it. */
    void showComplaintDialog(RechargeReportItem recharge) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        EditText message = view.findViewById(R.id.complaint_message);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.h3_complaint_title, recharge.getID()))
                .setView(view).setPositiveButton(R.string.h3_submit, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            setLoading(true);
            RechargeReportCallback callback = new RechargeReportCallback(this, dialog);
            HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
            params.put("androidid", androidId);
            params.put("rechargeid", recharge.getID());
            params.put("compliantmessage", message.getText().toString());
            send(new FormPostRequest(url("api/RechargeComplaint"), params, callback, callback));
        });
    }

    public void shareRechargeDetail(View detail) {
        ReceiptShare.share(this, detail, "Recharge Details");
    }
}
