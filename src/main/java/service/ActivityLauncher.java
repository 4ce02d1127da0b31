package service;

import android.content.Context;
import android.content.Intent;

/** Starts the intent that a finished unit of work hands on. */
public final class ActivityLauncher {
    public static int mode;

    public final Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }

    public final void launch(Intent intent) {
        context.startActivity(intent);
    }
}
