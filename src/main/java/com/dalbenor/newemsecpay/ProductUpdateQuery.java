/*
 * Supplies the SQL for Room's shared statement that deletes or updates one product_table row, with
 * the choice made by action.
 */
package com.dalbenor.newemsecpay;

import androidx.room.SharedSQLiteStatement;

public final class ProductUpdateQuery extends SharedSQLiteStatement {
    public final int action;

    public ProductUpdateQuery(CloudDatabase cloudDatabase, int i) {
        super(cloudDatabase);
        this.action = i;
    }

    // action 0 deletes a product, any other value updates it
    @Override
    public final String createQuery() {
        int action = this.action;
        switch (action) {
            case 0:
                return "DELETE FROM `product_table` WHERE `id` = ?";
            default:
                // The six placeholders bind in order: new id, name, category, price, imageurl,
                // then the id of the row to change; OR ABORT stops the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `product_table` SET `id` = ?,`name` = ?,`category` = ?,`price` = ?,`imageurl` = ? WHERE `id` = ?";
        }
    }
}
