package com.dalbenor.newemsecpay;

import java.util.List;

/** What LocalTable needs of a table DAO. */
public interface TableDao<T> {
    void clear();

    void insert(T item);

    List<T> all();
}
