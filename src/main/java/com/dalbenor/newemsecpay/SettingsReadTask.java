package com.dalbenor.newemsecpay;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** Reads the stored login (the first row of login_table), or null when none is stored. */
public final class SettingsReadTask extends AsyncTask {
    public final M.k_2 repository;
    public final Marker owner;

    public SettingsReadTask(M.k_2 repository, Marker owner) {
        this.repository = repository;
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
            return new LoginCredentials(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userid")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "password")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mpin")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "usertype")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "balance")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dmrbalance")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notification")));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
