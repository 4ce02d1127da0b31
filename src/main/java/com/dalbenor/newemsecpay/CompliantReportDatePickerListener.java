/*
 * Opens a spinner-style date picker for CompliantReportActivity, starting at the year, month and
 * day captured when this listener was built. The chosen date goes to a
 * CompliantReportDateSetListener whose type is swapped from this listener's type: type 0 passes 1,
 * and any other type passes 0.
 */
package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.view.View;

public final class CompliantReportDatePickerListener implements View.OnClickListener {
   public final int type;
   public final CompliantReportActivity activity;
   public final int year;
   public final int month;
   public final int day;

   public CompliantReportDatePickerListener(CompliantReportActivity activity, int year, int month, int day, int type) {
      this.type = type;
      this.activity = activity;
      this.year = year;
      this.month = month;
      this.day = day;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      CompliantReportActivity activity = this.activity;
      CompliantReportDateSetListener listener;
      DatePickerDialog dialog;
      int year;
      int month;
      int day;
      switch(type) {
      case 0:
         listener = new CompliantReportDateSetListener(activity, 1);
         // The month goes straight to DatePickerDialog, which counts months from 0, so the stored
         // value must already be zero-based.
         year = this.year;
         month = this.month;
         day = this.day;
         // The Holo light dialog theme, with spinners shown and the calendar view hidden, gives a
         // scroll-wheel picker; the transparent window background removes the default backdrop
         // behind it.
         dialog = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener, year, month, day);
         dialog.getDatePicker().setCalendarViewShown(false);
         dialog.getDatePicker().setSpinnersShown(true);
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         dialog.show();
         break;
      default:
         // This builds the same dialog as case 0; only the type handed to the date-set listener
         // differs.
         listener = new CompliantReportDateSetListener(activity, 0);
         year = this.year;
         month = this.month;
         day = this.day;
         dialog = new DatePickerDialog(activity.context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener, year, month, day);
         dialog.getDatePicker().setCalendarViewShown(false);
         dialog.getDatePicker().setSpinnersShown(true);
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         dialog.show();
      }

   }
}
