package com.dalbenor.newemsecpay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutionException;

public final class EntityViewModel extends AndroidViewModel {
    public final M.k_2 repository;

    public EntityViewModel(Application application) {
        super(application);
        this.repository = new M.k_2(application, 1);
    }

    public final void deleteAll() {
        new SettingsWriteTask((Marker) this.repository.b, 0, 0).execute(new Void[0]);
    }

    /**
     * Blocks on get() until the read task returns. An interrupt or a task failure surfaces as the
     * declared exceptions.
     */
    public final LoginCredentials loadItem() throws InterruptedException, ExecutionException {
        return (LoginCredentials) new SettingsReadTask(this.repository, (Marker) this.repository.b).execute(new Void[0]).get();
    }

    public final void saveItem(LoginCredentials credentials) {
        // Returns before the write completes, and no result is awaited.
        new SettingsWriteTask((Marker) this.repository.b, 1, 0).execute(new LoginCredentials[]{credentials});
    }
}
