package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import stub.PushTokenStub;
import stub.StubServer;

/** Base of the tests: a fresh server stand-in per test, logging in, opening screens, waiting, rows and dialogs. */
public abstract class TestSupport {
    static final String USER = "9876543210";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the first test's cache dir in a static map; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        server = StubServer.fromSeed();
        server.start();
        setDevice("device-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    JSONObject user(String userName) {
        return server.state.find("Users", "UserName", userName);
    }

    String balance() {
        return user(USER).optString("Balance");
    }

    /** The dashboard entry name, opened after the app's login of USER. */
    <T extends Activity> T open(String name) {
        return open(login(server, USER), name);
    }

    /** The screen type, started on its own over USER's stored login. */
    <T extends Activity> T screen(Class<T> type) {
        storeLogin(server, USER);
        return Robolectric.buildActivity(type).setup().get();
    }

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

    public static LoginCredentials storedLogin() {
        try {
            return new EntityViewModel(RuntimeEnvironment.getApplication()).loadItem();
        } catch (Exception e) {
            return null;
        }
    }

    /** As the OTP login leaves the app for seed user userName: its device, a push token and the stored login. */
    public static void storeLogin(StubServer server, String userName) {
        JSONObject user = server.state.find("Users", "UserName", userName);
        setDevice(user.optString("Device"));
        Application app = RuntimeEnvironment.getApplication();
        ((MyCloudValues) app).tokenSource = new PushTokenStub();
        new EntityViewModel(app).saveItem(new LoginCredentials(user.optString("UserID"), userName,
                user.optString("Password"), user.optString("MPin"), user.optString("Name"),
                user.optString("UserType"), user.optString("Balance"), user.optString("DMRBalance"),
                user.optString("Notification")));
        waitFor(() -> storedLogin() != null);
    }

    /** Logs userName in the way the app does (PIN on MainActivity) and returns the dashboard it opens. */
    public static DashboardActivity login(StubServer server, String userName) {
        storeLogin(server, userName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !main.fcmToken.isEmpty());
        main.pinInput.setText(storedLogin().pin);
        main.findViewById(R.id.main_login).performClick();
        waitFor(() -> main.loggedIn);
        return startNext(main);
    }

    /** Clicks the dashboard tile whose Name is name and returns the screen it starts. */
    public static <T extends Activity> T open(DashboardActivity dashboard, String name) {
        RecyclerView list = dashboard.findViewById(R.id.dash_menu);
        List<MenuItem3> items = ((ActivityNavigator) list.getAdapter()).items;
        int position = IntStream.range(0, items.size()).filter(i -> items.get(i).activityName.equals(name)).findFirst().orElse(-1);
        assertTrue("no menu entry " + name, position >= 0);
        row(list, position).itemView.performClick();
        return startNext(dashboard);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Row position of list, scrolled to and laid out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row not laid out: " + position, holder);
        return holder;
    }

    /** Row position of list, created and bound by its adapter (not attached). */
    static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Scrolls list to its end until the screen has every page. */
    static void loadAll(RecyclerView list, BooleanSupplier allLoaded) {
        waitFor(() -> {
            list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            list.scrollBy(0, 100000);
            return allLoaded.getAsBoolean();
        });
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses OK on the latest status dialog. */
    static void ok() {
        latest().findViewById(R.id.status_ok).performClick();
    }

    static void assertText(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String statusMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.status_message);
        return message == null ? "" : message.getText().toString();
    }

    /** The status message of the next status dialog after before. */
    static String nextStatus(Dialog before) {
        waitFor(() -> latest() != before && latest().findViewById(R.id.status_message) != null);
        return text(latest(), R.id.status_message);
    }

    /** The intent shared through the chooser that screen started last. */
    static Intent shared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    static ByteArrayOutputStream picture(Activity screen) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        return png;
    }
}
