package com.dalbenor.newemsecpay;

/** The operator DAO (operator_table); DatabaseHolder implements it, the tasks cast to it. */
public interface MenuDao {
}
