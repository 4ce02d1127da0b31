package com.dalbenor.newemsecpay;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The application: the last login's wallet balances and the push-token source. */
public class MyCloudValues extends Application {
    public String balance;
    public String dmrBalance;
    public PushTokenSource tokenSource;

    /** This device's push token; fails without a push service. */
    public static Task<String> pushToken(android.content.Context context) {
        PushTokenSource source = ((MyCloudValues) context.getApplicationContext()).tokenSource;
        if (source == null) {
            return Tasks.forException(new IllegalStateException("No push service"));
        }
        return source.getToken();
    }
}
