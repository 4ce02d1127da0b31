package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H6ShotTmpTest {
    @Test
    public void shot() throws Exception {
        StubServer server = StubServer.fromSeed();
        server.start();
        try {
            TestSupport.storeLogin(server, "9876543210");
            AddBalanceRequestActivity a = Robolectric.buildActivity(AddBalanceRequestActivity.class).setup().get();
            a.amountInput.setText("100");
            a.findViewById(R.id.ab_submit).performClick();
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
            waitFor(() -> !a.orderId.isEmpty());
            waitFor(() -> true);
            View d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
            save(d, "/tmp/h6-dialog.png");
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
            a.loadRequests();
            RecyclerView list = a.findViewById(R.id.ab_list);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            waitFor(() -> true);
            save(a.getWindow().getDecorView(), "/tmp/h6-screen.png");
            PaymentRequestActivity p = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
            server.state.insert("PaymentRequests", new org.json.JSONObject("{\"PDate\":\"01/01/2026\",\"PTime\":\"10:00:00\",\"FUserID\":\"R1001\",\"TUserID\":\"D100\",\"Status\":\"SUCCESS\",\"ModesOfPayment\":\"CASH\",\"DMR\":false,\"FBankDetails\":\"\",\"TBankDetails\":\"\",\"Amount\":\"50.00\",\"ReferenceNumber\":\"R1\",\"Remarks\":\"x\"}"));
            p.loadRequests();
            RecyclerView l2 = p.findViewById(R.id.pr_list);
            waitFor(() -> l2.getAdapter().getItemCount() == 1);
            waitFor(() -> true);
            save(p.getWindow().getDecorView(), "/tmp/h6-pr.png");
            save(Robolectric.buildActivity(AddUserActivity.class).setup().get().getWindow().getDecorView(), "/tmp/h6-au.png");
        } finally {
            server.stop();
        }
    }

    private static void save(View v, String path) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
