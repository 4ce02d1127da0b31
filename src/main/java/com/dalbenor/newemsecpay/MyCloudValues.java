package com.dalbenor.newemsecpay;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The application: the wallet balances of the last login and the push-token service. */
public class MyCloudValues extends Application {
    public String balance;
    public String dmrBalance;
    /** The push service that hands out this device's token; none is built in. */
    public PushTokenSource tokenSource;

    /** The push token of this device; fails when no push service is installed. */
    public static Task<String> pushToken(android.content.Context context) {
        PushTokenSource source = ((MyCloudValues) context.getApplicationContext()).tokenSource;
        if (source == null) {
            return Tasks.forException(new IllegalStateException("No push service"));
        }
        return source.getToken();
    }
}
