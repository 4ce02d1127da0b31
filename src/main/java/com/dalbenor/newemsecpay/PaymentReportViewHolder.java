package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/**
 * A row of the payment report: the payment in credit or debit colours (only CREDIT, any case, is
 * a credit), RECEIVED / NOT RECEIVED, and share (ActionClickListener2 action 13).
 */
public final class PaymentReportViewHolder extends ReportCardHolder {
    PaymentReportViewHolder(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    public static PaymentReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new PaymentReportViewHolder(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        PaymentReportItem p = (PaymentReportItem) item;
        PaymentReportActivity a = (PaymentReportActivity) adapter.activity;
        boolean credit = p.getPaymentType().equalsIgnoreCase("CREDIT");
        show("ID: " + p.getID(), credit ? new String[]{a.creditColor, a.creditTextColor} : new String[]{a.debitColor, a.debitTextColor},
                p.getPaymentType(), p.getPDate() + " " + p.getPTime(), p.getFUserID() + " → " + p.getTUserID(),
                p.getTransactionDetails(), p.isStatus() ? "RECEIVED" : "NOT RECEIVED", "Amount: " + p.getAmount(),
                "DP: " + p.getDP() + "  DA: " + p.getDA(), "Total: " + p.getTotalAmount(), "Reason: " + p.getReason(),
                "Remarks: " + p.getRemarks());
        if (p.isDMR()) {
            badge(a.dmrBadgeColor, a.dmrBadgeTextColor, " DMR ");
        } else {
            badge(a.mainBadgeColor, a.mainBadgeTextColor, " MAIN ");
        }
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 13, this));
    }
}
