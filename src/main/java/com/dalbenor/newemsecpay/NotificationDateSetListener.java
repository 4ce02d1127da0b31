package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked date (dd/MM/yyyy) into the notification report's filter: mode 0 into the
 * from date, any other mode into the to date.
 */
public final class NotificationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NotificationReportActivity activity;
    public final int mode;

    public NotificationDateSetListener(NotificationReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
        (mode == 0 ? activity.fromDateInput : activity.toDateInput).setText(date);
    }
}
