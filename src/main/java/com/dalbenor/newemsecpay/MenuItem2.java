/*
 * Gives operator rows a Room table: the entity annotation names operator_table, and every column
 * comes from the inherited OperatorEntity fields.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Entity;

/** Room entity of operator_table (columns in OperatorEntity). */
@Entity(tableName = "operator_table")
public class MenuItem2 extends OperatorEntity {
    public MenuItem2(int id, String name, String operatorType, String rechargeType, boolean rcType, String imageUrl, String inputSetup) {
        super(id, name, operatorType, rechargeType, rcType, imageUrl, inputSetup);
    }
}
