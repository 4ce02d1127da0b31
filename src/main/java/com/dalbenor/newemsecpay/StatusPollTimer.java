/*
 * Counts down with one tick per second while a status dialog is shown for
 * AddBalanceRequestActivity. It calls checkStatus on selected ticks. When time runs out it closes
 * that dialog, shows a not-done message and reports the attempt through updateStatus with blank
 * fields.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.CountDownTimer;

public final class StatusPollTimer extends CountDownTimer {
    public final AlertDialog dialog;
    public final AddBalanceRequestActivity activity;

    @Override
    public void onFinish() {
        // The waiting dialog is closed before the response dialog opens.
        dialog.dismiss();
        activity.showResponseDialog(
                "ADD BALANCE RESPONSE",
                "Transaction not done or the status still in progress only. So please check the status and try again later.",
                true
        );
        activity.updateStatus(
                activity.username,
                activity.password,
                activity.androidId,
                activity.userId,
                "",
                "",
                "",
                "",
                "",
                activity.amount
        );
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.pollCount++;
        // check the status on the first tick and on every tenth tick after it
        switch (activity.pollCount) {
            case 1:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
                activity.checkStatus(activity.username, activity.password, activity.androidId, activity.userId, activity.orderId, dialog);
                break;
        }
        // Resetting at 60 makes the next tick count 1 again, so ticks 60 and 61 both call
        // checkStatus back to back.
        if (activity.pollCount == 60) {
            activity.pollCount = 0;
        }
    }

    public StatusPollTimer(AddBalanceRequestActivity addBalanceRequestActivity, long millisInFuture, AlertDialog alertDialog) {
        super(millisInFuture, 1000);
        this.activity = addBalanceRequestActivity;
        this.dialog = alertDialog;
    }
}
