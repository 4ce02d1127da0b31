/*
 * Shows today's payment report through PagedReportActivity and shares a chosen payment's detail
 * view.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;

/** The payment report: today's payments (credits and debits), each shareable. */
public class PaymentReportActivity extends PagedReportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; rows are PaymentList entries parsed as PaymentReportItem and
        // searched with kind 3.
        showReport(ReportAdapter.PAYMENT_REPORT, 3, "api/PaymentReport", "PaymentList", PaymentReportItem.class);
    }

    public void sharePaymentDetail(View detail) {
        ReceiptShare.share(this, detail, "Payment Details");
    }
}
