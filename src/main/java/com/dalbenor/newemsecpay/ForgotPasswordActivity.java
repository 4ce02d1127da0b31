/*
 * Sends a user name and this device's id to api/ForgotPassword, showing progress until
 * ForgotPasswordResponseHandler gets the reply.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.EditText;

import java.util.HashMap;

import util.ViewUtils;

/** Asks the server for a new password for a user name. */
public class ForgotPasswordActivity extends BaseActivity {
    public ForgotPasswordActivity context;
    public EditText userNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.fp_progress);
        userNameInput = findViewById(R.id.fp_user);
        findViewById(R.id.fp_submit).setOnClickListener(v -> {
            // Progress is shown before the request is queued, so it covers the whole request.
            showProgress(true);
            HashMap<String, String> params = ViewUtils.mapOf("username", ViewUtils.textOf(userNameInput), "androidid", androidId);
            // One handler serves as both the success listener and the error listener.
            ForgotPasswordResponseHandler handler = new ForgotPasswordResponseHandler(this);
            send(new FormPostRequest(url("api/ForgotPassword"), params, handler, handler));
        });
    }

    /**
     * A public wrapper over setLoading.
     */
    public void showProgress(boolean show) {
        setLoading(show);
    }
}
