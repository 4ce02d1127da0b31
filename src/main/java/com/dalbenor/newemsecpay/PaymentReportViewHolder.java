/*
 * Binds one payment report entry into the shared report card. It casts the item and the adapter's
 * activity, picks a colour pair by payment type, fills the card's text and sets the wallet badge.
 * The adapter's activity must be a PaymentReportActivity, or the cast throws.
 */
package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/** A payment report row in credit (CREDIT, any case) or debit colours; share is action 13. */
public final class PaymentReportViewHolder extends ReportCardHolder {
    PaymentReportViewHolder(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        PaymentReportItem p = (PaymentReportItem) item;
        PaymentReportActivity a = (PaymentReportActivity) adapter.activity;
        // equalsIgnoreCase counts "credit" and "Credit" as credit. Any other type, "DEBIT" or
        // unknown, gets the debit colour pair, and a null type throws here.
        boolean credit = p.getPaymentType().equalsIgnoreCase("CREDIT");
        show("ID: " + p.getID(), credit ? new String[]{a.creditColor, a.creditTextColor} : new String[]{a.debitColor, a.debitTextColor},
                p.getPaymentType(), p.getPDate() + " " + p.getPTime(), p.getFUserID() + " → " + p.getTUserID(),
                p.getTransactionDetails(), p.isStatus() ? "RECEIVED" : "NOT RECEIVED", "Amount: " + p.getAmount(),
                "DP: " + p.getDP() + "  DA: " + p.getDA(), "Total: " + p.getTotalAmount(), "Reason: " + p.getReason(),
                "Remarks: " + p.getRemarks());
        wallet(a, p.isDMR(), false);
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 13, this));
    }
}
