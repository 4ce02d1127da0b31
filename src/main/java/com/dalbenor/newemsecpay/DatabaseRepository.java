package com.dalbenor.newemsecpay;

import android.app.Application;

/** Repository: field dao is the ReportDao (kind 23) or the operator/product DatabaseHolder. */
public final class DatabaseRepository {
    public final int kind;
    public final CloudDatabase database;
    public final Object dao;

    public DatabaseRepository(Application application, int kind) {
        this.kind = kind;
        this.database = CloudDatabase.get(application);
        this.dao = kind == 23 ? database.reportDao() : new DatabaseHolder(database);
    }
}
