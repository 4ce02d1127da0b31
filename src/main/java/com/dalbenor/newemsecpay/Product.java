/*
 * A Room row of product_table keyed by id. price stays a string, and imageUrl maps to the imageurl
 * column. toString returns the name, so lists of products show it.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product of the sales-order catalogue (product_table). */
@Entity(tableName = "product_table")
public class Product {
    @PrimaryKey
    public int id;
    public String name, category, price;
    @ColumnInfo(name = "imageurl")
    public String imageUrl;

    public Product(int id, String name, String category, String price, String imageUrl) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.price = price;
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return name;
    }
}
