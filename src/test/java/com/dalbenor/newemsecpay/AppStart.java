/*
 * Boots the app under Robolectric with native graphics on a 360x640dp xhdpi screen, draws the
 * launcher's whole window into a bitmap saved as PNG, and walks its view tree for text. The
 * StubServer is started before the activity is built and stopped in finally, so any requests made
 * during setup can be answered and the port is released even when drawing or writing fails.
 * collect recurses depth first from the decor view and appends one line per non-empty text.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.PushTokenStub;
import stub.StubServer;

/**
 * Starts the app as a phone would (README: "Start"): the server stand-in on 127.0.0.1, then the
 * launcher MainActivity. Writes target/start.png and prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.fromSeed();
        server.start();
        try {
            ((MyCloudValues) RuntimeEnvironment.getApplication()).tokenSource = new PushTokenStub();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // Width and height are read after setup(), once the decor view has been laid out; at
            // xhdpi (2x), 360x640dp is up to 720x1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The start.png system property can redirect the output, and target/start.png is the
            // default; try-with-resources closes the file after compress.
            try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder text = new StringBuilder();
            collect(root, text);
            System.out.println("Visible text:\n" + text);
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, StringBuilder text) {
        // Returning here also skips the whole subtree, so nothing inside an INVISIBLE or GONE
        // container is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their labels and typed contents are
        // collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
