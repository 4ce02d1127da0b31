package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The payment report: the user's payments of today (credits and debits), searchable, each shareable. */
public class PaymentReportActivity extends PagedReportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReport(ReportAdapter.PAYMENT_REPORT, 3);
    }

    @Override
    void requestPage() {
        ListReplyCallback callback = new ListReplyCallback(this, "PaymentList",
                new TypeToken<List<PaymentReportItem>>() { }.getType(), this::showPage);
        send(new FormPostRequest(url("api/PaymentReport"), pageParams(), callback, callback));
    }

    @Override
    String idOf(Object row) {
        return String.valueOf(((PaymentReportItem) row).getID());
    }

    public void sharePaymentDetail(View detail) {
        ReceiptShare.share(this, detail, "Payment Details");
    }
}
