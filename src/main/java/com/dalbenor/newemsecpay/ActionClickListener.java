/*
 * Handles the buttons of two dialogs, and the meaning of the shared fields depends on kind. Kind 0
 * treats owner as AddBalanceRequestActivity and extra as its AlertDialog, submits a
 * payment-gateway balance request with reference and detail, then clears the amount field and
 * closes the dialog. Any other kind treats owner as LoginActivity and extra as the OTP transaction
 * id, and sends the entered OTP to verifyOtp only when the field is not empty.
 */
package com.dalbenor.newemsecpay;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Click listener shared by the UPI payment dialog of {@link AddBalanceRequestActivity}
 * and the OTP dialog of {@link LoginActivity}; {@link #kind} selects which action runs.
 */
public final class ActionClickListener implements View.OnClickListener {

    /** Selects which click action runs. */
    public final int kind;
    public final AppCompatActivity owner;
    public final String reference;
    public final String detail;
    public final Object extra;

    public ActionClickListener(AppCompatActivity owner, String reference, String detail,
                               Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reference = reference;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is matched explicitly; every other value takes the default branch, so the owner
        // and extra passed in must match the types that branch casts to.
        switch (kind) {
            case 0: {
                // UPI payment confirmation in AddBalanceRequestActivity
                AddBalanceRequestActivity o = (AddBalanceRequestActivity) owner;
                Dialog dialog = (AlertDialog) extra;
                String str;
                // The checked option sends mode "UPI" and the unchecked one sends "UPI QRCODE";
                // every other argument is identical in both calls.
                if (o.upiOption.isChecked()) {
                    str = o.deviceId;
                    o.submitBalanceRequest(o.userId, o.userPassword, o.userToken, o.userType, "PAYMENT GATEWAY", reference, detail, "PGUPI", "UPI", str);
                } else {
                    str = o.deviceId;
                    o.submitBalanceRequest(o.userId, o.userPassword, o.userToken, o.userType, "PAYMENT GATEWAY", reference, detail, "PGUPI", "UPI QRCODE", str);
                }
                // The amount and its error are reset only after the request is issued, and then
                // the dialog is closed.
                o.amountInput.setText("");
                o.amountInput.setError(null);
                dialog.dismiss();
            }
            break;
            default: {
                // OTP submission in LoginActivity
                LoginActivity o = (LoginActivity) owner;
                String otpTxnId = (String) extra;
                // An empty OTP only marks the field with an error and sends nothing.
                if (o.otpInput.getText().toString().length() == 0) {
                    o.otpInput.setError("OTP Required");
                } else {
                    String OTP = o.otpInput.getText().toString();
                    String str = o.deviceId;
                    o.verifyOtp(reference, detail, otpTxnId, OTP, str);
                }
            }
            break;
        }
    }
}
