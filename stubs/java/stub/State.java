package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** The stand-in server's memory: named tables of JSON records seeded from stubs/seed.json. */
public final class State {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();

    public State(String seedJson) throws JSONException {
        JSONObject seed = new JSONObject(seedJson);
        for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
            String name = keys.next();
            JSONArray rows = seed.getJSONArray(name);
            for (int i = 0; i < rows.length(); i++) {
                table(name).add(rows.getJSONObject(i));
            }
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(row.opt(field)).equals(value)) {
                return row;
            }
        }
        return null;
    }

    public int nextId(String table) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.optInt("ID"));
        }
        return max + 1;
    }

    public interface Filter {
        boolean test(JSONObject row) throws Exception;
    }

    public List<JSONObject> rows(String table, Filter filter) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JSONObject insert(String table, JSONObject record) throws JSONException {
        record.put("ID", nextId(table));
        table(table).add(record);
        return record;
    }

    public JSONObject credentials(Map<String, String> params) {
        JSONObject user = find("Users", "UserName", params.get("username"));
        return user != null && user.optString("Password").equals(params.get("password")) ? user : null;
    }

    /** The user of the request's login on its registered device, or null. */
    public JSONObject user(Map<String, String> params) {
        JSONObject user = credentials(params);
        return user != null && user.optString("Device").equals(params.get("androidid")) ? user : null;
    }

    /** The user a report is about: the caller (userId blank) or a user under it, or null. */
    public JSONObject subject(JSONObject caller, String userId, boolean byName) {
        if (userId == null || userId.isEmpty()) {
            return caller;
        }
        JSONObject user = find("Users", "UserID", userId);
        if (user == null && byName) {
            user = find("Users", "UserName", userId);
        }
        return user == caller || user != null && user.optString("ParentID").equals(caller.optString("UserID")) ? user : null;
    }

    public boolean debit(JSONObject user, String wallet, double amount) throws JSONException {
        double balance = user.getDouble(wallet);
        if (amount <= 0 || amount > balance) {
            return false;
        }
        user.put(wallet, money(balance - amount));
        return true;
    }

    public void credit(JSONObject user, String wallet, double amount) throws JSONException {
        user.put(wallet, money(user.getDouble(wallet) + amount));
    }

    /** Records a RechargesList row (recharge, bill, transfer); a paid one gets ref prefix + ID. */
    public JSONObject recharge(JSONObject user, boolean paid, String prefix, String wallet, String number, String operator,
                               String type, String rechargeType, double amount, String description) throws JSONException {
        JSONObject row = insert("RechargesList", new JSONObject()
                .put("UserName", user.getString("UserName")).put("UserID", user.getString("UserID"))
                .put("SDate", today()).put("STime", now()).put("RTime", now()).put("MobileNumber", number)
                .put("OperatorName", operator).put("OperatorType", type).put("CircleName", "")
                .put("RechargeType", rechargeType).put("ApiRefID", "").put("Amount", money(amount))
                .put("UserBalance", user.getString(wallet)).put("DMR", wallet.equals("DMRBalance"))
                .put("Field1", "").put("Field3", "").put("OperatorImageURL", "")
                .put("Status", paid ? "SUCCESS" : "FAILURE").put("StatusDescription", description));
        return row.put("OperatorTransactionID", paid ? String.format(Locale.US, "%s%06d", prefix, row.getInt("ID")) : "");
    }

    public String issueOtp(String username) {
        String otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        otps.put(username, otp);
        return otp;
    }

    /** For a test's own call only: the OTP last issued to username. */
    public String otp(String username) {
        return otps.get(username);
    }

    public boolean checkOtp(String username, String otp) {
        return otp != null && otp.equals(otps.remove(username));
    }

    public static JSONObject reply(String status, String description, String type) throws JSONException {
        return new JSONObject().put("Status", status).put("StatusDescription", description).put("StatusType", type);
    }

    public static JSONObject ok(String description, String type) throws JSONException {
        return reply("SUCCESS", description, type);
    }

    public static JSONObject fail(String description, String type) throws JSONException {
        return reply("FAILURE", description, type);
    }

    public static JSONObject invalidLogin() throws JSONException {
        return fail("Invalid Login", "LOGIN");
    }

    public static double amount(String value) {
        try {
            double amount = Double.parseDouble(value);
            return amount > 0 ? amount : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static boolean matches(JSONObject row, String field, String filter) {
        return filter == null || filter.isEmpty() || row.optString(field).equalsIgnoreCase(filter);
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static boolean inRange(String date, String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date day = format.parse(date);
        return (from == null || from.isEmpty() || !day.before(format.parse(from)))
                && (to == null || to.isEmpty() || !day.after(format.parse(to)));
    }

    /** Newest first, at most 10 rows whose ID is below lastRecordId (all when it is empty). */
    public static JSONArray page(List<JSONObject> rows, String lastRecordId) {
        int below = lastRecordId == null || lastRecordId.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(lastRecordId);
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.compare(b.optInt("ID"), a.optInt("ID")));
        JSONArray page = new JSONArray();
        for (JSONObject row : sorted) {
            if (row.optInt("ID") < below && page.length() < 10) {
                page.put(row);
            }
        }
        return page;
    }
}
