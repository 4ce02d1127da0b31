package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.Bundle;

/**
 * The sales-order report: the user's orders of today in full (ReportRequest's default kind,
 * reporttype FULL), a page at a time, searchable, each shared as text (ActionClickListener2
 * action 19).
 */
public class SalesOrderReportActivity extends PagedReportActivity {
    /** ReportRequest's default kind: the sales-order report. */
    static final int SALES_ORDER_KIND = 3;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        showReport(ReportAdapter.SALES_ORDER_REPORT, 6);
    }

    @Override
    void requestPage() {
        ListReplyCallback callback = new ListReplyCallback(this, "SalesOrderList", new SalesOrderReportTypeToken().getType(), this::showPage);
        send(new ReportRequest(this, url("api/SalesOrderReport"), callback, callback, credentials.userName, credentials.password,
                androidId, ReportDates.today(), ReportDates.today(), "", SALES_ORDER_KIND));
    }

    @Override
    String idOf(Object row) {
        return String.valueOf(((SalesOrderReportItem) row).getID());
    }
}
