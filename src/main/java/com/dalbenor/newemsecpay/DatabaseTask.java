package com.dalbenor.newemsecpay;

import android.os.AsyncTask;
import g0.w_2;
import j0.g_2;
import k.d_2;

/**
 * kind 0 runs the shared statement and takes Void params. Any other kind inserts params[0] as a
 * Product.
 */
public final class DatabaseTask extends AsyncTask {

    public int kind;
    public final SecondaryMarkerInterface dao;

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voids;
        int kind = this.kind;
        SecondaryMarkerInterface dao = this.dao;
        switch (kind) {
            case 0: {
                voids = (Void[]) params;
                DatabaseHolder holder = (DatabaseHolder) dao;
                w_2 database = holder.database;
                database.b();
                d_2 statementPool = holder.sharedStatement;
                // The statement is taken from holder's pool and handed back in the outer finally,
                // after j() has run, even if i() throws.
                g_2 statement = statementPool.c();
                try {
                    database.c();
                    try {
                        statement.i();
                        // l() is reached only when i() returns, so on an exception j() runs
                        // without it.
                        database.l();
                        return null;
                    }
                    finally {
                        database.j();
                    }
                }
                finally {
                    statementPool.q(statement);
                }
            }
            default: {
                // Only the first element is used, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                Product product = ((Product[]) params)[0];
                DatabaseHolder holder = (DatabaseHolder) dao;
                w_2 database = holder.database;
                database.b();
                database.c();
                try {
                    holder.insertAdapter.u(product);
                    database.l();
                    return null;
                }
                finally {
                    database.j();
                }
            }
        }
    }

    public DatabaseTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind) {
        this.kind = kind;
        this.dao = secondaryMarkerInterface;
    }

    /**
     * The third argument is ignored, and every kind other than 1 becomes 0.
     */
    public DatabaseTask(SecondaryMarkerInterface secondaryMarkerInterface, int kind, int unused) {
        this(secondaryMarkerInterface, kind != 1 ? 0 : 1);
    }
}
