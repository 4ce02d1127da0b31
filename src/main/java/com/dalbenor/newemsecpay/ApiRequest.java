/*
 * A Room entity with one row per gallery entry in imagegallerylist_table. Each field maps to the
 * column of the same name, in lower case, and id is the primary key.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An image-gallery entry (imagegallerylist_table). */
@Entity(tableName = "imagegallerylist_table")
public class ApiRequest {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "imageurl")
    public String imageUrl;
    @ColumnInfo(name = "action")
    public String action;
    @ColumnInfo(name = "target")
    public String target;

    /**
     * Field order here matches the column order that AppDatabase.all reads and the insert
     * statement binds.
     */
    public ApiRequest(int id, String name, String description, String imageUrl, String action, String target) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.action = action;
        this.target = target;
    }
}
