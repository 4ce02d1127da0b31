/*
 * Shows the user's transaction report page by page. onCreate loads the stored login and sets up
 * three things: the list with nextPage as its paging hook, a user picker whose result goes to
 * TransactionReportHandler, and a filter dialog whose Apply and Clear buttons use
 * TransactionReportClickListener. It then requests the first page. Every request goes through
 * applyFilters, which posts the login, the five filters, the user id and pageKey to
 * api/TransactionReport, with the handler receiving the reply. nextPage moves pageKey to the ID of
 * the last row held and asks again.
 */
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/** The transaction report: filtered, paged (TransactionReportHandler appends), searchable; a picked user fills the search. */
public class TransactionReportActivity extends BaseActivity {
    public Context context;
    public final List transactionList = new ArrayList();
    public ReportAdapter adapter;
    /**
     * Once true, nextPage sends no further requests.
     */
    public boolean isLastPage;
    public TextView messageText;
    /** The ID of the last record shown ("" asks for the first page). */
    public String pageKey = "";
    /** The search box's text field; the filter dialog's inputs (from, to, type, service, status) and the filters applied. */
    public EditText searchInput, input1, input2, input3, input4, input5;
    /**
     * All five start empty, so the first request asks with no date, type, service or status
     * filter.
     */
    public String filter1 = "", filter2 = "", filter3 = "", filter4 = "", filter5 = "";
    /** The stored login (user name, password, device id) and the user listed. */
    public String userName, password, deviceId, userId;
    // row style: backgrounds, caption and value (colour, size sp, typeface style)
    public String outerBackground = "#1565C0", innerBackground = "#FFFFFF", labelFont = "#546E7A", valueFont = "#212121";
    public final C0.g_2 textStyler = new C0.g_2();
    public int labelTextColor = 12, labelTextSize = Typeface.BOLD, valueTextColor = 14, valueTextSize = Typeface.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_report);
        context = this;
        // Runs before the lines that copy credentials and androidId into this screen's fields.
        loadSession();
        userName = credentials.userName;
        password = credentials.password;
        deviceId = androidId;
        userId = credentials.userId;
        // Assigned before any request, since nextPage reads its visibility to hold back
        // overlapping page requests.
        progressBar = findViewById(R.id.trs_progress);
        messageText = findViewById(R.id.trs_message);
        adapter = new ReportAdapter(this, transactionList, ReportAdapter.TRANSACTION_REPORT);
        // nextPage is handed over as the list's paging callback.
        reportList(adapter, R.id.trs_list, R.id.trs_search, this::nextPage, 8);
        SearchView search = findViewById(R.id.trs_search);
        // The SearchView's inner text field is found by its framework resource name, because
        // SearchView has no public accessor for it.
        searchInput = search.findViewById(search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));

        TransactionReportHandler handler = new TransactionReportHandler(this);
        // Registration has to happen here in onCreate, before the activity is started; the handler
        // is the result callback.
        ActivityResultLauncher<Intent> pickUser = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), handler);
        // The plain UserListActivity is launched, not the to-user variant.
        findViewById(R.id.trs_pick_user).setOnClickListener(v -> pickUser.launch(new Intent(this, UserListActivity.class)));

        // The dialog is inflated once, so its inputs keep their text between showings.
        View filter = LayoutInflater.from(this).inflate(R.layout.dialog_transaction_filter, null);
        input1 = filter.findViewById(R.id.trs_from);
        input2 = filter.findViewById(R.id.trs_to);
        input3 = filter.findViewById(R.id.trs_type);
        input4 = filter.findViewById(R.id.trs_service);
        input5 = filter.findViewById(R.id.trs_status);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(filter).create();
        // Apply and Clear share one listener class, told apart by the last argument (0 and 1).
        filter.findViewById(R.id.trs_apply).setOnClickListener(new TransactionReportClickListener(this, dialog, 0));
        filter.findViewById(R.id.trs_clear).setOnClickListener(new TransactionReportClickListener(this, dialog, 1));
        findViewById(R.id.trs_filter).setOnClickListener(v -> dialog.show());

        // pageKey is still "" here, so this asks for the first page.
        applyFilters(userName, password, deviceId, filter1, filter2, filter3, filter4, filter5, userId);
    }

    public void applyFilters(String username, String password, String androidId, String fromDate, String toDate,
                             String type, String service, String status, String userId) {
        // Loading is marked before the post, and nextPage checks this to avoid a second request in
        // flight.
        showProgress(true);
        TransactionReportHandler handler = new TransactionReportHandler(this);
        // mapOf seeds username and password, then put adds androidid, the five filters, userid and
        // lastrecordid, which carries pageKey.
        HashMap<String, String> params = put(ViewUtils.mapOf("username", username, "password", password), "androidid", androidId,
                "fromdate", fromDate, "todate", toDate, "type", type, "service", service, "status", status, "userid", userId, "lastrecordid", pageKey);
        // The same handler fills both listener slots of the request.
        send(new FormPostRequest(url("api/TransactionReport"), params, handler, handler));
    }

    void nextPage() {
        // Three guards apply: no last page reached yet, at least one row (the key comes from the
        // last row), and no request shown in progress. For example, with 20 rows whose last ID is
        // 4521, pageKey becomes "4521".
        if (!isLastPage && !transactionList.isEmpty() && progressBar.getVisibility() != View.VISIBLE) {
            pageKey = String.valueOf(((TransactionReportItem) transactionList.get(transactionList.size() - 1)).getID());
            applyFilters(userName, password, deviceId, filter1, filter2, filter3, filter4, filter5, userId);
        }
    }

    /** The first commit's name for setLoading here. */
    public void showProgress(boolean loading) {
        setLoading(loading);
    }
}
