/*
 * Receives the date chosen in a picker and writes it, formatted by BaseActivity.date, into one of
 * the notification filter's two date fields.
 */
package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Writes the picked date into the notification filter's from (mode 0) or to date. */
public final class NotificationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NotificationReportActivity activity;
    public final int mode;

    public NotificationDateSetListener(NotificationReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Mode 0 targets the from field and any other mode the to field; the month arrives zero-based,
     * as DatePicker reports it.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        (mode == 0 ? activity.fromDateInput : activity.toDateInput).setText(BaseActivity.date(year, month, day));
    }
}
