/*
 * Serves LoginActivity both as the listener for a Firebase token task and as the error listener
 * for its Volley requests.
 */
package com.dalbenor.newemsecpay;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LoginCallback implements OnCompleteListener<String>, Response.ErrorListener {

    public final LoginActivity activity;

    @Override
    public final void onComplete(Task<String> task) {
        LoginActivity loginActivity = activity;
        // On failure the toast is the only effect, and fcmToken keeps whatever value it had.
        if (!task.isSuccessful()) {
            Toast.makeText(loginActivity.context, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }
        loginActivity.fcmToken = task.getResult();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LoginActivity loginActivity = activity;
        Toast.makeText(loginActivity.context, error.getMessage(), Toast.LENGTH_LONG).show();
        // setLoading(false) runs after the toast, so every failed request ends the loading state.
        loginActivity.setLoading(false);
    }

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
