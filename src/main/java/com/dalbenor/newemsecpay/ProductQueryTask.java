/*
 * Reads products from product_table off the main thread through the DatabaseHolder behind dao.
 * Kind 0 returns the products of one category, kind 1 returns the first product with a given name
 * or null, and kind 2 returns every product ordered by category. The two list-returning kinds
 * share loadProducts, which switches on kind again. Each query is a pooled RoomSQLiteQuery whose
 * cursor and query are released in finally blocks, so a read that throws does not leak them.
 */
package com.dalbenor.newemsecpay;

import android.database.Cursor;
import android.os.AsyncTask;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class ProductQueryTask extends AsyncTask {

    /**
     * Only 0, 1 and 2 can arrive through the two-argument constructor; the three-argument one
     * stores kind unchanged.
     */
    public int kind;
    public final SecondaryMarkerInterface dao;

    /**
     * Called from doInBackground for kinds 0 and 2; kind 0 needs args[0] while kind 2 ignores
     * args, so an empty array with kind 0 throws ArrayIndexOutOfBoundsException.
     */
    public final ArrayList<Product> loadProducts(String... args) {
        int kind = this.kind;
        SecondaryMarkerInterface dao = this.dao;
        switch (kind) {
            case 0: {
                String category = args[0];
                DatabaseHolder holder = (DatabaseHolder) dao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE category = ?", 1);
                // A null category binds SQL NULL, and since category = NULL is never true in SQL,
                // the result is an empty list rather than an error.
                if (category == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, category);
                }
                RoomDatabase database = holder.database;
                database.assertNotSuspendingTransaction();
                // false asks Room not to copy the cursor, and null gives no cancellation signal,
                // so the query runs to completion.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up once before the loop; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    // Pre-sized to the row count; no ORDER BY is used here, so the row order
                    // follows whatever order SQLite returns.
                    ArrayList<Product> products = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Each text column reads as null when the stored value is NULL, so any of
                        // these Product fields may be null.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String productCategory = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        products.add(new Product(id, name, productCategory, price, imageUrl));
                    }
                    return products;
                }
                finally {
                    // The cursor is closed before the query goes back to Room's pool; neither may
                    // be used after this.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                DatabaseHolder holder = (DatabaseHolder) dao;
                // Zero bind arguments: this branch ignores args and returns all rows grouped by
                // category.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_table ORDER BY category", 0);
                RoomDatabase database = holder.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    ArrayList<Product> products = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String productCategory = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        products.add(new Product(id, name, productCategory, price, imageUrl));
                    }
                    return products;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
                return loadProducts((String[]) params);
            case 1: {
                String productName = ((String[]) params)[0];
                DatabaseHolder holder = (DatabaseHolder) this.dao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_table WHERE name = ?", 1);
                if (productName == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, productName);
                }
                RoomDatabase database = holder.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageurl");
                    Product product = null;
                    // Only the first matching row is read; later rows with the same name are
                    // skipped, and if nothing matches, product stays null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        product = new Product(id, name, category, price, imageUrl);
                    }
                    return product;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 2 reaches here, and loadProducts then runs its ordered full-table query.
            default:
                return loadProducts((String[]) params);
        }
    }

    public ProductQueryTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind) {
        // Maps 1 to 1 and 2 to 2; any other value, such as 5, becomes 0, the category query.
        this(secondaryMarkerInterface, kind == 1 ? 1 : (kind == 2 ? 2 : 0), 0);
    }

    public ProductQueryTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind, int unused) {
        this.kind = kind;
        this.dao = secondaryMarkerInterface;
    }
}
