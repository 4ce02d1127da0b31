/*
 * Handles a row button in ReportAdapter2: it reads the row's PaymentRequestReportItem and asks the
 * host AddBalanceRequestActivity to check that reference number again, using the activity's stored
 * login.
 */
package com.dalbenor.newemsecpay;

import android.view.View;

import java.util.List;

/** A pending UPI balance-request row's submit button: checks its order again. */
public final class CheckOrderStatusClickListener implements View.OnClickListener {
    public final ReportAdapter2 adapter;
    public final Integer position;

    public CheckOrderStatusClickListener(ReportAdapter2 adapter, int kind, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This cast throws ClassCastException if the adapter belongs to any other screen.
        AddBalanceRequestActivity activity = (AddBalanceRequestActivity) adapter.activity;
        PaymentRequestReportItem item = (PaymentRequestReportItem) ((List) adapter.items).get(position);
        activity.checkStatus(activity.username, activity.password, activity.androidId, activity.userId,
                item.getReferenceNumber(), null);
    }
}
