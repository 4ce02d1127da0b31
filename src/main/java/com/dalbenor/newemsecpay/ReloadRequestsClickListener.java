/*
 * Click handler that makes the adapter's activity fetch its payment requests again; that activity
 * must be a PaymentRequestActivity or the cast fails.
 */
package com.dalbenor.newemsecpay;

import android.view.View;

/** A payment-request row's (hidden) submit button: reloads the requests. */
public final class ReloadRequestsClickListener implements View.OnClickListener {
    public final ReportAdapter2 adapter;

    public ReloadRequestsClickListener(int kind, ReportAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((PaymentRequestActivity) adapter.activity).loadRequests();
    }
}
