/*
 * One stored login, saved to login_table by Room; the column names match the SQL in
 * LoginCredentialsDao.
 */
package com.dalbenor.newemsecpay;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The stored login (one row). */
@Entity(tableName = "login_table")
public class LoginCredentials {
    /**
     * userId is the primary key, so inserting the same userId replaces the row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "userid")
    public String userId;
    @ColumnInfo(name = "username")
    public String userName;
    @ColumnInfo(name = "password")
    public String password;
    /**
     * The PIN is stored in the mpin column.
     */
    @ColumnInfo(name = "mpin")
    public String pin;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "usertype")
    public String userType;
    @ColumnInfo(name = "balance")
    public String balance;
    @ColumnInfo(name = "dmrbalance")
    public String dmrBalance;
    @ColumnInfo(name = "notification")
    public String notification;

    /**
     * LoginActivity fills these in this order from the reply's UserID, UserName, MPin, Name,
     * UserType, Balance, DMRBalance and Notification, with the password the user typed.
     */
    public LoginCredentials(@NonNull String userId, String userName, String password, String pin, String name, String userType, String balance, String dmrBalance, String notification) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.pin = pin;
        this.name = name;
        this.userType = userType;
        this.balance = balance;
        this.dmrBalance = dmrBalance;
        this.notification = notification;
    }
}
