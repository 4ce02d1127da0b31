package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A report row kept on the device: its type and JSON text. */
@Entity(tableName = "report_table")
public class CachedReport {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "reporttype")
    public String reportType;
    @ColumnInfo(name = "data")
    public String data;

    public CachedReport(int id, String reportType, String data) {
        this.id = id;
        this.reportType = reportType;
        this.data = data;
    }
}
