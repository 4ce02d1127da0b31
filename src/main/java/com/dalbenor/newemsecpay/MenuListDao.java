package com.dalbenor.newemsecpay;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** DAO of menulist_table (the dashboard menu). */
public final class MenuListDao implements TableDao<MenuItem3> {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<MenuItem3> insertAdapter;
    public final MenuListQueryStatement deleteStatement;
    public final MenuListQueryStatement updateStatement;

    public MenuListDao(CloudDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<MenuItem3>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `menulist_table` (`id`,`name`,`title`,`imageurl`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuItem3 item) {
                stmt.bindLong(1, item.id);
                CloudDatabase.bindText(stmt, 2, item.activityName);
                CloudDatabase.bindText(stmt, 3, item.title);
                CloudDatabase.bindText(stmt, 4, item.imageUrl);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM menulist_table";
            }
        };
        this.deleteStatement = new MenuListQueryStatement(db, 0);
        this.updateStatement = new MenuListQueryStatement(db, 1);
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public void insert(MenuItem3 item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<MenuItem3> all() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM menulist_table ORDER BY id", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            List<MenuItem3> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new MenuItem3(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getString(titleIndex), cursor.getString(imageUrlIndex)));
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
