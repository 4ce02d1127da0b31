package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the notification report: title, message and when it was sent. */
public final class NotificationViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView titleText, messageText, dateText;

    public NotificationViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.nt_title);
        messageText = view.findViewById(R.id.nt_message);
        dateText = view.findViewById(R.id.nt_date);
    }

    public static NotificationViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        NotificationReportItem notification = (NotificationReportItem) item;
        titleText.setText(notification.Title);
        messageText.setText(notification.Message);
        dateText.setText(notification.Date + " " + notification.Time);
    }
}
