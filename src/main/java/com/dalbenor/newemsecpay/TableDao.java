package com.dalbenor.newemsecpay;

import java.util.List;

/** What LocalTable needs of a table's DAO: empty it, add a row, read all rows. */
public interface TableDao<T> {
    void clear();

    void insert(T item);

    List<T> all();
}
