/*
 * Holds one dashboard menu row as Room stores it in menulist_table, keyed by id.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A dashboard menu entry; activityName is a screen's simple class name or "Exit". */
@Entity(tableName = "menulist_table")
public class MenuItem3 {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    /**
     * The screen name is stored in the column called name, not activityName, so queries must use
     * name.
     */
    @ColumnInfo(name = "name")
    public String activityName;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "imageurl")
    public String imageUrl;

    public MenuItem3(int id, String activityName, String title, String imageUrl) {
        this.id = id;
        this.activityName = activityName;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
