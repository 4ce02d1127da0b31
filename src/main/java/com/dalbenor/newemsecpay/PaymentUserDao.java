/*
 * Room generates this access to paymentuser_table. clear deletes all rows, insert replaces any row
 * with the same id, and all returns the rows sorted by id.
 */
package com.dalbenor.newemsecpay;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** DAO of paymentuser_table (implemented by Room). */
@Dao
public interface PaymentUserDao extends TableDao<PaymentUserList> {
    @Query("DELETE FROM paymentuser_table")
    void clear();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PaymentUserList item);

    @Query("SELECT * FROM paymentuser_table ORDER BY id")
    List<PaymentUserList> all();
}
