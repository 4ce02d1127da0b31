/*
 * Room entity for one row of region_table, keyed by id; toString returns just the name, so any
 * list or spinner that prints the object shows the region name.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A region (region_table). */
@Entity(tableName = "region_table")
public class RegionItem {
    @PrimaryKey
    public int id;
    public String name, code, zones;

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
