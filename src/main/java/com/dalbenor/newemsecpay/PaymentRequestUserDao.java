/*
 * Room generates this access to paymentrequestuser_table. clear deletes every row, insert
 * overwrites any row with the same id, and all lists the rows by ascending id.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** DAO of paymentrequestuser_table (implemented by Room). */
@Dao
public interface PaymentRequestUserDao extends TableDao<PaymentRequestUser> {
    @Query("DELETE FROM paymentrequestuser_table")
    void clear();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PaymentRequestUser item);

    @Query("SELECT * FROM paymentrequestuser_table ORDER BY id")
    List<PaymentRequestUser> all();
}
