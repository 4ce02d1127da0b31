package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import util.ViewUtils;

/** The user's profile: name and e-mail, saved on the server; the status dialog's OK closes it (form 10). */
public class ProfileActivity extends BaseActivity {
    public EditText nameInput;
    public EditText emailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        statusFormType = 10;
        loadSession();
        progressBar = findViewById(R.id.profile_progress);
        nameInput = findViewById(R.id.profile_name);
        emailInput = findViewById(R.id.profile_email);
        ((TextView) findViewById(R.id.profile_user)).setText(credentials.userName + "  " + credentials.userType);
        nameInput.setText(credentials.name);
        findViewById(R.id.profile_submit).setOnClickListener(v -> {
            setLoading(true);
            HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
            params.put("androidid", androidId);
            params.put("name", ViewUtils.j(nameInput));
            params.put("email", ViewUtils.j(emailInput));
            send(new FormPostRequest(url("api/UpdateProfile"), params, statusReply(), statusError()));
        });
    }
}
