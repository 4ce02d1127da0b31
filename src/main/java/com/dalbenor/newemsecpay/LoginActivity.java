/*
 * Logs in with user name and password, then an OTP. Submit opens a confirm dialog whose OK button
 * is DialogActionClickListener kind 2. sendLogin posts to api/LoginOTP, and onLoginReply reads the
 * reply. A reply carrying OTPTxnID opens the OTP dialog, whose verify button, ActionClickListener
 * kind 1, calls verifyOtp to post again with the OTP. A SUCCESS reply without OTPTxnID replaces
 * the stored login row and opens MainActivity.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.HashMap;

import util.ViewUtils;

/** Log in with user name, password and an OTP, then open the PIN screen. */
public class LoginActivity extends BaseActivity {
    public Context context;
    /**
     * Sent as fcmtoken; stays empty unless something sets it before the login is posted.
     */
    public String fcmToken = "";
    public EditText otpInput;
    /** This device's id (sent with the OTP, and as the login's owner). */
    public String deviceId, ownerId;
    public EditText userNameInput;
    public EditText passwordInput;
    /**
     * Set only by showOtpDialog.
     */
    public AlertDialog otpDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        loadSession();
        deviceId = androidId;
        ownerId = androidId;
        progressBar = findViewById(R.id.login_progress);
        userNameInput = findViewById(R.id.login_user);
        passwordInput = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(v -> confirm());
        findViewById(R.id.login_forgot).setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        findViewById(R.id.login_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        // LoginCallback receives the push-token task when it completes.
        MyCloudValues.pushToken(this).addOnCompleteListener(new LoginCallback(this));
    }

    private void confirm() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_confirm, null);
        String userName = ViewUtils.textOf(userNameInput);
        ((TextView) view.findViewById(R.id.login_confirm_text)).setText(getString(R.string.login_confirm, userName));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The empty string fills the argument slot that EMSPayActivity uses for the reason.
        view.findViewById(R.id.login_confirm_ok).setOnClickListener(new DialogActionClickListener(this, userName, ViewUtils.textOf(passwordInput), "", dialog, 2));
        dialog.show();
    }

    /** Sends the login: without an OTP the server sends one, with one it checks it. */
    public void sendLogin(String userName, String password, String otpTxnId, String otp, String ownerId) {
        setLoading(true);
        // The androidid parameter takes the ownerId argument.
        HashMap<String, String> params = put(ViewUtils.mapOf("username", userName, "password", password), "androidid", ownerId,
                "fcmtoken", fcmToken, "otptxnid", otpTxnId, "otp", otp);
        // The lambda captures userName and password, so the OTP step and the stored login reuse
        // the values from the first request.
        send(new FormPostRequest(url("api/LoginOTP"), params, response -> onLoginReply(userName, password, response), new LoginCallback(this)));
    }

    public void verifyOtp(String userName, String password, String otpTxnId, String otp, String deviceId) {
        // deviceId goes into sendLogin's ownerId slot and is sent as androidid.
        sendLogin(userName, password, otpTxnId, otp, deviceId);
    }

    private void onLoginReply(String userName, String password, String response) {
        // Cleared before parsing, so a bad reply does not leave loading on.
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getString("Status").equals("SUCCESS")) {
                Toast.makeText(context, json.getString("StatusDescription"), Toast.LENGTH_LONG).show();
            } else if (json.has("OTPTxnID")) {
                showOtpDialog(userName, password, json.getString("OTPTxnID"));
            } else {
                EntityViewModel loginDb = new EntityViewModel(getApplication());
                // Existing rows are deleted before the new login is saved, so login_table keeps
                // the current login only.
                loginDb.deleteAll();
                // The argument order follows the LoginCredentials constructor: userId, userName,
                // password, pin, name, userType, balance, dmrBalance, notification.
                loginDb.saveItem(new LoginCredentials(json.getString("UserID"), json.getString("UserName"), password,
                        json.getString("MPin"), json.getString("Name"), json.getString("UserType"),
                        json.getString("Balance"), json.getString("DMRBalance"), json.getString("Notification")));
                otpDialog.dismiss();
                startActivity(new Intent(context, MainActivity.class));
                // finish removes the login screen from the back stack.
                finish();
            }
        } catch (Exception e) {
            // A missing key in the reply also lands here, as a getString JSONException.
            Toast.makeText(context, "Login Error", Toast.LENGTH_LONG).show();
        }
    }

    private void showOtpDialog(String userName, String password, String otpTxnId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_otp, null);
        // Reassigned for each dialog, so it always refers to the newest dialog's field.
        otpInput = view.findViewById(R.id.otp_input);
        otpDialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.otp_verify).setOnClickListener(new ActionClickListener(this, userName, password, otpTxnId, 1));
        otpDialog.show();
    }
}
