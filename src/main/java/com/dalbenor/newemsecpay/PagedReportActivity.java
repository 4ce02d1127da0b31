package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

/** A searchable report of today's records, newest first, a page at a time. */
public abstract class PagedReportActivity extends BaseActivity {
    public ReportAdapter adapter;
    public final List rows = new ArrayList();
    /** The ID of the last record shown ("" asks for the first page). */
    public String lastRecordId = "";
    public boolean lastPage;
    public TextView messageText;
    String endpoint;
    ListReplyCallback callback;

    /** Sets up the list of viewType rows (SearchQueryListener kind searchKind) and asks for the first page. */
    final void showReport(int viewType, int searchKind, String endpoint, String listKey, Class<?> rowClass) {
        setContentView(R.layout.activity_report_list);
        loadSession();
        this.endpoint = endpoint;
        callback = new ListReplyCallback(this, listKey, TypeToken.getParameterized(List.class, rowClass).getType(), this::showPage);
        progressBar = findViewById(R.id.rl_progress);
        messageText = findViewById(R.id.rl_message);
        adapter = new ReportAdapter(this, rows, viewType);
        reportList(adapter, R.id.rl_list, R.id.rl_search, this::nextPage, searchKind);
        nextPage();
    }

    /** Sends the request of the page below lastRecordId. */
    void requestPage() {
        send(new FormPostRequest(url(endpoint), put(ViewUtils.session(this), "fromdate", ReportDates.today(), "todate", ReportDates.today(),
                "userid", "", "lastrecordid", lastRecordId), callback, callback));
    }

    final void nextPage() {
        if (!lastPage && progressBar.getVisibility() != View.VISIBLE) {
            setLoading(true);
            requestPage();
        }
    }

    final void showPage(List page) {
        if (addPage(rows, page, messageText, adapter)) {
            lastRecordId = new Gson().toJsonTree(page.get(page.size() - 1)).getAsJsonObject().get("ID").getAsString();
        } else {
            lastPage = true;
        }
    }
}
