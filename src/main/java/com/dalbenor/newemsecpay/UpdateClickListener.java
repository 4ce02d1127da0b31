package com.dalbenor.newemsecpay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** OK of the New Update dialog: opens the store page and closes the login screen. */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.finish();
    }
}
