package com.dalbenor.newemsecpay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.State;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class H7aShotTmpTest {
    @Test
    public void shots() throws Exception {
        StubServer server = StubServer.fromSeed();
        server.start();
        try {
            State st = server.state;
            st.insert("RechargesList", new JSONObject().put("UserName", "9876543210").put("UserID", "R1001").put("SDate", State.today()).put("STime", "10:00:00").put("RTime", "10:00:02").put("MobileNumber", "9812345678").put("OperatorName", "Airtel").put("OperatorType", "MOBILE").put("OperatorTransactionID", "OP1").put("Status", "SUCCESS").put("Amount", "10.00").put("UserBalance", "4990.00").put("DMR", false).put("Field1", "").put("Field3", "").put("OperatorImageURL", ""));
            st.insert("RechargesList", new JSONObject().put("UserName", "9876543210").put("UserID", "R1001").put("SDate", State.today()).put("STime", "10:05:00").put("RTime", "10:05:02").put("MobileNumber", "9899999999").put("OperatorName", "Jio").put("OperatorType", "MOBILE").put("OperatorTransactionID", "").put("Status", "FAILURE").put("Amount", "99.00").put("UserBalance", "4990.00").put("DMR", true).put("Field1", "").put("Field3", "").put("OperatorImageURL", ""));
            st.insert("Payments", new JSONObject().put("UserID", "R1001").put("PDate", State.today()).put("PTime", "11:00:00").put("FUserID", "R1002").put("TUserID", "R1001").put("TransactionDetails", "Payment").put("PaymentType", "CREDIT").put("DMR", false).put("Status", true).put("Amount", "20.00").put("DP", "0.00").put("DA", "0.00").put("TotalAmount", "20.00").put("Reason", "").put("Remarks", "rent").put("Service", "PAYMENT"));
            DashboardActivity d = TestSupport.login(server, "9876543210");
            for (String name : new String[]{"RechargeReportActivity", "TransactionReportActivity", "PaymentReportActivity"}) {
                Activity a = TestSupport.open(d, name);
                TestSupport.waitFor(() -> ((BaseActivity) a).progressBar.getVisibility() != View.VISIBLE);
                for (int i = 0; i < 20; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); }
                View v = a.getWindow().getDecorView();
                Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(b));
                try (FileOutputStream out = new FileOutputStream("/tmp/h7a/" + name + ".png")) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            server.stop();
        }
    }
}
