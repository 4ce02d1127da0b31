package com.dalbenor.newemsecpay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class H5ShotTmpTest {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2400);
        Bitmap b = Bitmap.createBitmap(720, 2400, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/h5shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        StubServer server = StubServer.fromSeed();
        server.start();
        try {
            DashboardActivity d = TestSupport.login(server, "9876543210");
            MoneyTransferActivity mt = TestSupport.open(d, "MoneyTransferActivity");
            TestSupport.waitFor(() -> mt.statusLabel.getText().length() > 0);
            mt.mobileInput.setText("9812345678"); mt.amountInput.setText("150");
            mt.submitTransfer("9812345678", "150", "IMPS", 0, "", "1", "", "", "MONEYTRANSFER");
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            TestSupport.waitFor(() -> mt.historyItems.size() == 1);
            shot(mt.getWindow().getDecorView(), "mt");
            PaymentActivity p = TestSupport.open(d, "PaymentActivity");
            p.optionalInput1.setText("9123456780"); p.optionalInput2.setText("250");
            p.findViewById(R.id.pay_submit).performClick();
            TestSupport.waitFor(() -> p.historyItems.size() == 1);
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            shot(p.getWindow().getDecorView(), "pay");
            EMSPayActivity e = TestSupport.open(d, "EMSPayActivity");
            e.o("9876543210", "pass123", "device-1", "R1001", "500", "0", "false", "rent", "DEBIT", "EMS Pay", "R1001");
            TestSupport.waitFor(() -> e.historyItems.size() == 1);
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            shot(e.getWindow().getDecorView(), "ems");
        } finally {
            server.stop();
        }
    }
}
