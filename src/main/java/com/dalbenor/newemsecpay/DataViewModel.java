/*
 * Owns one AppServices built from the application and feeds its dao to background work: refresh
 * and addItem each start a DaoAsyncTask over the dao, with selector 0 and no arguments or selector
 * 1 and the single request, while all reads the dao's list through LocalTable.
 */
package com.dalbenor.newemsecpay;

import android.app.Application;
import data.AppServices;

import java.util.List;

public final class DataViewModel extends androidx.lifecycle.AndroidViewModel {

    public final AppServices services;

    public final void refresh() {
        AppServices appServices = this.services;
        Void[] noArgs = new Void[0];
        new DaoAsyncTask((MarkerInterface) appServices.dao, 0, 0).execute(noArgs);
    }

    public DataViewModel(Application application) {
        super(application);
        this.services = new AppServices(application, 24);
    }

    public final void addItem(ApiRequest apiRequest) {
        AppServices appServices = this.services;
        ApiRequest[] requests = {apiRequest};
        new DaoAsyncTask((MarkerInterface) appServices.dao, 1, 0).execute(requests);
    }

    /** Every gallery entry, ordered by id; waits for the writes queued before it. */
    public final List<ApiRequest> all() {
        return LocalTable.read(services.dao::all);
    }
}
