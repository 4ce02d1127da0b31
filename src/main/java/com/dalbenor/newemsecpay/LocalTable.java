/*
 * Wraps one DAO of the login sync and runs its calls on AsyncTask's serial executor, one at a time
 * in submit order. clear and insert return at once. read queues a FutureTask behind them and
 * blocks, so a read sees every write queued earlier.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A table of the login sync; writes and reads run in order on AsyncTask's serial executor. */
public final class LocalTable<T> {
    public final TableDao<T> dao;

    public LocalTable(TableDao<T> dao) {
        this.dao = dao;
    }

    public static LocalTable<CircleItem> circles(Context context) {
        // Each factory wraps one DAO of CloudDatabase.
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
        return new LocalTable<>(CloudDatabase.get(context).menuListDao());
    }

    public void clear() {
        // Fire and forget: the caller does not wait, and an exception happens on the executor
        // thread.
        AsyncTask.SERIAL_EXECUTOR.execute(dao::clear);
    }

    public void insert(T item) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> dao.insert(item));
    }

    public List<T> all() {
        return read(dao::all);
    }

    /** Runs query after the writes queued before it, and waits. */
    public static <R> R read(Callable<R> query) {
        // FutureTask carries the result or the exception back to this thread through get.
        FutureTask<R> read = new FutureTask<>(query);
        AsyncTask.SERIAL_EXECUTOR.execute(read);
        try {
            // Blocks the calling thread until the queue reaches this task and it finishes.
            return read.get();
        } catch (Exception e) {
            // InterruptedException and ExecutionException come out as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
