package com.dalbenor.newemsecpay;

import android.widget.Toast;

public final class LoginCallback implements x1.d_2, s0.l_2 {

    public final LoginActivity activity;

    /**
     * On failure fcmToken keeps its previous value. On success the result of g() is stored as a
     * String.
     */
    @Override
    public final void a(x1.q_2 task) {
        LoginActivity loginActivity = activity;
        if (!task.i()) {
            Toast.makeText(loginActivity.context, "Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
            return;
        }
        loginActivity.fcmToken = (String) task.g();
    }

    @Override
    public final void g(s0.o_2 error) {
        LoginActivity loginActivity = activity;
        Toast.makeText(loginActivity.context, error.getMessage(), Toast.LENGTH_LONG).show();
        loginActivity.setLoading(false);
    }

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
