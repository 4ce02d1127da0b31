/*
 * Declares the Room database over ten entity tables and exposes six DAOs. get returns one shared
 * instance named cloud_database. It builds a new instance whenever the application context differs
 * from the one the current instance was built with. bindText is the null-aware binder that
 * DatabaseHolder's hand-written insert adapters use.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** The app's Room database. */
@Database(entities = {LoginCredentials.class, MenuItem2.class, Product.class, ApiRequest.class, MenuItem3.class,
        CircleItem.class, RegionItem.class, PaymentUserList.class, PaymentRequestUser.class, CachedReport.class},
        version = 1, exportSchema = false)
public abstract class CloudDatabase extends RoomDatabase {
    private static CloudDatabase instance;
    private static Context owner;

    public abstract ReportDao reportDao();

    public abstract CircleDao circleDao();

    public abstract MenuListDao menuListDao();

    public abstract RegionDao regionDao();

    public abstract PaymentUserDao paymentUserDao();

    public abstract PaymentRequestUserDao paymentRequestUserDao();

    /** Binds a text value, or SQL NULL when it is null. */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** The database of this application (each new Application gets its own). */
    public static synchronized CloudDatabase get(Context context) {
        Context app = context.getApplicationContext();
        // owner is compared by identity, so a different Application object gets a fresh database
        // instance. Because the method is synchronized, two threads cannot both build one at the
        // same time.
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, CloudDatabase.class, "cloud_database").build();
            owner = app;
        }
        return instance;
    }
}
