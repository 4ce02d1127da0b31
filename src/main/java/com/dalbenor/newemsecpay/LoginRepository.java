package com.dalbenor.newemsecpay;

import android.app.Application;

/** Repository of the stored login: dao is the login_table DAO. */
public final class LoginRepository {
    public final int kind;
    public final CloudDatabase database;
    public final Marker dao;

    public LoginRepository(Application application, int kind) {
        this.kind = kind;
        this.database = CloudDatabase.get(application);
        this.dao = new LoginCredentialsDao(database);
    }
}
