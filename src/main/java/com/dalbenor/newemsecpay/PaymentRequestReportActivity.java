package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The payment-request report: today's payment requests the user sent or received, searchable, each shareable. */
public class PaymentRequestReportActivity extends PagedReportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReport(ReportAdapter.PAYMENT_REQUEST_REPORT, 4);
    }

    @Override
    void requestPage() {
        ListReplyCallback callback = new ListReplyCallback(this, "PaymentRequestList",
                new TypeToken<List<PaymentRequestReportItem>>() { }.getType(), this::showPage);
        send(new FormPostRequest(url("api/PaymentRequestReport"), pageParams(), callback, callback));
    }

    @Override
    String idOf(Object row) {
        return ((PaymentRequestReportItem) row).getID();
    }

    public void sharePaymentRequestDetail(View detail) {
        ReceiptShare.share(this, detail, "Payment Request Details");
    }
}
