/*
 * Today's recharge report, loaded a page at a time. loadPage posts the filters with the last
 * record ID, RechargeReportCallback handles the reply, and nextPage asks for the next page when
 * reportList calls it. The complaint dialog posts to api/RechargeComplaint through the same
 * callback class, handed that dialog.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/** The recharge report: today's recharges a page at a time (RechargeReportCallback appends), with complaint and share. */
public class RechargeReportActivity extends BaseActivity {
    public final List<RechargeReportItem> reportItems = new ArrayList<>();
    public ReportAdapter reportAdapter;
    /** True once a page came back empty. */
    public boolean allRecordsLoaded;
    public TextView statusText;
    /** The ID of the last record shown ("" asks for the first page). */
    public String previousData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        loadSession();
        progressBar = findViewById(R.id.rl_progress);
        statusText = findViewById(R.id.rl_message);
        reportAdapter = new ReportAdapter(this, reportItems, ReportAdapter.RECHARGE_REPORT);
        reportList(reportAdapter, R.id.rl_list, R.id.rl_search, this::nextPage, 5);
        loadPage();
    }

    void loadPage() {
        setLoading(true);
        // Page loads pass no dialog; only the complaint path hands its dialog to the callback.
        RechargeReportCallback callback = new RechargeReportCallback(this, null);
        // The filters are fixed: FULL report type, empty operator, number and status, and a
        // today-to-today range. Only lastrecordid changes between pages.
        HashMap<String, String> params = put(ViewUtils.session(this), "reporttype", "FULL", "operatortype", "", "mobilenumber", "", "status", "",
                "fromdate", ReportDates.today(), "todate", ReportDates.today(), "lastrecordid", previousData);
        send(new FormPostRequest(url("api/RechargeReport"), params, callback, callback));
    }

    void nextPage() {
        // Paging stops once a page came back empty, needs a last row to page from, and is skipped
        // while the progress bar shows. This keeps repeated scroll calls from sending duplicate
        // requests. For example, with last row ID "A17", previousData becomes "A17".
        if (!allRecordsLoaded && !reportItems.isEmpty() && progressBar.getVisibility() != View.VISIBLE) {
            previousData = reportItems.get(reportItems.size() - 1).getID();
            loadPage();
        }
    }

    /** The complaint dialog; it stays open until the reply closes it. */
    void showComplaintDialog(RechargeReportItem recharge) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        EditText message = view.findViewById(R.id.complaint_message);
        // The positive button gets a null listener and is rewired after show(), so a tap no longer
        // dismisses the dialog automatically. getButton returns the button only once the dialog is
        // shown.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.h3_complaint_title, recharge.getID()))
                .setView(view).setPositiveButton(R.string.h3_submit, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            setLoading(true);
            RechargeReportCallback callback = new RechargeReportCallback(this, dialog);
            HashMap<String, String> params = put(ViewUtils.session(this), "rechargeid", recharge.getID(), "compliantmessage", message.getText().toString());
            send(new FormPostRequest(url("api/RechargeComplaint"), params, callback, callback));
        });
    }

    public void shareRechargeDetail(View detail) {
        ReceiptShare.share(this, detail, "Recharge Details");
    }
}
