package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A table filled by the login sync (circles, regions, menu, payment users, payment-request users).
 * Writes run on AsyncTask's serial executor, like the first commit's tasks; all() waits for them.
 */
public final class LocalTable<T> {
    public final TableDao<T> dao;

    public LocalTable(TableDao<T> dao) {
        this.dao = dao;
    }

    public static LocalTable<CircleItem> circles(Context context) {
        return new LocalTable<>(CloudDatabase.get(context).circleDao());
    }

    public static LocalTable<RegionItem> regions(Context context) {
        return new LocalTable<>(CloudDatabase.get(context).regionDao());
    }

    public static LocalTable<PaymentUserList> paymentUsers(Context context) {
        return new LocalTable<>(CloudDatabase.get(context).paymentUserDao());
    }

    public static LocalTable<PaymentRequestUser> paymentRequestUsers(Context context) {
        return new LocalTable<>(CloudDatabase.get(context).paymentRequestUserDao());
    }

    public static LocalTable<MenuItem3> menu(Context context) {
        return new LocalTable<>(new MenuListDao(CloudDatabase.get(context)));
    }

    public void clear() {
        AsyncTask.SERIAL_EXECUTOR.execute(dao::clear);
    }

    public void insert(T item) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> dao.insert(item));
    }

    /** Every row, ordered by id; waits until the writes queued before it have run. */
    public List<T> all() {
        return read(dao::all);
    }

    /** Runs query on AsyncTask's serial executor, after the writes queued before it, and waits. */
    public static <R> R read(Callable<R> query) {
        FutureTask<R> read = new FutureTask<>(query);
        AsyncTask.SERIAL_EXECUTOR.execute(read);
        try {
            return read.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
