/*
 * Gives Room access to imagegallerylist_table. It builds an insert-or-replace adapter, a
 * delete-all statement and two ImageGalleryListDeletionOrUpdateAdapter objects (forms 0 and 1).
 * all reads every row ordered by id.
 */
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

/** DAO of imagegallerylist_table, run by DaoAsyncTask. */
public final class AppDatabase implements MarkerInterface {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<ApiRequest> insertAdapter;
    public final ImageGalleryListDeletionOrUpdateAdapter deleteStatement;
    public final ImageGalleryListDeletionOrUpdateAdapter updateStatement;

    public AppDatabase(CloudDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<ApiRequest>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an insert with an existing id overwrite that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `imagegallerylist_table` (`id`,`name`,`description`,`imageurl`,`action`,`target`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ApiRequest item) {
                // Placeholder indexes start at 1 and follow the column list above, so id is 1 and
                // target is 6.
                stmt.bindLong(1, item.id);
                CloudDatabase.bindText(stmt, 2, item.name);
                CloudDatabase.bindText(stmt, 3, item.description);
                CloudDatabase.bindText(stmt, 4, item.imageUrl);
                CloudDatabase.bindText(stmt, 5, item.action);
                CloudDatabase.bindText(stmt, 6, item.target);
            }
        };
        // A SharedSQLiteStatement compiles once and is reused across calls.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM imagegallerylist_table";
            }
        };
        this.deleteStatement = new ImageGalleryListDeletionOrUpdateAdapter(db, 0);
        this.updateStatement = new ImageGalleryListDeletionOrUpdateAdapter(db, 1);
    }

    public List<ApiRequest> all() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imagegallerylist_table ORDER BY id", 0);
        // Room throws here if called inside a suspending transaction; callers must run this off
        // such a transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so SELECT * works whatever order the table stores
            // them in; a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
            int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target");
            // Sized to the row count up front; an empty table gives an empty list, not null.
            List<ApiRequest> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new ApiRequest(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getString(descriptionIndex),
                        cursor.getString(imageUrlIndex), cursor.getString(actionIndex), cursor.getString(targetIndex)));
            }
            return items;
        } finally {
            // The cursor is closed and the query released in finally, so a failure while reading
            // rows still frees both.
            cursor.close();
            query.release();
        }
    }
}
