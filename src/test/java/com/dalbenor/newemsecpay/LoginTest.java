package com.dalbenor.newemsecpay;

import static com.dalbenor.newemsecpay.TestSupport.setDevice;
import static com.dalbenor.newemsecpay.TestSupport.startNext;
import static com.dalbenor.newemsecpay.TestSupport.storeLogin;
import static com.dalbenor.newemsecpay.TestSupport.storedLogin;
import static com.dalbenor.newemsecpay.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.PushTokenStub;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String USER = "9876543210";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.fromSeed();
        server.start();
        setDevice("device-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject seedUser() {
        return server.state.find("Users", "UserName", USER);
    }

    private static void toastSays(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** MainActivity over the stored login of USER, its PIN entered and login pressed. */
    private MainActivity pinLogin(String pin) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pinInput.setText(pin);
        main.findViewById(R.id.main_login).performClick();
        return main;
    }

    /** LoginActivity with user name and password entered and the confirm dialog's button pressed. */
    private LoginActivity passwordLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameInput.setText(USER);
        login.passwordInput.setText(password);
        login.findViewById(R.id.login_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.login_confirm_ok).performClick();
        return login;
    }

    @Test
    public void passwordAndOtpLoginRegistersDeviceStoresLoginAndOpensPinScreen() throws Exception {
        setDevice("device-9");
        ((MyCloudValues) RuntimeEnvironment.getApplication()).tokenSource = new PushTokenStub();
        LoginActivity login = passwordLogin("pass123");
        waitFor(() -> login.otpDialog != null);
        login.otpInput.setText(server.state.otp(USER));
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        waitFor(() -> storedLogin() != null);
        assertEquals("1234", storedLogin().pin);
        assertEquals("device-9", seedUser().getString("Device"));
        assertEquals(login.fcmToken, seedUser().getString("FcmToken"));
        assertTrue(login.fcmToken.startsWith("push-token-"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongOtpDoesNotLogIn() {
        setDevice("device-9");
        LoginActivity login = passwordLogin("pass123");
        waitFor(() -> login.otpDialog != null);
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        assertEquals("OTP Required", login.otpInput.getError());
        login.otpInput.setText("x");
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        toastSays("Invalid OTP");
        assertNull(storedLogin());
    }

    @Test
    public void wrongPasswordToastsAndRequestErrorToastsAndStopsLoading() {
        LoginActivity login = passwordLogin("nope");
        toastSays("Invalid User Name or Password");
        server.stop();
        login.findViewById(R.id.login_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.login_confirm_ok).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertEquals(View.GONE, login.progressBar.getVisibility());
    }

    @Test
    public void failedPushTokenFetchToasts() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        toastSays("Fetching FCM registration token failed");
    }

    @Test
    public void pinLoginSendsVersionAndTokenAndFillsEveryTable() throws Exception {
        DashboardActivity dashboard = TestSupport.login(server, USER);
        MyCloudValues app = (MyCloudValues) RuntimeEnvironment.getApplication();
        assertEquals("5000.00", app.balance);
        assertEquals("2000.00", app.dmrBalance);
        assertTrue(seedUser().getString("FcmToken").startsWith("push-token-"));
        assertEquals(7, new MenuListViewModel(app).findAll().size());
        assertEquals(3, LocalTable.circles(app).all().size());
        assertEquals(1, LocalTable.paymentUsers(app).all().size());
        assertEquals(1, LocalTable.paymentRequestUsers(app).all().size());
        assertEquals(23, LocalTable.menu(app).all().size());
        assertEquals(2, LocalTable.regions(app).all().size());
        assertEquals(3, new ProductViewModel(app).findAll().size());
        assertEquals(1, new DataViewModel(app).all().size());
        assertEquals("Asha Stores", storedLogin().name);
        assertEquals(23, dashboard.navigator.getItemCount());
    }

    @Test
    public void shortPinMarksFieldAndWrongPinToasts() {
        storeLogin(server, USER);
        MainActivity main = pinLogin("12");
        assertEquals("Invalid Pin", main.pinInput.getError());
        main.pinInput.setText("9999");
        main.findViewById(R.id.main_login).performClick();
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noStoredLoginOpensLoginActivity() {
        MainActivity main = pinLogin("1234");
        assertTrue(startNext(main) instanceof LoginActivity);
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseOkOpensStore() throws Exception {
        storeLogin(server, USER);
        server.state.table("Versions").get(0).put("Version", "1.1");
        MainActivity main = pinLogin("1234");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.dalbenor.newemsecpay", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownDeviceClearsLoginAndOpensLoginActivity() {
        storeLogin(server, USER);
        setDevice("device-9");
        MainActivity main = pinLogin("1234");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(startNext(main) instanceof LoginActivity);
        assertNull(storedLogin());
    }

    @Test
    public void otherStatusToastsItsDescription() throws Exception {
        storeLogin(server, USER);
        seedUser().put("Password", "changed");
        MainActivity main = pinLogin("1234");
        toastSays("Invalid User Name or Password");
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void forgotPasswordSetsNewPasswordAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        ForgotPasswordActivity forgot = startNext(login);
        forgot.userNameInput.setText(USER);
        forgot.findViewById(R.id.fp_submit).performClick();
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertTrue(startNext(forgot) instanceof MainActivity);
        assertTrue(!seedUser().getString("Password").equals("pass123"));
        assertEquals(View.GONE, forgot.progressBar.getVisibility());
    }

    @Test
    public void forgotPasswordUnknownUserAndErrorToast() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.userNameInput.setText("1111111111");
        forgot.findViewById(R.id.fp_submit).performClick();
        toastSays("User Not Found");
        server.stop();
        forgot.findViewById(R.id.fp_submit).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertEquals(View.GONE, forgot.progressBar.getVisibility());
    }

    @Test
    public void registerMarksRequiredFieldsThenClearsAfterSuccessAndKeepsAfterFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = startNext(login);
        register.findViewById(R.id.reg_submit).performClick();
        assertEquals("Required", register.requiredInput5.getError());
        for (EditText input : new EditText[]{register.requiredInput1, register.requiredInput2, register.requiredInput3, register.requiredInput4, register.requiredInput5}) {
            input.setText("5551234567");
        }
        register.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals("", register.requiredInput2.getText().toString());
        assertEquals("PENDING", server.state.find("Registrations", "MobileNumber", "5551234567").getString("Status"));
        ShadowAlertDialog.reset();
        register.requiredInput1.setText("Asha");
        register.requiredInput2.setText(USER);
        register.requiredInput3.setText("a@b.c");
        register.requiredInput4.setText("Shop");
        register.requiredInput5.setText("Street");
        register.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.status_ok).performClick();
        assertEquals(USER, register.requiredInput2.getText().toString());
    }
}
