/*
 * Draws a view into a bitmap and writes it to receipts/receipt.png in the app's cache. It then
 * opens a chooser to send that file through the app's FileProvider. Every share overwrites the
 * same file.
 */
package com.dalbenor.newemsecpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shares a view as a PNG through an ACTION_SEND chooser. */
public final class ReceiptShare {
    public static void share(Activity activity, View view, String subject) {
        // createBitmap rejects zero sizes, so Math.max(1, …) lets a view that is not laid out yet,
        // with width or height 0, still be shared as a 1-pixel image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "receipts");
        // The mkdirs result is not checked; if the folder cannot be made, the write below fails
        // and shows its message.
        dir.mkdirs();
        File file = new File(dir, "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // FileProvider requires this authority, package name plus ".fileprovider", to match a
        // provider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Without this flag the receiving app could not read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "Share To"));
    }
}
