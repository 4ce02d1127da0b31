package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.open;
import static com.dalbenor.newemsecpay.TestSupport.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DebugH7bTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.fromSeed();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/h7b-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void probe() throws Exception {
        for (int d = 1; d <= 3; d++) {
            server.state.insert("ComplaintsList", new JSONObject().put("UserID", "R1001").put("RechargeID", "7")
                .put("MobileNumber", "9812345678").put("OperatorName", "Airtel").put("Amount", "10.00")
                .put("Message", "not received").put("Status", "OPEN").put("CDate", "0" + d + "/03/2025").put("CTime", "10:00:00"));
        }
        DashboardActivity dash = TestSupport.login(server, "9876543210");
        UserSettingsActivity us = open(dash, "UserSettingsActivity");
        waitFor(() -> us.adapter.getItemCount() == 4);
        shot(us, "settings");
        CompliantReportActivity cr = open(dash, "CompliantReportActivity");
        waitFor(() -> cr.filterApplied || cr.adapter.getItemCount() == 3);
        shot(cr, "complaints");
        NotificationReportActivity nr = open(dash, "NotificationReportActivity");
        waitFor(() -> nr.adapter.getItemCount() == 3);
        shot(nr, "notifications");
    }
}
