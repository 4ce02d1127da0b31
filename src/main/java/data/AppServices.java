package data;

import android.app.Application;

import com.dalbenor.newemsecpay.AppDatabase;
import com.dalbenor.newemsecpay.CloudDatabase;

/** Repository of the image gallery: dao is the imagegallerylist_table DAO. */
public final class AppServices {
    public final AppDatabase dao;

    public AppServices(Application application, int kind) {
        dao = new AppDatabase(CloudDatabase.get(application));
    }
}
