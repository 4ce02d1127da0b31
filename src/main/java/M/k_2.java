package M;

import android.app.Application;

import com.dalbenor.newemsecpay.CloudDatabase;
import com.dalbenor.newemsecpay.LoginCredentialsDao;
import com.dalbenor.newemsecpay.Marker;

/** Repository of the stored login: b is the login_table DAO. */
public final class k_2 {
    public final int kind;
    public final CloudDatabase database;
    public final Marker b;

    public k_2(Application application, int kind) {
        this.kind = kind;
        this.database = CloudDatabase.get(application);
        this.b = new LoginCredentialsDao(database);
    }
}
