/*
 * Runs one of two Room writes against AppDatabase on the AsyncTask background thread: a delete
 * through its shared statement or an insert of one ApiRequest. Each write sits inside a
 * transaction that is marked successful only after the write returns, so a throw rolls it back.
 * The owner must be an AppDatabase.
 */
package com.dalbenor.newemsecpay;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.AsyncTask;

public final class DaoAsyncTask extends AsyncTask {
    public final MarkerInterface owner;
    public int mode;

    public DaoAsyncTask(MarkerInterface owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    // mode 0 runs the shared statement, any other mode inserts the first argument
    @Override
    public final Object doInBackground(Object[] objArr) {
        MarkerInterface markerInterface = this.owner;
        switch (this.mode) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                AppDatabase appDatabase = (AppDatabase) markerInterface;
                RoomDatabase database = appDatabase.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteAllStatement = appDatabase.deleteAllStatement;
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                // The statement is released in the outer finally, after endTransaction, so it goes
                // back to deleteAllStatement for reuse even when the update throws.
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
                    deleteAllStatement.release(statement);
                }
            default:
                // Only the first array element is inserted; the cast needs the task's argument
                // array to be an ApiRequest[].
                ApiRequest apiRequest = ((ApiRequest[]) objArr)[0];
                AppDatabase appDatabase2 = (AppDatabase) markerInterface;
                RoomDatabase database2 = appDatabase2.database;
                database2.assertNotSuspendingTransaction();
                database2.beginTransaction();
                try {
                    appDatabase2.insertAdapter.insert(apiRequest);
                    database2.setTransactionSuccessful();
                    return null;
                } finally {
                    database2.endTransaction();
                }
        }
    }

    /**
     * The third argument is ignored and any mode other than 1 becomes 0, so a 5 here runs the
     * delete, while the two-argument constructor would keep 5 and insert.
     */
    public DaoAsyncTask(MarkerInterface owner, int i, int ignored) {
        this(owner, i != 1 ? 0 : 1);
    }
}
