package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

/** Reads the cached reports (newest first) off the main thread. */
public final class ReadReportsTask extends AsyncTask {
    public final V0.a_2 repository;
    public final ReportDao dao;

    public ReadReportsTask(V0.a_2 repository, ReportDao dao) {
        this.repository = repository;
        this.dao = dao;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return dao.all();
    }
}
