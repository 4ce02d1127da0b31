/*
 * Routes a confirmed dialog to one of four host activities, chosen by actionType. It reads that
 * activity's form fields and stored session values and calls its send method with the three
 * strings captured at construction. The host must be the activity class matching actionType, or
 * the cast throws. A failed pin-visibility check leaves the dialog open with an error. Every other
 * path calls the send method and then dismisses the dialog.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Click listener for confirmation dialog buttons; the action type selects
 * which activity handles the confirmed values.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * 0 means DTHRechargeActivity, 1 EMSPayActivity and 2 LoginActivity. Any other value means
     * MobileRechargeActivity.
     */
    public final int actionType;
    public final AppCompatActivity host;
    /**
     * These are the first three arguments of sendRecharge and sendLogin. In sendPayment they fill
     * the fifth, eighth and tenth arguments.
     */
    public final String value1;
    public final String value2;
    public final String value3;
    public final AlertDialog dialog;

    public DialogActionClickListener(AppCompatActivity host, String field1, String field2,
                              String field3, AlertDialog dialog, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.value1 = field1;
        this.value2 = field2;
        this.value3 = field3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                // DTH recharge
                DTHRechargeActivity activity = (DTHRechargeActivity) host;
                // If O0 is shown and R0 is empty, R0 gets the error and the break skips both the
                // send and the dismiss.
                if (activity.O0.getVisibility() == View.VISIBLE && activity.R0.getText().toString().length() == 0) {
                    activity.R0.setError("Pin Required");
                    break;
                }
                String msisdn = activity.K0.getText().toString();
                String operator = activity.M0.getText().toString();
                String pin = activity.R0.getText().toString();
                String amount = activity.L0.getText().toString();
                String ownerid = activity.ownerId;
                // The dialog is passed to sendRecharge and is also dismissed right after that call returns.
                activity.sendRecharge(value1, value2, value3, msisdn, operator, pin, amount, "RECHARGE", "RECHARGE", "", "", ownerid, dialog);
                dialog.dismiss();
                break;
            }
            // The payment path has no pin check, so the dialog is always dismissed after
            // sendPayment.
            case 1: {
                EMSPayActivity activity = (EMSPayActivity) host;
                String userName = activity.userName;
                String password = activity.password;
                String deviceId = activity.deviceId;
                String userId = activity.userId;
                String ownerid = activity.ownerId;
                // The fixed values "0", "false" and "DEBIT" sit between the captured values, so
                // changing the argument order changes what each one means.
                activity.sendPayment(userName, password, deviceId, userId, value1, "0", "false", value2, "DEBIT", value3, ownerid);
                dialog.dismiss();
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) host;
                String ownerid = activity.ownerId;
                // The fourth login argument is always an empty string here.
                activity.sendLogin(value1, value2, value3, "", ownerid);
                dialog.dismiss();
                break;
            }
            // Any actionType other than 0, 1 or 2 lands here, including negative values.
            default: {
                // Mobile recharge
                MobileRechargeActivity activity = (MobileRechargeActivity) host;
                // Same guard as the DTH case: when X0 is visible and a1 is empty, the dialog stays
                // open.
                if (activity.X0.getVisibility() == View.VISIBLE && activity.a1.getText().toString().length() == 0) {
                    activity.a1.setError("Pin Required");
                    break;
                }
                String msisdn = activity.R0.getText().toString();
                String operator = activity.V0.getText().toString();
                String pin = activity.a1.getText().toString();
                String amount = activity.S0.getText().toString();
                String apirefid = activity.T0.getText().toString();
                String rechargetype = activity.U0.getText().toString();
                String ownerid = activity.ownerId;
                // Here apirefid and rechargetype take the slots where the DTH call passes the
                // literal "RECHARGE" twice.
                activity.sendRecharge(value1, value2, value3, msisdn, operator, pin, amount, apirefid, rechargetype, "RECHARGE", "", "", ownerid, dialog);
                dialog.dismiss();
                break;
            }
        }
    }
}
