/*
 * Runs writes to the operator table off the main thread through the owner's DatabaseHolder. Mode 0
 * runs operatorDeleteAllStatement and any other mode inserts one item through
 * operatorInsertAdapter. Both paths begin a transaction, mark it successful only after the write
 * returns, and end it in a finally block. A write that throws is therefore rolled back instead of
 * committed.
 */
package com.dalbenor.newemsecpay;

import android.os.AsyncTask;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs database writes in a background thread.
 *
 * mode 0: executes the holder's prepared statement inside a transaction
 * other modes: inserts the given item inside a transaction
 */
public final class RechargeDbWriteTask extends AsyncTask {

    public final MenuDao owner;
    public int mode;

    public RechargeDbWriteTask(MenuDao owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object... voids) {
        MenuDao owner = this.owner;
        switch (mode) {
            case 0:
                DatabaseHolder holder = (DatabaseHolder) owner;
                RoomDatabase database = holder.operatorDatabase;
                database.assertNotSuspendingTransaction();
                // The statement is acquired from the shared holder and must be released in the
                // outer finally, after the transaction has ended.
                SharedSQLiteStatement executor = holder.operatorDeleteAllStatement;
                SupportSQLiteStatement sqLiteStatement = executor.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the change back.
                        sqLiteStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    executor.release(sqLiteStatement);
                }
                break;
            default:
                // voids must be a MenuItem2[] at runtime. Only index 0 is inserted and extra items
                // are ignored, and an empty array throws before the transaction begins.
                MenuItem2[] menuItems = (MenuItem2[]) voids;
                MenuItem2 menuItem = menuItems[0];
                MenuDao barcodeDao = (MenuDao) owner;
                DatabaseHolder holder2 = (DatabaseHolder) barcodeDao;
                RoomDatabase database2 = holder2.operatorDatabase;
                database2.assertNotSuspendingTransaction();
                database2.beginTransaction();
                try {
                    holder2.operatorInsertAdapter.insert(menuItem);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                break;
        }
        // Both modes return null, so a caller gets no row count or insert id.
        return null;
    }

    public RechargeDbWriteTask(MenuDao owner, int mode, int unused) {
        // Maps 1 to 1 and every other value to 0, so this constructor never reaches the insert
        // branch with a value other than 1. The third parameter is ignored.
        this(owner, mode == 1 ? 1 : 0);
    }

}
