package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/**
 * A row of the payment-request report (a holder, despite its name): the request in its status
 * colours and share (ActionClickListener2 action 15).
 */
public final class PaymentRequestStatusItem extends ReportCardHolder {
    PaymentRequestStatusItem(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    public static PaymentRequestStatusItem create(ReportAdapter adapter, ViewGroup parent) {
        return new PaymentRequestStatusItem(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        PaymentRequestReportItem r = (PaymentRequestReportItem) item;
        PaymentRequestReportActivity a = (PaymentRequestReportActivity) adapter.activity;
        show("ID: " + r.getID(), statusColours(a, r.getStatus()), r.getStatus(), r.getPDate() + " " + r.getPTime(),
                r.getFUserID() + " → " + r.getTUserID(), "Amount: " + r.getAmount(), "Mode: " + r.getModesOfPayment(),
                "Banks: " + r.getFBankDetails() + " → " + r.getTBankDetails(), "Reference: " + r.getReferenceNumber(),
                "Remarks: " + r.getRemarks());
        if (r.isDMR()) {
            badge(a.dmrBadgeColor, a.dmrBadgeTextColor, " DMR ");
        } else {
            badge(a.normalBadgeColor, a.normalBadgeTextColor, " NORMAL ");
        }
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 15, this));
    }
}
