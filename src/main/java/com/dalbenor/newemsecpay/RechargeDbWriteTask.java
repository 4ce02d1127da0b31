package com.dalbenor.newemsecpay;

import android.os.AsyncTask;
import g0.SupportDatabase;
import j0.DatabaseSession;
import k.TransactionExecutor;

/**
 * Runs database writes in a background thread.
 *
 * mode 0: executes the holder's prepared statement inside a transaction
 * other modes: inserts the given item inside a transaction
 */
public final class RechargeDbWriteTask extends AsyncTask {

    public final MenuDao owner;
    public int mode;

    /**
     * mode is a public, non-final field, so the branch taken is the value it holds when the task
     * runs.
     */
    public RechargeDbWriteTask(MenuDao owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object... voids) {
        MenuDao owner = this.owner;
        switch (mode) {
            case 0:
                DatabaseHolder holder = (DatabaseHolder) owner;
                SupportDatabase database = holder.a;
                database.b();
                TransactionExecutor executor = holder.c;
                // The statement comes from the executor and is handed back through q in the outer
                // finally, even if the transaction fails.
                DatabaseSession sqLiteStatement = executor.c();
                try {
                    database.c();
                    try {
                        sqLiteStatement.i();
                        database.l();
                    } finally {
                        // The transaction is always closed before the statement is released. l is
                        // reached only when i completes without throwing.
                        database.j();
                    }
                } finally {
                    executor.q(sqLiteStatement);
                }
                break;
            default:
                // The varargs array must really be a MenuItem2[]; only its first element is
                // written. An empty array throws ArrayIndexOutOfBoundsException before any
                // database call.
                MenuItem2[] menuItems = (MenuItem2[]) voids;
                MenuItem2 menuItem = menuItems[0];
                MenuDao barcodeDao = (MenuDao) owner;
                DatabaseHolder holder2 = (DatabaseHolder) barcodeDao;
                SupportDatabase database2 = holder2.a;
                database2.b();
                database2.c();
                try {
                    holder2.b.u(menuItem);
                    database2.l();
                } finally {
                    database2.j();
                }
                break;
        }
        return null;
    }

    /**
     * Any mode other than 1 becomes 0, so for example 5 runs the statement branch.
     */
    public RechargeDbWriteTask(MenuDao owner, int mode, int unused) {
        this(owner, mode == 1 ? 1 : 0);
    }

}
