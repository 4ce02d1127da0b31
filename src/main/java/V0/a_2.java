package V0;

import android.app.Application;

import com.dalbenor.newemsecpay.CloudDatabase;
import com.dalbenor.newemsecpay.DatabaseHolder;

/**
 * Repository over CloudDatabase. kind 23: field c is the ReportDao (ReportListViewModel); kind 26:
 * field c is the DatabaseHolder of operator_table and product_table (MenuListViewModel,
 * ProductViewModel).
 */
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
