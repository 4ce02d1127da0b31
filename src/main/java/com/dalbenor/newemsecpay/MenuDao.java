package com.dalbenor.newemsecpay;

/** The operator DAO (implemented by DatabaseHolder). */
public interface MenuDao {
}
