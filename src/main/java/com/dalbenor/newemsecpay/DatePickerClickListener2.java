/*
 * Opens a spinner-style date picker for NotificationReportActivity, pre-set to the stored year,
 * month and day. Action 0 reports the chosen date through NotificationDateSetListener mode 0, and
 * any other action through mode 1, so one class serves two separate callbacks.
 */
package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final int action;
    public final NotificationReportActivity activity;
    public final int year;
    /**
     * Month follows the DatePickerDialog convention of 0 for January through 11 for December.
     */
    public final int month;
    public final int day;

    /**
     * Action comes last in the argument list, after the day.
     */
    public DatePickerClickListener2(NotificationReportActivity notificationReportActivity, int i, int i2, int i3, int i4) {
        this.action = i4;
        this.activity = notificationReportActivity;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NotificationReportActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = NotificationReportActivity.requestCode;
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new NotificationDateSetListener(activity, 0), this.year, this.month, this.day);
                // Turning off the calendar view and turning on spinners leaves only the spinner
                // mode visible; the window background is then made transparent before the dialog
                // shows.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
                return;
            default:
                int i2 = NotificationReportActivity.requestCode;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new NotificationDateSetListener(activity, 1), this.year, this.month, this.day);
                datePickerDialog2.getDatePicker().setCalendarViewShown(false);
                datePickerDialog2.getDatePicker().setSpinnersShown(true);
                datePickerDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog2.show();
                return;
        }
    }
}
