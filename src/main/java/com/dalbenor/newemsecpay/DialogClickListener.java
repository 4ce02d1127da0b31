/*
 * Handles the buttons of the date-range dialog on NotificationReportActivity by writing straight
 * into that activity's fields. Kind 0 resets paging and the shown records, copies the two date
 * inputs into fromDate and toDate, and calls loadReport; kind 1 and every other kind only blank
 * the dates and inputs and close the dialog.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final NotificationReportActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        NotificationReportActivity reportActivity = this.activity;
        switch (kind) {
            case 0: {
                // apply the chosen date range and reload the report from the start
                try {
                    // lastRecordId is the value ReportRequest kind 2 posts as lastrecordid, so
                    // emptying it first means the next request carries no last id from the old
                    // range.
                    reportActivity.allRecordsLoaded = Boolean.FALSE;
                    reportActivity.lastRecordId = "";
                    reportActivity.records.clear();
                    // Tells the list its rows are gone, so no rows from the old range stay on
                    // screen while the new range loads.
                    reportActivity.adapter.notifyDataSetChanged();
                    reportActivity.fromDate = reportActivity.fromDateInput.getText().toString();
                    String toDate = reportActivity.toDateInput.getText().toString();
                    reportActivity.toDate = toDate;
                    reportActivity.loadReport(reportActivity.username, reportActivity.password, reportActivity.androidId, reportActivity.fromDate, toDate, reportActivity.userId);
                    // Dismissed only after loadReport returns without throwing; on an exception
                    // the dialog stays open for another try.
                    dialog.dismiss();
                    return;
                }
                catch (Exception e) {
                    // String.valueOf turns a null message into the text null, so the toast always
                    // gets a string.
                    String message = String.valueOf(e.getMessage());
                    Toast.makeText(reportActivity.context, message, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 1: {
                // Clears the range without reloading: records already shown stay until the next
                // apply.
                reportActivity.allRecordsLoaded = Boolean.FALSE;
                reportActivity.fromDate = "";
                reportActivity.toDate = "";
                reportActivity.fromDateInput.setText("");
                reportActivity.toDateInput.setText("");
                dialog.dismiss();
                return;
            }
            default: {
                reportActivity.allRecordsLoaded = Boolean.FALSE;
                reportActivity.fromDate = "";
                reportActivity.toDate = "";
                reportActivity.fromDateInput.setText("");
                reportActivity.toDateInput.setText("");
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogClickListener(NotificationReportActivity notificationReportActivity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = notificationReportActivity;
        this.dialog = alertDialog;
    }
}
