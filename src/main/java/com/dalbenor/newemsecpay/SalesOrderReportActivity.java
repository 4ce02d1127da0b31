package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.Bundle;

/** The sales-order report: today's orders in full, each shared as text. */
public class SalesOrderReportActivity extends PagedReportActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        showReport(ReportAdapter.SALES_ORDER_REPORT, 6, "api/SalesOrderReport", "SalesOrderList", SalesOrderReportItem.class);
    }

    @Override
    void requestPage() {
        // ReportRequest's default kind (3): the sales-order report
        send(new ReportRequest(this, url(endpoint), callback, callback, credentials.userName, credentials.password,
                androidId, ReportDates.today(), ReportDates.today(), "", 3));
    }
}
