/*
 * Runs one Room write off the main thread against the DatabaseHolder behind dao: kind 0 empties
 * the table through the holder's shared delete-all statement, and any other kind inserts the first
 * Product passed to execute. Each write sits in its own transaction, and doInBackground returns
 * null either way, so callers get no result back.
 */
package com.dalbenor.newemsecpay;

import android.os.AsyncTask;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DatabaseTask extends AsyncTask {

    public int kind;
    public final SecondaryMarkerInterface dao;

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voids;
        int kind = this.kind;
        SecondaryMarkerInterface dao = this.dao;
        switch (kind) {
            case 0: {
                voids = (Void[]) params;
                DatabaseHolder holder = (DatabaseHolder) dao;
                RoomDatabase database = holder.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteAllStatement = holder.deleteAllStatement;
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Marking success before endTransaction is what commits the delete; if
                        // executeUpdateDelete throws, this is skipped and endTransaction rolls the
                        // work back.
                        database.setTransactionSuccessful();
                        return null;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    // Returns the shared statement so the holder can hand it out again, even when
                    // the delete fails.
                    deleteAllStatement.release(statement);
                }
            }
            default: {
                // Only the first element is written; an empty array throws before any transaction
                // begins.
                Product product = ((Product[]) params)[0];
                DatabaseHolder holder = (DatabaseHolder) dao;
                RoomDatabase database = holder.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    holder.insertAdapter.insert(product);
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        }
    }

    public DatabaseTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind) {
        this.kind = kind;
        this.dao = secondaryMarkerInterface;
    }

    public DatabaseTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind, int unused) {
        // Any kind other than 1 becomes 0, so for example 7 maps to the delete-all branch.
        this(secondaryMarkerInterface, kind != 1 ? 0 : 1);
    }
}
