/*
 * Holds one payment-ledger row by looking up each view of row_payment once, so binding code only
 * sets text and visibility.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A payment-ledger row (row_payment) of ReportAdapter2 view type 5. */
public class EmsPaymentItem extends RecyclerView.ViewHolder {
    /**
     * Fifteen text views, one for each field of the payment row.
     */
    public final TextView idView, posView, dateTimeView, fromUserView, toUserView, detailsView, typeView, dmrView,
            receivedView, amountView, dpView, daView, totalView, reasonView, remarksView;
    public final View row;
    /**
     * The pay_detail block of the row.
     */
    public final View detailLayout;
    /**
     * Typed as View, so any clickable view with the pay_share ID works.
     */
    public final View button;

    public EmsPaymentItem(ReportAdapter2 adapter, View itemView) {
        super(itemView);
        // findViewById returns null for an ID missing from the layout, so this holder must be
        // built from row_payment.
        row = itemView.findViewById(R.id.pay_row);
        detailLayout = itemView.findViewById(R.id.pay_detail);
        idView = itemView.findViewById(R.id.pay_id);
        posView = itemView.findViewById(R.id.pay_pos);
        dateTimeView = itemView.findViewById(R.id.pay_datetime);
        fromUserView = itemView.findViewById(R.id.pay_from);
        toUserView = itemView.findViewById(R.id.pay_to);
        detailsView = itemView.findViewById(R.id.pay_details);
        typeView = itemView.findViewById(R.id.pay_type);
        dmrView = itemView.findViewById(R.id.pay_dmr);
        receivedView = itemView.findViewById(R.id.pay_received);
        amountView = itemView.findViewById(R.id.pay_amount);
        dpView = itemView.findViewById(R.id.pay_dp);
        daView = itemView.findViewById(R.id.pay_da);
        totalView = itemView.findViewById(R.id.pay_total);
        reasonView = itemView.findViewById(R.id.pay_reason);
        remarksView = itemView.findViewById(R.id.pay_remarks);
        button = itemView.findViewById(R.id.pay_share);
    }
}
