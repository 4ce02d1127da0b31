/*
 * Shows one notification as a report list row: the title, the message, and the date joined to the
 * time.
 */
package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A notification report row. */
public final class NotificationViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView titleText, messageText, dateText;

    NotificationViewHolder(ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
        titleText = itemView.findViewById(R.id.nt_title);
        messageText = itemView.findViewById(R.id.nt_message);
        dateText = itemView.findViewById(R.id.nt_date);
    }

    @Override
    public void bind(Object item, int position) {
        // The adapter must pass NotificationReportItem objects here; any other type fails the
        // cast.
        NotificationReportItem n = (NotificationReportItem) item;
        titleText.setText(n.Title);
        messageText.setText(n.Message);
        // Joined with one space, so a Date of D and a Time of T show as "D T".
        dateText.setText(n.Date + " " + n.Time);
    }
}
