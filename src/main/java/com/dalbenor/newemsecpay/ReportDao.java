/*
 * Room DAO for cached reports: insert adds a row, and all returns every row newest id first.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** The cached-report DAO. */
@Dao
public interface ReportDao {
    @Insert
    void insert(CachedReport report);

    @Query("SELECT * FROM report_table ORDER BY id DESC")
    List<CachedReport> all();
}
