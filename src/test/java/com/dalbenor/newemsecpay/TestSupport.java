package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.PushTokenStub;
import stub.StubServer;

/** Shared test helper: device id, waiting for Volley/Room, logging in, opening dashboard entries. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Sets this device's ANDROID_ID (the device the server checks against the user's Device). */
    public static void setDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** Idles the main looper until condition holds; fails after about 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for a condition");
    }

    /** The stored login (the local login table), or null. */
    public static LoginCredentials storedLogin() {
        try {
            return new EntityViewModel(RuntimeEnvironment.getApplication()).loadItem();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepares the app as the OTP login leaves it for the seed user userName: sets the device to
     * the user's Device, installs the push-token stand-in and stores the login (waits for it).
     */
    public static void storeLogin(StubServer server, String userName) {
        JSONObject user = server.state.find("Users", "UserName", userName);
        assertNotNull("no seed user " + userName, user);
        setDevice(user.optString("Device"));
        Application app = RuntimeEnvironment.getApplication();
        ((MyCloudValues) app).tokenSource = new PushTokenStub();
        new EntityViewModel(app).saveItem(new LoginCredentials(user.optString("UserID"), userName,
                user.optString("Password"), user.optString("MPin"), user.optString("Name"),
                user.optString("UserType"), user.optString("Balance"), user.optString("DMRBalance"),
                user.optString("Notification")));
        waitFor(() -> storedLogin() != null);
    }

    /**
     * Logs the seed user userName in the way the app does: storeLogin, then MainActivity with
     * its push token, the user's PIN and its login button (the main login request). Returns once
     * the reply has filled the local tables, with the DashboardActivity the app opened.
     */
    public static DashboardActivity login(StubServer server, String userName) {
        storeLogin(server, userName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !main.fcmToken.isEmpty());
        main.pinInput.setText(storedLogin().pin);
        main.findViewById(R.id.main_login).performClick();
        waitFor(() -> main.loggedIn);
        return startNext(main);
    }

    /**
     * Opens the dashboard entry whose Name is name by clicking its tile, and returns the screen
     * the app started (built and set up by Robolectric).
     */
    public static <T extends Activity> T open(DashboardActivity dashboard, String name) {
        RecyclerView list = dashboard.findViewById(R.id.dash_menu);
        ActivityNavigator navigator = (ActivityNavigator) list.getAdapter();
        int position = -1;
        for (int i = 0; i < navigator.items.size(); i++) {
            if (navigator.items.get(i).activityName.equals(name)) {
                position = i;
            }
        }
        assertTrue("no menu entry " + name, position >= 0);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder tile = list.findViewHolderForAdapterPosition(position);
        assertNotNull("tile not laid out: " + name, tile);
        tile.itemView.performClick();
        return startNext(dashboard);
    }

    /** Builds and sets up the activity that from started last (fails if none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
