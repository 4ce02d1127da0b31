/*
 * Room row of circle_table whose id the caller supplies rather than generating it; toString
 * returns the name, which is what pickers built with String.valueOf show.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A telecom circle (circle_table). */
@Entity(tableName = "circle_table")
public class CircleItem {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "name")
    public String name;

    public CircleItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
