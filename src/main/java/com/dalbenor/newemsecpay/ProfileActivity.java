/*
 * Profile screen. It shows the session user's name and type and prefills the name field. On submit
 * it checks the e-mail, then posts name and e-mail to api/UpdateProfile, with statusReply and
 * statusError handling the outcome. loadSession is called before credentials are read.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import util.ViewUtils;

/** The user profile: name and e-mail (form 10). */
public class ProfileActivity extends BaseActivity {
    public EditText nameInput, emailInput;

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
            String email = ViewUtils.textOf(emailInput);
            // An empty string fails the pattern too, so the e-mail is mandatory; empty input says
            // "Required" and malformed input says "Not Valid". The name is sent without any check.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.setError(email.isEmpty() ? "EMailID Required" : "EMailID Not Valid");
                return;
            }
            // The loading state starts only after validation passes, so a rejected e-mail never
            // leaves the progress bar showing.
            setLoading(true);
            HashMap<String, String> params = put(ViewUtils.session(this), "name", ViewUtils.textOf(nameInput), "email", email);
            send(new FormPostRequest(url("api/UpdateProfile"), params, statusReply(), statusError()));
        });
    }
}
