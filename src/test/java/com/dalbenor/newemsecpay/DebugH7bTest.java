package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.open;
import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.State;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void probe() throws Exception {
        server.state.insert("RechargesList", new org.json.JSONObject().put("UserID", "R1001").put("SDate", State.today()).put("Status", "SUCCESS").put("Amount", "1"));
        DayReportActivity screen = open(TestSupport.login(server, "9876543210"), "DayReportActivity");
        RecyclerView list = screen.findViewById(R.id.dr_list);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        for (int i = 0; i < 5; i++) {
            System.out.println("H7B list " + list.getWidth() + "x" + list.getHeight() + " children " + list.getChildCount() + " loaded " + screen.allRecordsLoaded
                    + " canScroll " + list.canScrollVertically(1) + " isLayoutRequested " + list.isLayoutRequested() + " attached " + list.isAttachedToWindow()
                    + " prog " + screen.progressBar.getVisibility() + " child h " + list.getChildAt(0).getHeight() + " tv " + ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).getHeight() + " range " + list.computeVerticalScrollRange() + " ext " + list.computeVerticalScrollExtent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
