/*
 * Runs ReportDao.all() on the AsyncTask's background thread and returns that list unchanged,
 * untyped, as the task's result.
 */
package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

/** Reads the cached reports, newest first. */
public final class ReadReportsTask extends AsyncTask {
    public final ReportDao dao;

    public ReadReportsTask(DatabaseRepository repository, ReportDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return dao.all();
    }
}
