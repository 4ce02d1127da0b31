package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

/** Adds a user under the stored login (AddUserClickListener checks and sends the form). */
public class AddUserActivity extends BaseActivity {
    public static String addUserUrl;

    /** User name, name, e-mail and user type; i0..l0 are the same views. */
    public EditText requiredInput1, requiredInput2, requiredInput3, optionalInput;
    public EditText i0, j0, k0, l0;
    public Context context;
    /** The login's password, user name and user id. */
    public String password, userName, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        loadSession();
        context = this;
        statusFormType = 0;
        addUserUrl = url("api/AddUser");
        password = credentials.password;
        userName = credentials.userName;
        userId = credentials.userId;
        i0 = requiredInput1 = findViewById(R.id.au_user_name);
        j0 = requiredInput2 = findViewById(R.id.au_name);
        k0 = requiredInput3 = findViewById(R.id.au_email);
        l0 = optionalInput = findViewById(R.id.au_user_type);
        progressBar = findViewById(R.id.au_progress);
        findViewById(R.id.au_submit).setOnClickListener(new AddUserClickListener(this, 0));
        findViewById(R.id.au_clear).setOnClickListener(new AddUserClickListener(this, 1));
    }
}
