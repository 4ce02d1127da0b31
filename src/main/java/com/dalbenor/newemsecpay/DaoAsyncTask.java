package com.dalbenor.newemsecpay;

import android.os.AsyncTask;

/**
 * Runs one database write off the main thread. The owner must be an AppDatabase, and the argument
 * array must match the mode: Void[] for mode 0, ApiRequest[] otherwise.
 */
public final class DaoAsyncTask extends AsyncTask {
    public final MarkerInterface owner;
    public int mode;

    public DaoAsyncTask(MarkerInterface owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    // mode 0 runs the shared statement, any other mode inserts the first argument
    @Override
    public final Object doInBackground(Object[] objArr) {
        MarkerInterface markerInterface = this.owner;
        switch (this.mode) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                AppDatabase appDatabase = (AppDatabase) markerInterface;
                g0.w_2 supportDatabase = appDatabase.database;
                supportDatabase.b();
                k.d_2 transactionExecutor = appDatabase.deleteAllStatement;
                j0.g_2 statement = transactionExecutor.c();
                try {
                    supportDatabase.c();
                    try {
                        statement.i();
                        supportDatabase.l();
                        return null;
                    } finally {
                        supportDatabase.j();
                    }
                } finally {
                    // The statement is always handed back to deleteAllStatement, whatever happens
                    // inside.
                    transactionExecutor.q(statement);
                }
            default:
                // Only the first element is inserted. An empty array throws before any database
                // call.
                ApiRequest apiRequest = ((ApiRequest[]) objArr)[0];
                AppDatabase appDatabase2 = (AppDatabase) markerInterface;
                g0.w_2 supportDatabase2 = appDatabase2.database;
                supportDatabase2.b();
                supportDatabase2.c();
                try {
                    appDatabase2.insertAdapter.u(apiRequest);
                    supportDatabase2.l();
                    return null;
                } finally {
                    supportDatabase2.j();
                }
        }
    }

    public DaoAsyncTask(MarkerInterface owner, int i, int ignored) {
        // Maps 1 to mode 1 and every other value to 0; for example, 5 becomes 0. The third
        // argument is ignored.
        this(owner, i != 1 ? 0 : 1);
    }
}
