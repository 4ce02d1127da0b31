package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's endpoints of login (main login, OTP login), forgotten password,
 * registration, profile and the dashboard's balances.
 */
final class LoginApi {
    /** The lists the main login hands the app, as they stand in the state. */
    private static final String[] LISTS = {"OperatorsList", "CirclesList", "PaymentUserList", "PaymentRequestUserList",
            "ImageGalleryList", "MenuList", "RegionsList", "ProductsList"};

    private LoginApi() {
    }

    static void register(StubServer server) {
        State state = server.state;

        // Main login (FormRequest kind 3): credentials, app version, then the registered device.
        server.on("api/Login", params -> {
            JSONObject user = state.credentials(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User Name or Password", "LOGIN");
            }
            String latest = latestVersion(state);
            if (compareVersions(params.get("version"), latest) < 0) {
                return State.reply("VERSIONUPDATE", "Version " + latest + " is available. Please update the app.", "LOGIN");
            }
            if (!user.optString("Device").equals(params.get("androidid"))) {
                return State.reply("LOGINOTP", "New device: log in with your password and OTP", "LOGIN");
            }
            rememberToken(user, params);
            JSONObject reply = userReply(user);
            for (String list : LISTS) {
                reply.put(list, new JSONArray(state.table(list)));
            }
            return reply;
        });

        // OTP login: without otp, sends an OTP for this attempt; with it, checks it and registers
        // the device.
        server.on("api/LoginOTP", params -> {
            JSONObject user = state.credentials(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User Name or Password", "LOGIN");
            }
            String otp = params.get("otp");
            if (otp == null || otp.isEmpty()) {
                JSONObject attempt = new JSONObject().put("UserName", user.getString("UserName"))
                        .put("Device", params.get("androidid")).put("Date", State.today()).put("Time", State.now());
                state.insert("LoginOTPs", attempt);
                state.issueOtp(user.getString("UserName"));
                return State.reply("SUCCESS", "OTP sent to your registered mobile number", "OTP")
                        .put("OTPTxnID", String.valueOf(attempt.getInt("ID")));
            }
            JSONObject attempt = state.find("LoginOTPs", "ID", params.get("otptxnid"));
            if (attempt == null || !attempt.getString("UserName").equals(user.getString("UserName"))
                    || !attempt.getString("Device").equals(params.get("androidid"))
                    || !state.checkOtp(user.getString("UserName"), otp)) {
                return State.reply("FAILURE", "Invalid OTP", "OTP");
            }
            attempt.put("Verified", true);
            user.put("Device", params.get("androidid"));
            rememberToken(user, params);
            return userReply(user);
        });

        // Forgotten password: a new password goes to the user's mobile (a test reads it from the state).
        server.on("api/ForgotPassword", params -> {
            JSONObject user = state.find("Users", "UserName", params.get("username"));
            if (user == null) {
                return State.reply("FAILURE", "User Not Found", "PASSWORD");
            }
            user.put("Password", String.format(Locale.US, "pw%06d", (int) (Math.random() * 1000000)));
            return State.reply("SUCCESS", "A new password has been sent to your registered mobile number", "PASSWORD");
        });

        // Registration of a new retailer: kept as pending; a mobile number may register once.
        server.on("api/Register", params -> {
            String mobile = params.get("mobilenumber");
            if (state.find("Users", "UserName", mobile) != null || state.find("Registrations", "MobileNumber", mobile) != null) {
                return State.reply("FAILURE", "Mobile Number Already Registered", "REGISTER");
            }
            state.insert("Registrations", new JSONObject().put("Name", params.get("name")).put("MobileNumber", mobile)
                    .put("Email", params.get("email")).put("ShopName", params.get("shopname"))
                    .put("Address", params.get("address")).put("Referrer", params.get("referrer"))
                    .put("Device", params.get("androidid")).put("Date", State.today()).put("Status", "PENDING"));
            return State.reply("SUCCESS", "Registration received. You will be contacted soon.", "REGISTER");
        });

        // Profile: name and e-mail of the logged-in user.
        server.on("api/UpdateProfile", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User", "PROFILE");
            }
            user.put("Name", params.get("name")).put("Email", params.get("email"));
            return State.reply("SUCCESS", "Profile Updated", "PROFILE");
        });

        // Dashboard: the wallets of the logged-in user.
        server.on("api/Balance", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User", "BALANCE");
            }
            return State.reply("SUCCESS", "SUCCESS", "BALANCE")
                    .put("Balance", user.getString("Balance")).put("DMRBalance", user.getString("DMRBalance"));
        });
    }

    private static JSONObject userReply(JSONObject user) throws Exception {
        JSONObject reply = State.reply("SUCCESS", "SUCCESS", "LOGIN");
        for (String field : new String[]{"Name", "UserID", "UserName", "MPin", "UserType", "Balance", "DMRBalance", "Notification"}) {
            reply.put(field, user.getString(field));
        }
        return reply;
    }

    private static void rememberToken(JSONObject user, Map<String, String> params) throws Exception {
        String token = params.get("fcmtoken");
        if (token != null && !token.isEmpty()) {
            user.put("FcmToken", token);
        }
    }

    private static String latestVersion(State state) {
        String latest = "0";
        for (JSONObject row : state.table("Versions")) {
            if (compareVersions(row.optString("Version"), latest) > 0) {
                latest = row.optString("Version");
            }
        }
        return latest;
    }

    /** Compares dotted version numbers part by part (a missing or empty version is the oldest). */
    static int compareVersions(String a, String b) {
        String[] x = a == null || a.isEmpty() ? new String[0] : a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
