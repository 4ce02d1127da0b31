package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Writes the picked date into the day report's from (mode 0) or to date and reloads it. */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DayReportActivity activity;
    public final int mode;

    public DateSetListener(DayReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        (mode == 0 ? activity.fromDateInput : activity.toDateInput).setText(BaseActivity.date(year, month, day));
        activity.reload();
    }
}
