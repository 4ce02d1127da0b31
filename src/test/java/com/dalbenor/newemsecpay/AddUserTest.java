package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stub.State;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest {
    private static final String USER = "9876543210";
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

    private AddUserActivity screen() {
        TestSupport.storeLogin(server, USER);
        return Robolectric.buildActivity(AddUserActivity.class).setup().get();
    }

    private static void fill(AddUserActivity screen, String userName, String name, String email, String type) {
        screen.i0.setText(userName);
        screen.j0.setText(name);
        screen.k0.setText(email);
        screen.l0.setText(type);
        screen.findViewById(R.id.au_submit).performClick();
    }

    /** The status dialog's title and message once it shows. */
    private static String reply() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(R.id.status_title)).getText() + ": " + ((TextView) dialog.findViewById(R.id.status_message)).getText();
    }

    private static String error(EditText input) {
        return input.getError() == null ? null : input.getError().toString();
    }

    @Test
    public void addsAUserFromDashboardAndOkClearsTheForm() {
        AddUserActivity screen = TestSupport.open(TestSupport.login(server, USER), "AddUserActivity");
        fill(screen, "9988776655", "New Shop", "new@shop.in", "RETAILER");
        assertEquals("SUCCESS: User 9988776655 added", reply());
        assertEquals("R1001", server.state.find("Users", "UserName", "9988776655").optString("ParentID"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("", screen.requiredInput1.getText().toString());
        assertEquals("", screen.optionalInput.getText().toString());
    }

    @Test
    public void invalidFieldsAreMarkedAndNothingIsSent() {
        AddUserActivity screen = screen();
        fill(screen, "998877665", "", "not-an-email", "RETAILER");
        assertEquals("UserName Required", error(screen.i0));
        assertEquals("Name Required", error(screen.j0));
        assertEquals("EMailID Not Valid", error(screen.k0));
        fill(screen, "9988776655", "New Shop", "", "RETAILER");
        assertEquals("EMailID Not Valid", error(screen.k0));
        fill(screen, "9988776655", "New Shop", "new@shop.in", "");
        assertEquals("Invalid UserType", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(server.state.find("Users", "UserName", "9988776655"));
    }

    @Test
    public void slowServerIsWaitedForOnceWithin30Seconds() {
        AtomicInteger calls = new AtomicInteger();
        server.on("api/AddUser", p -> {
            calls.incrementAndGet();
            Thread.sleep(3500);
            return State.reply("SUCCESS", "User added", "ADDUSER");
        });
        AddUserActivity screen = screen();
        fill(screen, "9988776655", "New Shop", "new@shop.in", "RETAILER");
        assertEquals("SUCCESS: User added", reply());
        assertEquals(1, calls.get());
    }

    @Test
    public void refusalKeepsTheFormAndClearEmptiesIt() {
        AddUserActivity screen = screen();
        fill(screen, "9123456780", "Ravi", "ravi@shop.in", "RETAILER");
        assertEquals("FAILURE: UserName Already Exists", reply());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("9123456780", screen.requiredInput1.getText().toString());
        screen.i0.setError("x");
        screen.findViewById(R.id.au_clear).performClick();
        assertEquals("", screen.j0.getText().toString());
        assertEquals("", screen.l0.getText().toString());
        assertNull(screen.i0.getError());
    }
}
