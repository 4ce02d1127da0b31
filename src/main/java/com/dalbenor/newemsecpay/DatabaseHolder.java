/*
 * A hand-built Room data-access object for two tables of the same CloudDatabase. Its insert
 * adapters bind a MenuItem2 or a Product to INSERT OR REPLACE statements, so a row with an
 * existing id replaces the old one. The shared DELETE statements empty a whole table. Two
 * ProductUpdateQuery statements, modes 0 and 1, handle product changes. Text columns go through
 * CloudDatabase.bindText, so null fields are stored as SQL NULL.
 */
package com.dalbenor.newemsecpay;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** DAO of operator_table (the operator fields) and product_table; the queries live in the tasks. */
public final class DatabaseHolder implements MenuDao, SecondaryMarkerInterface {
    // operator_table
    public final RoomDatabase operatorDatabase;
    public final EntityInsertionAdapter<MenuItem2> operatorInsertAdapter;
    public final SharedSQLiteStatement operatorDeleteAllStatement;
    // product_table
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<Product> insertAdapter;
    public final ProductUpdateQuery deleteStatement;
    public final ProductUpdateQuery updateStatement;

    public DatabaseHolder(CloudDatabase db) {
        // operatorDatabase and database hold the same CloudDatabase object.
        this.operatorDatabase = db;
        this.operatorInsertAdapter = new EntityInsertionAdapter<MenuItem2>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `operator_table` (`id`,`name`,`operatortype`,`rechargetype`,`rctype`,`imageurl`,`inputsetup`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MenuItem2 item) {
                // The bind indexes must match the column order in createQuery: id, name,
                // operatortype, rechargetype, rctype, imageurl, inputsetup.
                stmt.bindLong(1, item.id);
                CloudDatabase.bindText(stmt, 2, item.name);
                CloudDatabase.bindText(stmt, 3, item.operatorType);
                CloudDatabase.bindText(stmt, 4, item.rechargeType);
                // SQLite has no boolean type, so rcType is stored as 1 for true and 0 for false.
                stmt.bindLong(5, item.rcType ? 1 : 0);
                CloudDatabase.bindText(stmt, 6, item.imageUrl);
                CloudDatabase.bindText(stmt, 7, item.inputSetup);
            }
        };
        this.operatorDeleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM operator_table";
            }
        };
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<Product>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `product_table` (`id`,`name`,`category`,`price`,`imageurl`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Product item) {
                stmt.bindLong(1, item.id);
                CloudDatabase.bindText(stmt, 2, item.name);
                CloudDatabase.bindText(stmt, 3, item.category);
                // The price is stored as text, not as a number.
                CloudDatabase.bindText(stmt, 4, item.price);
                CloudDatabase.bindText(stmt, 5, item.imageUrl);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM product_table";
            }
        };
        // The two statements differ only in mode: 0 for the delete query, 1 for the update query.
        this.deleteStatement = new ProductUpdateQuery(db, 0);
        this.updateStatement = new ProductUpdateQuery(db, 1);
    }
}
