/*
 * Collects a retailer's registration details and refuses to send while any of the five required
 * fields is empty. It then posts them with the referrer and device id to api/Register, leaving the
 * reply to the shared status handlers as form type 11.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.EditText;

import java.util.HashMap;

import util.ViewUtils;

/** Asks for a new retailer account; only the referrer is optional (form 11). */
public class RegisterActivity extends BaseActivity {
    public EditText requiredInput1, requiredInput2, requiredInput3, requiredInput4, requiredInput5, optionalInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        statusFormType = 11;
        loadSession();
        progressBar = findViewById(R.id.reg_progress);
        requiredInput1 = findViewById(R.id.reg_name);
        requiredInput2 = findViewById(R.id.reg_mobile);
        requiredInput3 = findViewById(R.id.reg_email);
        requiredInput4 = findViewById(R.id.reg_shop);
        requiredInput5 = findViewById(R.id.reg_address);
        optionalInput = findViewById(R.id.reg_referrer);
        findViewById(R.id.reg_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        boolean missing = false;
        // Checks every required field before returning, so each empty one is marked at once rather
        // than only the first.
        for (EditText input : new EditText[]{requiredInput1, requiredInput2, requiredInput3, requiredInput4, requiredInput5}) {
            if (ViewUtils.textOf(input).isEmpty()) {
                input.setError("Required");
                missing = true;
            }
        }
        if (missing) {
            return;
        }
        // Progress shows only after validation passes, so a rejected form never leaves the bar
        // spinning.
        setLoading(true);
        // mapOf seeds name and mobile number and put appends the rest; the referrer is sent even
        // when blank.
        HashMap<String, String> params = put(ViewUtils.mapOf("name", ViewUtils.textOf(requiredInput1), "mobilenumber", ViewUtils.textOf(requiredInput2)),
                "email", ViewUtils.textOf(requiredInput3), "shopname", ViewUtils.textOf(requiredInput4), "address", ViewUtils.textOf(requiredInput5),
                "referrer", ViewUtils.textOf(optionalInput), "androidid", androidId);
        send(new FormPostRequest(url("api/Register"), params, statusReply(), statusError()));
    }
}
