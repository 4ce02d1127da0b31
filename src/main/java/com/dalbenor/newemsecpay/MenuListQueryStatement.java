/*
 * Supplies Room's shared statement with fixed SQL for menulist_table. The delete binds a single
 * id. The update binds five values, the new id, name, title and imageurl followed by the id of the
 * row to change, and OR ABORT rolls back that statement on a constraint conflict.
 */
package com.dalbenor.newemsecpay;

import androidx.room.SharedSQLiteStatement;

public final class MenuListQueryStatement extends SharedSQLiteStatement {
    // 0 deletes a menu entry by id, any other value updates it
    public final int statementType;

    public MenuListQueryStatement(CloudDatabase cloudDatabase, int i) {
        super(cloudDatabase);
        this.statementType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.statementType) {
            case 0:
                return "DELETE FROM `menulist_table` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `menulist_table` SET `id` = ?,`name` = ?,`title` = ?,`imageurl` = ? WHERE `id` = ?";
        }
    }
}
