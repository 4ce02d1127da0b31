/*
 * Lets UI code clear, load and save LoginCredentials through a LoginRepository built from the
 * application. deleteAll and saveItem start a SettingsWriteTask on the repository's dao and do not
 * wait for it to finish. loadItem blocks the calling thread on get() until SettingsReadTask
 * returns its result, and rethrows an interruption or a failure of that task.
 */
package com.dalbenor.newemsecpay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.ExecutionException;

public final class EntityViewModel extends AndroidViewModel {
    public final LoginRepository repository;

    public EntityViewModel(Application application) {
        super(application);
        this.repository = new LoginRepository(application, 1);
    }

    public final void deleteAll() {
        new SettingsWriteTask(this.repository.dao, 0, 0).execute(new Void[0]);
    }

    public final LoginCredentials loadItem() throws InterruptedException, ExecutionException {
        // The cast assumes the read task's result is a LoginCredentials. Because of get(), this
        // call should not run where blocking is a problem.
        return (LoginCredentials) new SettingsReadTask(this.repository, this.repository.dao).execute(new Void[0]).get();
    }

    public final void saveItem(LoginCredentials credentials) {
        new SettingsWriteTask(this.repository.dao, 1, 0).execute(new LoginCredentials[]{credentials});
    }
}
