package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

/** Reads the cached reports, newest first. */
public final class ReadReportsTask extends AsyncTask {
    public final ReportDao dao;

    public ReadReportsTask(V0.a_2 repository, ReportDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return dao.all();
    }
}
