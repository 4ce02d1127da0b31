/*
 * Receives the Volley result of a forgot-password request. A response is parsed as JSON with
 * Status and StatusDescription; SUCCESS opens MainActivity, and the description is toasted in
 * every case. Parse failures and network errors are also toasted, and every path ends by hiding
 * progress.
 */
package com.dalbenor.newemsecpay;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the request response and the request error for {@link ForgotPasswordActivity}.
 */
public final class ForgotPasswordResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseHandler(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    // ---- request success ----
    @Override
    public void onResponse(String response) {
        ForgotPasswordActivity a = activity;
        // The toasts and the Intent use the activity's context field, while startActivity is
        // called on the activity itself.
        ForgotPasswordActivity x = a.context;
        String Status, StatusDescription;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when a key is absent, which lands in the catch below as an "Error"
            // toast.
            Status = jsonObject.getString("Status");
            StatusDescription = jsonObject.getString("StatusDescription");

            if (Status.equals("SUCCESS")) {
                Intent intent = new Intent(x, MainActivity.class);
                a.startActivity(intent);
                Toast.makeText(x, StatusDescription, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(x, StatusDescription, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(x, "Error" + e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // This sits outside the try, so progress is hidden whether parsing succeeded or failed.
        a.showProgress(false);
    }

    // ---- request error ----
    @Override
    public void onErrorResponse(VolleyError error) {
        ForgotPasswordActivity a = activity;
        // String.valueOf keeps a null error message from throwing; it is shown as the text null.
        Toast.makeText(a.context, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
        a.showProgress(false);
    }
}
