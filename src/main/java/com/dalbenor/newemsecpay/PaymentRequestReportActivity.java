/*
 * Shows the payment-request report through PagedReportActivity's showReport, reading
 * PaymentRequestReportItem rows from the PaymentRequestList key of api/PaymentRequestReport. A
 * row's detail view can be shared as an image.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;

/** The payment-request report: today's requests sent or received, each shareable. */
public class PaymentRequestReportActivity extends PagedReportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReport(ReportAdapter.PAYMENT_REQUEST_REPORT, 4, "api/PaymentRequestReport", "PaymentRequestList", PaymentRequestReportItem.class);
    }

    public void sharePaymentRequestDetail(View detail) {
        ReceiptShare.share(this, detail, "Payment Request Details");
    }
}
