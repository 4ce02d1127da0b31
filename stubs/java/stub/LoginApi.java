package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/** The stand-in server's login, OTP login, forgotten password, registration, profile and balance endpoints. */
final class LoginApi {
    private static final String[] LISTS = {"OperatorsList", "CirclesList", "PaymentUserList", "PaymentRequestUserList",
            "ImageGalleryList", "MenuList", "RegionsList", "ProductsList"};

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/Login", p -> {
            JSONObject user = state.credentials(p);
            if (user == null) {
                return fail("Invalid User Name or Password", "LOGIN");
            }
            String latest = "0";
            for (JSONObject row : state.table("Versions")) {
                if (compareVersions(row.optString("Version"), latest) > 0) {
                    latest = row.optString("Version");
                }
            }
            if (compareVersions(p.get("version"), latest) < 0) {
                return reply("VERSIONUPDATE", "Version " + latest + " is available. Please update the app.", "LOGIN");
            }
            if (!user.optString("Device").equals(p.get("androidid"))) {
                return reply("LOGINOTP", "New device: log in with your password and OTP", "LOGIN");
            }
            JSONObject reply = userReply(user, p);
            for (String list : LISTS) {
                reply.put(list, new JSONArray(state.table(list)));
            }
            return reply;
        });
        server.on("api/LoginOTP", p -> {
            JSONObject user = state.credentials(p);
            if (user == null) {
                return fail("Invalid User Name or Password", "LOGIN");
            }
            String name = user.getString("UserName");
            String otp = p.get("otp");
            if (otp == null || otp.isEmpty()) {
                JSONObject attempt = state.insert("LoginOTPs", new JSONObject().put("UserName", name)
                        .put("Device", p.get("androidid")).put("Date", today()).put("Time", now()));
                state.issueOtp(name);
                return ok("OTP sent to your registered mobile number", "OTP")
                        .put("OTPTxnID", String.valueOf(attempt.getInt("ID")));
            }
            JSONObject attempt = state.find("LoginOTPs", "ID", p.get("otptxnid"));
            if (attempt == null || !attempt.getString("UserName").equals(name)
                    || !attempt.getString("Device").equals(p.get("androidid")) || !state.checkOtp(name, otp)) {
                return fail("Invalid OTP", "OTP");
            }
            attempt.put("Verified", true);
            user.put("Device", p.get("androidid"));
            return userReply(user, p);
        });
        server.on("api/ForgotPassword", p -> {
            JSONObject user = state.find("Users", "UserName", p.get("username"));
            if (user == null) {
                return fail("User Not Found", "PASSWORD");
            }
            user.put("Password", String.format(Locale.US, "pw%06d", (int) (Math.random() * 1000000)));
            return ok("A new password has been sent to your registered mobile number", "PASSWORD");
        });
        server.on("api/Register", p -> {
            String mobile = p.get("mobilenumber");
            if (state.find("Users", "UserName", mobile) != null || state.find("Registrations", "MobileNumber", mobile) != null) {
                return fail("Mobile Number Already Registered", "REGISTER");
            }
            state.insert("Registrations", new JSONObject().put("Name", p.get("name")).put("MobileNumber", mobile)
                    .put("Email", p.get("email")).put("ShopName", p.get("shopname"))
                    .put("Address", p.get("address")).put("Referrer", p.get("referrer"))
                    .put("Device", p.get("androidid")).put("Date", today()).put("Status", "PENDING"));
            return ok("Registration received. You will be contacted soon.", "REGISTER");
        });
        server.on("api/UpdateProfile", p -> {
            JSONObject user = state.user(p);
            if (user == null) {
                return fail("Invalid User", "PROFILE");
            }
            user.put("Name", p.get("name")).put("Email", p.get("email"));
            return ok("Profile Updated", "PROFILE");
        });
        server.on("api/Balance", p -> {
            JSONObject user = state.user(p);
            if (user == null) {
                return fail("Invalid User", "BALANCE");
            }
            return ok("SUCCESS", "BALANCE")
                    .put("Balance", user.getString("Balance")).put("DMRBalance", user.getString("DMRBalance"));
        });
    }

    private static JSONObject userReply(JSONObject user, Map<String, String> p) throws Exception {
        String token = p.get("fcmtoken");
        if (token != null && !token.isEmpty()) {
            user.put("FcmToken", token);
        }
        JSONObject reply = ok("SUCCESS", "LOGIN");
        for (String field : new String[]{"Name", "UserID", "UserName", "MPin", "UserType", "Balance", "DMRBalance", "Notification"}) {
            reply.put(field, user.getString(field));
        }
        return reply;
    }

    private static int compareVersions(String a, String b) {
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
