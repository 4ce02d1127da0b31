/*
 * Binds one recharge into the report card: status colours, send date and time with the response
 * time, number, operator, amount, balance and operator reference. It also shows the complaint
 * button and wires share as ActionClickListener2 action 17. The activity cast limits this holder
 * to RechargeReportActivity.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.view.ViewGroup;

/** A recharge report row: complaint and share (ActionClickListener2 action 17). */
public final class RechargeReportViewHolder extends ReportCardHolder {
    RechargeReportViewHolder(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        RechargeReportItem r = (RechargeReportItem) item;
        RechargeReportActivity a = (RechargeReportActivity) adapter.activity;
        show("ID: " + r.getID(), statusColours(a, r.getStatus()), r.getStatus(),
                r.getSDate() + " " + r.getSTime() + " / " + r.getRTime(), "Number: " + r.getMobileNumber(),
                "Operator: " + r.getOperatorName(), "Amount: " + r.getAmount(), "Balance: " + r.getUserBalance(),
                "Operator Ref: " + r.getOperatorTransactionID());
        wallet(a, r.isDMR(), false);
        complaintButton.setVisibility(View.VISIBLE);
        // The lambda captures the item bound now. Rebinding the holder sets a new listener, so a
        // click always opens the complaint for the row's current item.
        complaintButton.setOnClickListener(v -> a.showComplaintDialog(r));
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 17, this));
    }
}
