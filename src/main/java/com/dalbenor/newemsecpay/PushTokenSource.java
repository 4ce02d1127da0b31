package com.dalbenor.newemsecpay;

import com.google.android.gms.tasks.Task;

/** Where the app gets its push (FCM) registration token from: a task that ends with the token. */
public interface PushTokenSource {
    Task<String> getToken();
}
