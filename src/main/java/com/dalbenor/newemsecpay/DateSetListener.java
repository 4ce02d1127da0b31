package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked date (dd/MM/yyyy) into the day report's from date (mode 0) or to date (any
 * other mode) and shows the report for the new range.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DayReportActivity activity;
    public final int mode;

    public DateSetListener(DayReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
        (mode == 0 ? activity.fromDateInput : activity.toDateInput).setText(date);
        activity.reload();
    }
}
