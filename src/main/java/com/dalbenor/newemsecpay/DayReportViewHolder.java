/*
 * Holds one day-report row: the constructor looks up six text views once, and bind fills them from
 * a DayReportItem through formatted string resources.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A day report row. */
public final class DayReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView dateText, rechargesText, successText, failureText, paidText, receivedText;

    public DayReportViewHolder(View view) {
        super(view);
        dateText = view.findViewById(R.id.dy_date);
        rechargesText = view.findViewById(R.id.dy_recharges);
        successText = view.findViewById(R.id.dy_success);
        failureText = view.findViewById(R.id.dy_failure);
        paidText = view.findViewById(R.id.dy_paid);
        receivedText = view.findViewById(R.id.dy_received);
    }

    public static DayReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        return new DayReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_day_report, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        // The adapter must hand this holder a DayReportItem, or the cast throws
        // ClassCastException.
        DayReportItem day = (DayReportItem) item;
        Context context = itemView.getContext();
        dateText.setText(day.Date);
        // Recharges goes in as an int format argument; the amount fields are already strings and
        // are passed unchanged.
        rechargesText.setText(context.getString(R.string.h7b_day_recharges, day.Recharges));
        successText.setText(context.getString(R.string.h7b_day_success, day.SuccessAmount));
        failureText.setText(context.getString(R.string.h7b_day_failure, day.FailureAmount));
        paidText.setText(context.getString(R.string.h7b_day_paid, day.PaidAmount));
        receivedText.setText(context.getString(R.string.h7b_day_received, day.ReceivedAmount));
    }
}
