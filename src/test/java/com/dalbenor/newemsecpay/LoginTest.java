/*
 * Covers both ways in: a password login confirmed by OTP, which registers the device and push
 * token on the server and stores the login locally, and a PIN login from MainActivity, which uses
 * that stored login and fills the local tables from the server. Tests set the server's device,
 * user rows, version or handlers before acting, then check toasts, started activities, stored rows
 * and server rows. Failure paths also check that the progress bar ends hidden. Forgot-password and
 * registration are reached from LoginActivity's buttons.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.PushTokenStub;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

    /**
     * Only the latest toast is compared, and it must equal the text exactly.
     */
    private static void toastSays(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Local tables are compared with server table sizes instead of constant counts, so the checks
     * hold whatever rows the server holds.
     */
    private int serverRowCount(String table) {
        return server.state.table(table).size();
    }

    /**
     * Submits the PIN on a freshly built MainActivity; the caller sets up the stored login and
     * server state beforehand.
     */
    private static MainActivity pinLogin(String pin) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pinInput.setText(pin);
        main.findViewById(R.id.main_login).performClick();
        return main;
    }

    /** LoginActivity with USER and password entered and the confirm dialog's button pressed. */
    private static LoginActivity passwordLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameInput.setText(USER);
        login.passwordInput.setText(password);
        login.findViewById(R.id.login_submit).performClick();
        // The submit button only opens a confirm dialog; the request starts when its OK button is
        // pressed.
        latest().findViewById(R.id.login_confirm_ok).performClick();
        return login;
    }

    @Test
    public void passwordAndOtpLoginRegistersDeviceStoresLoginAndOpensPinScreen() throws Exception {
        // The device id set here is the one expected later in the user's Device field on the
        // server.
        setDevice("device-9");
        ((MyCloudValues) RuntimeEnvironment.getApplication()).tokenSource = new PushTokenStub();
        LoginActivity login = passwordLogin("pass123");
        waitFor(() -> login.otpDialog != null);
        // The OTP is read from the server state for USER, so the test needs no constant code.
        login.otpInput.setText(server.state.otp(USER));
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        waitFor(() -> storedLogin() != null);
        // The stored pin 1234 comes from the server's user row, and the activity and the server
        // hold the same push token.
        assertEquals("1234", storedLogin().pin);
        assertEquals("device-9", user(USER).getString("Device"));
        assertTrue(login.fcmToken.startsWith("push-token-"));
        assertEquals(login.fcmToken, user(USER).getString("FcmToken"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongOtpDoesNotLogIn() {
        setDevice("device-9");
        LoginActivity login = passwordLogin("pass123");
        waitFor(() -> login.otpDialog != null);
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        // An empty OTP is refused on the field without a request; a wrong one is answered by a
        // toast, and nothing is stored.
        assertEquals("OTP Required", login.otpInput.getError());
        login.otpInput.setText("x");
        login.otpDialog.findViewById(R.id.otp_verify).performClick();
        toastSays("Invalid OTP");
        assertNull(storedLogin());
    }

    @Test
    public void failedTokenFetchAndWrongPasswordAndRequestErrorToastAndStopLoading() {
        LoginActivity login = passwordLogin("nope");
        toastSays("Invalid User Name or Password");
        // One submit raises two toasts, the wrong-password answer and the token failure, so the
        // second is checked with showedToast because it need not be the latest.
        assertTrue(ShadowToast.showedToast("Fetching FCM registration token failed"));
        server.stop();
        login.findViewById(R.id.login_submit).performClick();
        latest().findViewById(R.id.login_confirm_ok).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertEquals(View.GONE, login.progressBar.getVisibility());
    }

    @Test
    public void pinLoginSendsTokenFillsEveryTableAndASecondLoginReplacesTheRows() throws Exception {
        DashboardActivity dashboard = login(server, USER);
        Application app = RuntimeEnvironment.getApplication();
        // The user's balances, 5000.00 and 2000.00, are kept on the application object after the
        // PIN login.
        assertEquals("5000.00", ((MyCloudValues) app).balance);
        assertEquals("2000.00", ((MyCloudValues) app).dmrBalance);
        assertTrue(user(USER).getString("FcmToken").startsWith("push-token-"));
        MenuListViewModel operators = new MenuListViewModel(app);
        ProductViewModel products = new ProductViewModel(app);
        assertEquals(serverRowCount("OperatorsList"), operators.findAll().size());
        assertEquals(serverRowCount("CirclesList"), LocalTable.circles(app).all().size());
        assertEquals(serverRowCount("PaymentUserList"), LocalTable.paymentUsers(app).all().size());
        assertEquals(serverRowCount("PaymentRequestUserList"), LocalTable.paymentRequestUsers(app).all().size());
        assertEquals(serverRowCount("ImageGalleryList"), new DataViewModel(app).all().size());
        assertEquals(serverRowCount("MenuList"), LocalTable.menu(app).all().size());
        assertEquals(serverRowCount("RegionsList"), LocalTable.regions(app).all().size());
        assertEquals(serverRowCount("ProductsList"), products.findAll().size());
        assertEquals("Asha Stores", storedLogin().name);
        // The dashboard's navigator has one item per MenuList row.
        assertEquals(serverRowCount("MenuList"), dashboard.navigator.getItemCount());

        // Editing server rows and logging in again shows that a second sync replaces local rows:
        // the removed operator is gone, the renamed circle and recategorised product are updated,
        // and nothing remains under SIM.
        server.state.table("OperatorsList").remove(0);
        server.state.table("CirclesList").get(0).put("Name", "Karnataka East");
        server.state.find("ProductsList", "ID", "1").put("Category", "STARTER");
        login(server, USER);
        assertEquals(serverRowCount("OperatorsList"), operators.findAll().size());
        assertNull(operators.findItem("Airtel"));
        assertEquals("Karnataka East", LocalTable.circles(app).all().get(0).name);
        assertEquals("SIM Card", products.findByCategory("STARTER").get(0).name);
        assertTrue(products.findByCategory("SIM").isEmpty());
    }

    @Test
    public void shortPinMarksFieldAndWrongPinToasts() {
        storeLogin(server, USER);
        MainActivity main = pinLogin("12");
        // A two-digit PIN is refused on the field; a four-digit wrong PIN is reported by a toast
        // instead.
        assertEquals("Invalid Pin", main.pinInput.getError());
        main.pinInput.setText("9999");
        main.findViewById(R.id.main_login).performClick();
        assertEquals("Invalid Pin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noStoredLoginOpensLoginActivity() {
        // With no stored login, even a PIN submit leads to LoginActivity.
        assertTrue(startNext(pinLogin("1234")) instanceof LoginActivity);
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseOkOpensStore() throws Exception {
        storeLogin(server, USER);
        // Setting the server Version to 1.1 makes the update dialog appear; its OK opens the store
        // page for this package and finishes MainActivity.
        server.state.table("Versions").get(0).put("Version", "1.1");
        MainActivity main = pinLogin("1234");
        waitFor(() -> latest() != null);
        AlertDialog dialog = latest();
        assertEquals("New Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.dalbenor.newemsecpay", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownDeviceClearsLoginAndOpensLoginActivity() {
        storeLogin(server, USER);
        // Changing the device after the login was stored makes the PIN login delete the stored
        // login and open LoginActivity.
        setDevice("device-9");
        MainActivity main = pinLogin("1234");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(startNext(main) instanceof LoginActivity);
        assertNull(storedLogin());
    }

    @Test
    public void otherStatusToastsItsDescription() throws Exception {
        storeLogin(server, USER);
        // A changed server password makes the stored credentials fail; the server's description
        // becomes the toast and loading stops.
        user(USER).put("Password", "changed");
        MainActivity main = pinLogin("1234");
        toastSays("Invalid User Name or Password");
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void forgotPasswordRefusesAnUnknownUserSetsANewPasswordOpensMainAndToastsErrors() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        ForgotPasswordActivity forgot = startNext(login);
        forgot.userNameInput.setText("1111111111");
        forgot.findViewById(R.id.fp_submit).performClick();
        // An unknown user number gets a toast; a known one gets a new server password and
        // MainActivity.
        toastSays("User Not Found");
        forgot.userNameInput.setText(USER);
        forgot.findViewById(R.id.fp_submit).performClick();
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertTrue(startNext(forgot) instanceof MainActivity);
        assertNotEquals("pass123", user(USER).getString("Password"));
        assertEquals(View.GONE, forgot.progressBar.getVisibility());
        // A throwing handler makes this endpoint fail; the test waits for any new toast, counted
        // against the earlier total, since its text is not checked.
        server.on("api/ForgotPassword", p -> { throw new IllegalStateException(); });
        int toasts = ShadowToast.shownToastCount();
        forgot.findViewById(R.id.fp_submit).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(View.GONE, forgot.progressBar.getVisibility());
        // Stopping the server then gives a ConnectException toast, and the progress bar must be
        // hidden after each kind of failure.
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
        // With every field empty, the Required error is shown on requiredInput5.
        assertEquals("Required", register.requiredInput5.getError());
        EditText[] inputs = {register.requiredInput1, register.requiredInput2, register.requiredInput3, register.requiredInput4, register.requiredInput5};
        for (EditText input : inputs) {
            // The same number in every field passes validation, and the server keeps the
            // registration as PENDING.
            input.setText("5551234567");
        }
        register.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> latest() != null);
        ok();
        // After a successful registration the form is cleared.
        assertText("", register.requiredInput2);
        assertEquals("PENDING", server.state.find("Registrations", "MobileNumber", "5551234567").getString("Status"));
        // Resetting the dialog shadows makes latest() null again, so the next wait sees only the
        // new reply.
        ShadowAlertDialog.reset();
        for (EditText input : inputs) {
            // Registering with USER, who already exists, fails and the inputs are kept.
            input.setText(USER);
        }
        register.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> latest() != null);
        ok();
        assertText(USER, register.requiredInput2);
    }
}
