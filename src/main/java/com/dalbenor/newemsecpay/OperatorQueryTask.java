/*
 * Runs read queries on operator_table in the background and maps each row to a MenuItem2. The
 * owner is cast to DatabaseHolder, and the query runs against its operatorDatabase. Mode 0 returns
 * one operator matched by name, or null. Mode 1 returns a list filtered by the first argument as
 * operator type. Any other mode returns all operators ordered by type. Every query path closes its
 * cursor and releases its RoomSQLiteQuery in a finally block.
 */
package com.dalbenor.newemsecpay;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class OperatorQueryTask extends AsyncTask {
    public final MenuDao owner;
    /**
     * Read on each doInBackground call, so it selects the query when the task runs.
     */
    public int mode;

    public OperatorQueryTask(MenuDao owner, int mode) {
        // Normalises the mode: 1 and 2 are kept and anything else becomes 0, so 5 or -1 turns into
        // the single-name lookup.
        this(owner, mode == 1 ? 1 : (mode == 2 ? 2 : 0), 0);
    }

    // Mode 1 lists the operators of the given type; other modes list all operators ordered by type.
    public final ArrayList queryOperators(String... args) {
        MenuDao barcodeDao = owner;
        switch (mode) {
            case 1: {
                // At least one argument is required. An empty array throws
                // ArrayIndexOutOfBoundsException here.
                String operatorType = args[0];
                DatabaseHolder holder = (DatabaseHolder) barcodeDao;
                // Throws NullPointerException if owner is null, before a query is acquired.
                holder.getClass();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM operator_table WHERE operatortype = ?", 1);
                // A null type binds SQL NULL, and "operatortype = NULL" matches no row, so the
                // result is an empty list.
                if (operatorType == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, operatorType);
                }
                RoomDatabase roomDatabase = holder.operatorDatabase;
                // Room throws here if this thread is inside a suspending transaction.
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Each lookup throws if operator_table lacks the named column, so a schema
                    // change must keep all seven names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
                    int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
                    int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
                    // The initial capacity matches the number of rows the cursor reports.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // rctype is stored as an integer and any nonzero value becomes true, so 2
                        // gives true and 0 gives false. A NULL text column becomes a Java null.
                        arrayList.add(new MenuItem2(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                DatabaseHolder holder = (DatabaseHolder) barcodeDao;
                holder.getClass();
                // Has no bind arguments, so it ignores args and returns every row grouped by
                // operatortype.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM operator_table ORDER BY operatortype", 0);
                RoomDatabase roomDatabase = holder.operatorDatabase;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
                    int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
                    int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new MenuItem2(cursor.getInt(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex), cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex), cursor.getInt(rcTypeIndex) != 0, cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(inputSetupIndex) ? null : cursor.getString(inputSetupIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object... params) {
        MenuDao barcodeDao = owner;
        switch (mode) {
            case 0: {
                // Looks up a single operator by name
                String name = ((String[]) params)[0];
                DatabaseHolder holder = (DatabaseHolder) barcodeDao;
                holder.getClass();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM operator_table WHERE name = ?", 1);
                if (name == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, name);
                }
                RoomDatabase roomDatabase = holder.operatorDatabase;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int operatorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatortype");
                    int rechargeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rechargetype");
                    int rcTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rctype");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    int inputSetupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputsetup");
                    // This variable first holds the inputsetup string, or null, and is then
                    // replaced by the built MenuItem2. It stays null when no row matches.
                    Object menuItem2 = null;
                    // Only the first matching row is read. Other rows with the same name are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String operatorName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String operatorType = cursor.isNull(operatorTypeIndex) ? null : cursor.getString(operatorTypeIndex);
                        String rechargeType = cursor.isNull(rechargeTypeIndex) ? null : cursor.getString(rechargeTypeIndex);
                        boolean rcType = cursor.getInt(rcTypeIndex) != 0;
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        if (!cursor.isNull(inputSetupIndex)) {
                            menuItem2 = cursor.getString(inputSetupIndex);
                        }
                        menuItem2 = new MenuItem2(id, operatorName, operatorType, rechargeType, rcType, imageUrl, (String) menuItem2);
                    }
                    return menuItem2;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // queryOperators branches on mode again, so mode 1 filters by params[0] and any other
            // mode lists everything.
            case 1:
                return queryOperators((String[]) params);
            default:
                return queryOperators((String[]) params);
        }
    }

    /**
     * The third parameter is ignored, and mode is stored exactly as given, without the normalising
     * done by the two-argument constructor.
     */
    public OperatorQueryTask(MenuDao owner, int mode, int unused) {
        this.mode = mode;
        this.owner = owner;
    }
}
