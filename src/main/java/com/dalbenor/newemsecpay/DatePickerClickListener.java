/*
 * Opens a spinner-style date picker dialog on click, prefilled with the year, month and day
 * captured at construction, and hands the chosen date to a DateSetListener. The mode value selects
 * the listener variant: mode 0 creates the listener with 0, and any other mode creates it with 1.
 * The dialog setup is the same in both cases.
 */
package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DayReportActivity activity;
    public final int day;
    public final int mode;
    public final int month;
    public final int year;

    /**
     * The arguments map i to year, i2 to month, i3 to day and i4 to mode. Month goes straight to
     * DatePickerDialog, which counts months from 0, so January is 0.
     */
    public DatePickerClickListener(DayReportActivity dayReportActivity, int i, int i2, int i3, int i4) {
        this.mode = i4;
        this.activity = dayReportActivity;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DayReportActivity dayReportActivity = this.activity;
        switch (mode) {
            case 0: {
                int requestCode = DayReportActivity.REQUEST_CODE;
                dayReportActivity.getClass();
                DateSetListener dateSetListener = new DateSetListener(dayReportActivity, 0);
                int year = this.year;
                DayReportActivity context = dayReportActivity.context;
                int month = this.month;
                int day = this.day;
                // The dialog is built on the activity's context field rather than on the activity
                // object itself, and uses a Holo light minimum-width dialog theme.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, dateSetListener, year, month, day);
                // Hiding the calendar view and showing spinners leaves only the wheel-style
                // pickers.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                return;
            }
            // Any mode other than 0, for example 1 or 5, lands here and creates the listener with
            // 1.
            default: {
                int requestCode = DayReportActivity.REQUEST_CODE;
                dayReportActivity.getClass();
                DateSetListener dateSetListener = new DateSetListener(dayReportActivity, 1);
                int year = this.year;
                DayReportActivity context = dayReportActivity.context;
                int month = this.month;
                int day = this.day;
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, dateSetListener, year, month, day);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                return;
            }
        }
    }
}
