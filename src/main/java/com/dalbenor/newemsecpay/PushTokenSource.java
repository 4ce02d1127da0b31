package com.dalbenor.newemsecpay;

import com.google.android.gms.tasks.Task;

/** Where the app gets its push registration token. */
public interface PushTokenSource {
    Task<String> getToken();
}
