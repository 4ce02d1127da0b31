/*
 * Binds one PaymentRequestReportItem into the report card, coloured by its status through
 * statusColours. The share button is wired as ActionClickListener2 action 15. The adapter's
 * activity must be a PaymentRequestReportActivity, so this holder fits only that report.
 */
package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/** A payment-request report row in its status colours; share is action 15. */
public final class PaymentRequestStatusItem extends ReportCardHolder {
    PaymentRequestStatusItem(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        PaymentRequestReportItem r = (PaymentRequestReportItem) item;
        PaymentRequestReportActivity a = (PaymentRequestReportActivity) adapter.activity;
        show("ID: " + r.getID(), statusColours(a, r.getStatus()), r.getStatus(), r.getPDate() + " " + r.getPTime(),
                r.getFUserID() + " → " + r.getTUserID(), "Amount: " + r.getAmount(), "Mode: " + r.getModesOfPayment(),
                "Banks: " + r.getFBankDetails() + " → " + r.getTBankDetails(), "Reference: " + r.getReferenceNumber(),
                "Remarks: " + r.getRemarks());
        // Unlike the payment and recharge report rows, this row passes true as wallet's last
        // argument.
        wallet(a, r.isDMR(), true);
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 15, this));
    }
}
