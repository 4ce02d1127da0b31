/*
 * Room builds the code behind these queries on region_table: clear deletes every row, insert
 * overwrites any row with the same id, and all lists rows by ascending id.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** DAO of region_table (implemented by Room). */
@Dao
public interface RegionDao extends TableDao<RegionItem> {
    @Query("DELETE FROM region_table")
    void clear();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RegionItem item);

    @Query("SELECT * FROM region_table ORDER BY id")
    List<RegionItem> all();
}
