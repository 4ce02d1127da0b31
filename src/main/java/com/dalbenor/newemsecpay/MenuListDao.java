/*
 * Lets Room generate the clear, insert and list queries of the dashboard menu, and builds two
 * MenuListQueryStatement objects over the same database when constructed.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

/** DAO of menulist_table (the dashboard menu), implemented by Room. */
@Dao
public abstract class MenuListDao implements TableDao<MenuItem3> {
    public final MenuListQueryStatement deleteStatement;
    public final MenuListQueryStatement updateStatement;

    public MenuListDao(RoomDatabase db) {
        // The database passed in must be a CloudDatabase or the cast throws; the two statements
        // differ only in the kind they are given, 0 or 1.
        deleteStatement = new MenuListQueryStatement((CloudDatabase) db, 0);
        updateStatement = new MenuListQueryStatement((CloudDatabase) db, 1);
    }

    @Override
    @Query("DELETE FROM menulist_table")
    public abstract void clear();

    /**
     * REPLACE makes a second insert with an existing id overwrite that row instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(MenuItem3 item);

    /**
     * Rows come back sorted by id, lowest first.
     */
    @Override
    @Query("SELECT * FROM menulist_table ORDER BY id")
    public abstract List<MenuItem3> all();
}
