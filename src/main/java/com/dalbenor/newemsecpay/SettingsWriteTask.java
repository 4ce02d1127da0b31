/*
 * Changes login_table on a background thread through the owner's Room DAO. Mode 0 clears every row
 * with the DAO's prepared delete statement, and mode 1 inserts the first element of params. Each
 * runs inside a transaction, and the task returns null.
 */
package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes login_table: mode 0 deletes every row, mode 1 inserts params[0]. */
public final class SettingsWriteTask extends AsyncTask {
    public final Marker owner;
    public final int mode;

    public SettingsWriteTask(Marker owner, int mode, int unused) {
        this.owner = owner;
        // Any value other than 1 becomes 0, so an unexpected mode clears the table instead of
        // inserting.
        this.mode = mode != 1 ? 0 : 1;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        LoginCredentialsDao dao = (LoginCredentialsDao) this.owner;
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        if (mode == 0) {
            SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            try {
                database.runInTransaction(() -> {
                    statement.executeUpdateDelete();
                });
            } finally {
                // The statement goes back to the DAO's shared holder in finally, even when the
                // delete throws.
                dao.deleteAllStatement.release(statement);
            }
        } else {
            // Only params[0] is inserted, and the array itself has to be a LoginCredentials[] for
            // the cast to hold.
            database.runInTransaction(() -> dao.insertAdapter.insert(((LoginCredentials[]) params)[0]));
        }
        return null;
    }
}
