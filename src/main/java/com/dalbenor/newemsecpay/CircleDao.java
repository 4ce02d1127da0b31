/*
 * Declares the Room queries for circle_table: clear empties it, insert adds a circle or replaces
 * the one with the same id, and all returns every row in id order.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** DAO of circle_table (implemented by Room). */
@Dao
public interface CircleDao extends TableDao<CircleItem> {
    @Override
    @Query("DELETE FROM circle_table")
    void clear();

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CircleItem item);

    @Override
    @Query("SELECT * FROM circle_table ORDER BY id")
    List<CircleItem> all();
}
