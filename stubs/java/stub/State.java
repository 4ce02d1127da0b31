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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's memory: named tables of JSON records, seeded from stubs/seed.json and
 * changed by every request. Dates are dd/MM/yyyy, times HH:mm:ss.
 */
public final class State {
    public static final int PAGE_SIZE = 10;

    public final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    /** The OTP issued to each user name, read only by a test's own call. */
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();

    public State(String seedJson) throws JSONException {
        JSONObject seed = new JSONObject(seedJson);
        for (Iterator<String> keys = seed.keys(); keys.hasNext(); ) {
            String name = keys.next();
            JSONArray rows = seed.getJSONArray(name);
            List<JSONObject> table = table(name);
            for (int i = 0; i < rows.length(); i++) {
                table.add(rows.getJSONObject(i));
            }
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of table whose field equals value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(row.opt(field)).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** One more than the highest ID in table. */
    public int nextId(String table) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.optInt("ID"));
        }
        return max + 1;
    }

    /** Adds record to table under the next ID and returns it. */
    public JSONObject insert(String table, JSONObject record) throws JSONException {
        record.put("ID", nextId(table));
        table(table).add(record);
        return record;
    }

    /** The user that username and password name, whatever the device, or null. */
    public JSONObject credentials(Map<String, String> params) {
        JSONObject user = find("Users", "UserName", params.get("username"));
        return user != null && user.optString("Password").equals(params.get("password")) ? user : null;
    }

    /** The user that username, password and androidid (the registered device) name, or null. */
    public JSONObject user(Map<String, String> params) {
        JSONObject user = credentials(params);
        return user != null && user.optString("Device").equals(params.get("androidid")) ? user : null;
    }

    /** Takes amount off the user's wallet ("Balance" or "DMRBalance"); false when it can't cover it. */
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

    /** A new OTP for username; the app is never told it. */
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

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    /** Whether date lies within from..to (both dd/MM/yyyy, inclusive; an empty bound is open). */
    public static boolean inRange(String date, String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date day = format.parse(date);
        return (from == null || from.isEmpty() || !day.before(format.parse(from)))
                && (to == null || to.isEmpty() || !day.after(format.parse(to)));
    }

    /**
     * Newest first, the rows whose ID is below lastRecordId (all when it is empty), at most
     * PAGE_SIZE of them.
     */
    public static JSONArray page(List<JSONObject> rows, String lastRecordId) {
        int below = lastRecordId == null || lastRecordId.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(lastRecordId);
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.compare(b.optInt("ID"), a.optInt("ID")));
        JSONArray page = new JSONArray();
        for (JSONObject row : sorted) {
            if (row.optInt("ID") < below && page.length() < PAGE_SIZE) {
                page.put(row);
            }
        }
        return page;
    }
}
