/*
 * Robolectric tests of the add-user form against the stub server. fill types into the form's four
 * inputs and submits, and reply joins the status dialog's title and message. The tests check the
 * users the server stores, field errors, a slow reply, and the form reset on OK and Clear.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stub.State;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest extends TestSupport {

    private static void fill(AddUserActivity screen, String userName, String name, String email, String type) {
        screen.i0.setText(userName);
        screen.j0.setText(name);
        screen.k0.setText(email);
        screen.l0.setText(type);
        screen.findViewById(R.id.au_submit).performClick();
    }

    private static String reply() {
        waitFor(() -> latest() != null);
        return text(latest(), R.id.status_title) + ": " + text(latest(), R.id.status_message);
    }

    private static String error(EditText input) {
        return input.getError() == null ? null : input.getError().toString();
    }

    @Test
    public void addsAUserFromDashboardAndOkClearsTheForm() {
        AddUserActivity screen = open("AddUserActivity");
        fill(screen, "9988776655", "New Shop", "new@shop.in", "RETAILER");
        // The new user is stored on the server under parent R1001.
        assertEquals("SUCCESS: User 9988776655 added", reply());
        assertEquals("R1001", user("9988776655").optString("ParentID"));
        ok();
        // OK after a success empties both required and optional fields.
        assertText("", screen.requiredInput1);
        assertText("", screen.optionalInput);
    }

    @Test
    public void invalidFieldsAreMarkedAndNothingIsSent() {
        AddUserActivity screen = screen(AddUserActivity.class);
        // A nine-digit user name, an empty name and a malformed e-mail each get a field error on
        // the input fill wrote them to.
        fill(screen, "998877665", "", "not-an-email", "RETAILER");
        assertEquals("UserName Required", error(screen.i0));
        assertEquals("Name Required", error(screen.j0));
        assertEquals("EMailID Not Valid", error(screen.k0));
        fill(screen, "9988776655", "New Shop", "", "RETAILER");
        // An empty e-mail is also refused as not valid.
        assertEquals("EMailID Not Valid", error(screen.k0));
        fill(screen, "9988776655", "New Shop", "new@shop.in", "");
        // An empty user type is reported by a toast rather than a field error; nothing is sent, so
        // no dialog appears and no user is stored.
        assertEquals("Invalid UserType", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertNull(latest());
        assertNull(user("9988776655"));
    }

    @Test
    public void slowServerIsWaitedForOnceWithin30Seconds() {
        AtomicInteger calls = new AtomicInteger();
        // The stub sleeps 3.5 s and counts calls; a single call and the SUCCESS reply show the
        // request is waited for, not repeated.
        server.on("api/AddUser", p -> {
            calls.incrementAndGet();
            Thread.sleep(3500);
            return State.reply("SUCCESS", "User added", "ADDUSER");
        });
        fill(screen(AddUserActivity.class), "9988776655", "New Shop", "new@shop.in", "RETAILER");
        assertEquals("SUCCESS: User added", reply());
        assertEquals(1, calls.get());
    }

    @Test
    public void refusalKeepsTheFormAndClearEmptiesIt() {
        AddUserActivity screen = screen(AddUserActivity.class);
        fill(screen, "9123456780", "Ravi", "ravi@shop.in", "RETAILER");
        // 9123456780 already exists on the stub, so the server refuses it; OK then keeps the
        // entered values.
        assertEquals("FAILURE: UserName Already Exists", reply());
        ok();
        assertText("9123456780", screen.requiredInput1);
        // An error is set by hand so the test can show that Clear removes errors as well as text.
        screen.i0.setError("x");
        screen.findViewById(R.id.au_clear).performClick();
        assertText("", screen.j0);
        assertText("", screen.l0);
        assertNull(screen.i0.getError());
    }
}
