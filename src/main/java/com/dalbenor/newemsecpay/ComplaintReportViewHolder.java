/*
 * Row view for one complaint in ReportAdapter's complaint report. create inflates row_complaint
 * without attaching it to the parent. The constructor looks up the five text views once, and bind
 * fills them from a ComplaintReportItem.
 */
package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A complaint report row. */
public final class ComplaintReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView idText, dateText, rechargeText, messageText, statusText;

    public ComplaintReportViewHolder(View view) {
        super(view);
        idText = view.findViewById(R.id.cmp_id);
        dateText = view.findViewById(R.id.cmp_date);
        rechargeText = view.findViewById(R.id.cmp_recharge);
        messageText = view.findViewById(R.id.cmp_message);
        statusText = view.findViewById(R.id.cmp_status);
    }

    public static ComplaintReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new ComplaintReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_complaint, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        // The cast requires that this holder only receive ComplaintReportItem objects; any other
        // item throws ClassCastException.
        ComplaintReportItem complaint = (ComplaintReportItem) item;
        View view = itemView;
        // The format string combines the numeric complaint ID with the recharge ID on one line;
        // the recharge line below likewise combines mobile number, operator and amount.
        idText.setText(view.getContext().getString(R.string.h7b_complaint_id, complaint.ID, complaint.RechargeID));
        // Date and time are joined with one space, and a null field appears as the text "null".
        dateText.setText(complaint.CDate + " " + complaint.CTime);
        rechargeText.setText(view.getContext().getString(R.string.h7b_complaint_recharge, complaint.MobileNumber, complaint.OperatorName, complaint.Amount));
        messageText.setText(complaint.Message);
        statusText.setText(complaint.Status);
    }
}
