package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A region (region_table). */
@Entity(tableName = "region_table")
public class RegionItem {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "code")
    public String code;
    @ColumnInfo(name = "zones")
    public String zones;

    public RegionItem(int id, String name, String code, String zones) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.zones = zones;
    }

    @Override
    public String toString() {
        return name;
    }
}
