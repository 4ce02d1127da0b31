/*
 * Gives UI code operator lookups and updates over a DatabaseRepository. Each query builds a new
 * OperatorQueryTask on the repository's dao, cast to DatabaseHolder, in a mode chosen by its int
 * argument, then blocks on get() for the result. Writes go through RechargeDbWriteTask and do not
 * wait for it to finish.
 */
package com.dalbenor.newemsecpay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class MenuListViewModel extends AndroidViewModel {
    public final DatabaseRepository repository;

    public MenuListViewModel(Application application) {
        super(application);
        this.repository = new DatabaseRepository(application, 26);
    }

    public final void deleteAll() {
        new RechargeDbWriteTask((DatabaseHolder) this.repository.dao, 0, 0).execute(new Void[0]);
    }

    /**
     * Mode 0 takes the given string and returns a single OperatorEntity. The cast assumes the task
     * produces one.
     */
    public final OperatorEntity findItem(String str) throws InterruptedException, ExecutionException {
        return (OperatorEntity) new OperatorQueryTask((DatabaseHolder) this.repository.dao, 0).execute(new String[]{str}).get();
    }

    /**
     * Mode 1 takes the same kind of string argument as findItem but returns a raw List rather than
     * one entity.
     */
    public final List findItems(String str) throws InterruptedException, ExecutionException {
        return (List) new OperatorQueryTask((DatabaseHolder) this.repository.dao, 1).execute(new String[]{str}).get();
    }

    /** Every operator, ordered by operatortype (OperatorQueryTask mode 2). */
    public final List findAll() throws InterruptedException, ExecutionException {
        return (List) new OperatorQueryTask((DatabaseHolder) this.repository.dao, 2).execute(new String[0]).get();
    }

    /**
     * The entity is cast to MenuItem2 before it is handed to the write task. An OperatorEntity
     * that is not a MenuItem2 throws ClassCastException here, before any write starts.
     */
    public final void updateItem(OperatorEntity operatorEntity) {
        new RechargeDbWriteTask((DatabaseHolder) this.repository.dao, 1, 0).execute(new MenuItem2[]{(MenuItem2) operatorEntity});
    }
}
