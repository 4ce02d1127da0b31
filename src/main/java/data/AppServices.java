package data;

import android.app.Application;

import com.dalbenor.newemsecpay.AppDatabase;
import com.dalbenor.newemsecpay.CloudDatabase;

/** Repository of the image gallery: field dao is the imagegallerylist_table DAO (DataViewModel). */
public final class AppServices {
    public final int kind;
    public final CloudDatabase database;
    public final AppDatabase dao;

    public AppServices(Application application, int kind) {
        this.kind = kind;
        this.database = CloudDatabase.get(application);
        this.dao = new AppDatabase(database);
    }
}
