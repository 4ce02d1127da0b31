package V0;

import android.app.Application;

import com.dalbenor.newemsecpay.CloudDatabase;
import com.dalbenor.newemsecpay.DatabaseHolder;

/** Repository: field c is the ReportDao (kind 23) or the operator/product DatabaseHolder. */
public final class a_2 {
    public final int kind;
    public final CloudDatabase database;
    public final Object c;

    public a_2(Application application, int kind) {
        this.kind = kind;
        this.database = CloudDatabase.get(application);
        this.c = kind == 23 ? database.reportDao() : new DatabaseHolder(database);
    }
}
