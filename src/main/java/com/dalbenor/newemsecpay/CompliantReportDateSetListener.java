package com.dalbenor.newemsecpay;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Writes the picked date into the complaint filter's from (mode 1) or to date. */
public final class CompliantReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CompliantReportActivity activity;
    public final int mode;

    public CompliantReportDateSetListener(CompliantReportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        (mode == 1 ? activity.input1 : activity.input2).setText(BaseActivity.date(year, month, day));
    }
}
