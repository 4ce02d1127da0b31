package com.dalbenor.newemsecpay;

import androidx.room.Entity;

/** A user the retailer may ask for a payment (paymentrequestuser_table). */
@Entity(tableName = "paymentrequestuser_table")
public class PaymentRequestUser extends PaymentUserList {
    public PaymentRequestUser(int id, String name, String userId, String userName, String userType) {
        super(id, name, userId, userName, userType);
    }
}
