/*
 * Builds the two statements of login_table: an insert-or-replace of all nine columns and a delete
 * of every row. Both are tied to the same CloudDatabase.
 */
package com.dalbenor.newemsecpay;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** DAO of login_table, run by SettingsWriteTask and SettingsReadTask. */
public final class LoginCredentialsDao implements Marker {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<LoginCredentials> insertAdapter;

    public LoginCredentialsDao(CloudDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<LoginCredentials>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row with the same userid overwrites the old one instead of
                // failing.
                return "INSERT OR REPLACE INTO `login_table` (`userid`,`username`,`password`,`mpin`,`name`,`usertype`,`balance`,`dmrbalance`,`notification`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LoginCredentials item) {
                // Statement indexes start at 1 and follow the column list in the query; moving a
                // column means renumbering these binds.
                CloudDatabase.bindText(stmt, 1, item.userId);
                CloudDatabase.bindText(stmt, 2, item.userName);
                CloudDatabase.bindText(stmt, 3, item.password);
                CloudDatabase.bindText(stmt, 4, item.pin);
                CloudDatabase.bindText(stmt, 5, item.name);
                CloudDatabase.bindText(stmt, 6, item.userType);
                CloudDatabase.bindText(stmt, 7, item.balance);
                CloudDatabase.bindText(stmt, 8, item.dmrBalance);
                CloudDatabase.bindText(stmt, 9, item.notification);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every stored login is removed.
                return "DELETE FROM login_table";
            }
        };
    }
}
