package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes login_table off the main thread: mode 0 deletes every row, mode 1 inserts params[0]. */
public final class SettingsWriteTask extends AsyncTask {
    public final Marker owner;
    public int mode;

    public SettingsWriteTask(Marker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /** Mode 1 stays 1, every other mode becomes 0; the third argument is ignored. */
    public SettingsWriteTask(Marker owner, int mode, int unused) {
        this(owner, mode != 1 ? 0 : 1);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        LoginCredentialsDao dao = (LoginCredentialsDao) this.owner;
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        if (this.mode == 0) {
            SharedSQLiteStatement deleteAll = dao.deleteAllStatement;
            SupportSQLiteStatement statement = deleteAll.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteAll.release(statement);
            }
        }
        LoginCredentials credentials = ((LoginCredentials[]) params)[0];
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(credentials);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
