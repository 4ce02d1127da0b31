/*
 * Declares the operator_table columns and the constructor Room uses; Room reads these inherited
 * fields as the columns of the entity subclass.
 */
package com.dalbenor.newemsecpay;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/** The columns of operator_table (entity MenuItem2). */
public abstract class OperatorEntity {
    @PrimaryKey
    public int id;
    /**
     * Without ColumnInfo, Room names this column name after the field.
     */
    public String name;
    @ColumnInfo(name = "operatortype")
    public String operatorType;
    @ColumnInfo(name = "rechargetype")
    public String rechargeType;
    @ColumnInfo(name = "rctype")
    public boolean rcType;
    @ColumnInfo(name = "imageurl")
    public String imageUrl;
    @ColumnInfo(name = "inputsetup")
    public String inputSetup;

    public OperatorEntity(int id, String name, String operatorType, String rechargeType, boolean rcType, String imageUrl, String inputSetup) {
        this.id = id;
        this.name = name;
        this.operatorType = operatorType;
        this.rechargeType = rechargeType;
        this.rcType = rcType;
        this.imageUrl = imageUrl;
        this.inputSetup = inputSetup;
    }

    /**
     * The operator name is what a list or adapter that renders items by toString shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
