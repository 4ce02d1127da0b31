/*
 * A Room row of paymentuser_table keyed by id; the camel-case fields map to lower-case columns.
 * Inserting a second user with an existing id replaces the first under the DAOs' REPLACE rule.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A user the retailer may pay (paymentuser_table). */
@Entity(tableName = "paymentuser_table")
public class PaymentUserList {
    @PrimaryKey
    public int id;
    public String name;
    @ColumnInfo(name = "userid")
    public String userId;
    @ColumnInfo(name = "username")
    public String userName;
    @ColumnInfo(name = "usertype")
    public String userType;

    public PaymentUserList(int id, String name, String userId, String userName, String userType) {
        this.id = id;
        this.name = name;
        this.userId = userId;
        this.userName = userName;
        this.userType = userType;
    }

    /**
     * A picker that turns each choice into text with String.valueOf shows the user's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
