/*
 * Loads the one stored login from Room's login_table on an AsyncTask background thread.
 * doInBackground reaches the database through owner and runs a one-row SELECT. It maps the row's
 * nine string columns into a LoginCredentials, or returns null when the table is empty. The cursor
 * and the pooled query are released in finally on both paths.
 */
package com.dalbenor.newemsecpay;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** Reads the stored login (first row of login_table), or null. */
public final class SettingsReadTask extends AsyncTask {
    public final Marker owner;

    public SettingsReadTask(LoginRepository repository, Marker owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        RoomDatabase database = ((LoginCredentialsDao) this.owner).database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM login_table LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The array first holds column names and is overwritten in place with each value, so
            // the constructor's argument order must follow this list; a missing column throws from
            // getColumnIndexOrThrow.
            String[] v = {"userid", "username", "password", "mpin", "name", "usertype", "balance", "dmrbalance", "notification"};
            for (int i = 0; i < v.length; i++) {
                v[i] = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, v[i]));
            }
            return new LoginCredentials(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
