package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked date (dd/MM/yyyy) into the complaint report's filter: mode 1 into the from
 * date (input1), any other mode into the to date (input2).
 */
public final class CompliantReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CompliantReportActivity activity;
    public final int mode;

    public CompliantReportDateSetListener(CompliantReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
        (mode == 1 ? activity.input1 : activity.input2).setText(date);
    }
}
