/*
 * Keeps one DatabaseRepository for the application and reads stored transactions through
 * ReadReportsTask on the repository's dao, blocking until the task returns.
 */
package com.dalbenor.newemsecpay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class ReportListViewModel extends AndroidViewModel {
    public final DatabaseRepository repository;



    public ReportListViewModel(Application application) {
        super(application);
        repository = new DatabaseRepository(application, 23);
    }



    /**
     * Returns a raw List whose element type is set by ReadReportsTask; failures inside the task
     * arrive wrapped in ExecutionException.
     */
    public final List loadTransactions() throws ExecutionException, InterruptedException {

        // Runs the query on a background task and waits for its result
        return (List) new ReadReportsTask(repository, (ReportDao) repository.dao).execute(new String[0]).get();
    }
}
