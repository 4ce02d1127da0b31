package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the server's complaint, day and notification reports and the user settings: each
 * reply is read off the state (ComplaintsList, RechargesList, Payments, Notifications,
 * UserSettings, OperatorsList) for the caller or one of the users under it.
 */
final class ReportsTwoApi {
    private ReportsTwoApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/ComplaintReport", params -> report(state, params, "COMPLAINTLIST", "ComplaintsList", user -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : state.table("ComplaintsList")) {
                if (row.optString("UserID").equals(user.optString("UserID"))
                        && State.inRange(row.optString("CDate"), params.get("fromdate"), params.get("todate"))) {
                    rows.add(row);
                }
            }
            return rows;
        }));
        server.on("api/NotificationReport", params -> report(state, params, "NOTIFICATIONLIST", "NotificationsList", user -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : state.table("Notifications")) {
                String to = row.optString("UserID");
                if ((to.isEmpty() || to.equals(user.optString("UserID")))
                        && State.inRange(row.optString("Date"), params.get("fromdate"), params.get("todate"))) {
                    rows.add(row);
                }
            }
            return rows;
        }));
        server.on("api/DayReport", params -> report(state, params, "DAYREPORT", "DayReportList",
                user -> days(state, user, params.get("fromdate"), params.get("todate"))));
        server.on("api/UserSettings", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid Login", "LOGIN");
            }
            JSONArray list = new JSONArray();
            for (JSONObject setting : state.table("UserSettings")) {
                JSONObject operator = state.find("OperatorsList", "ID", setting.optString("OperatorID"));
                if (setting.optString("UserID").equals(user.optString("UserID")) && operator != null) {
                    list.put(new JSONObject().put("OperatorName", operator.optString("Name"))
                            .put("OperatorImageURL", operator.optString("ImageURL"))
                            .put("DailyLimit", setting.optString("DailyLimit"))
                            .put("DiscountType", setting.optString("DiscountType"))
                            .put("Discount", setting.optString("Discount"))
                            .put("IsRecharge", setting.optBoolean("IsRecharge")));
                }
            }
            return State.reply("SUCCESS", "SUCCESS", "USERSETTINGS").put("UserSettingsList", list);
        });
    }

    /** The rows of one report for a user (the caller or one under it). */
    interface Rows {
        List<JSONObject> of(JSONObject user) throws Exception;
    }

    /**
     * Checks the login, finds the user the report is about (userid: blank, the caller's own UserID
     * or UserName, or a user whose ParentID is the caller) and answers with the page of its rows
     * below lastrecordid.
     */
    private static JSONObject report(State state, Map<String, String> params, String type, String listKey, Rows rows) throws Exception {
        JSONObject caller = state.user(params);
        if (caller == null) {
            return State.reply("FAILURE", "Invalid Login", "LOGIN");
        }
        JSONObject user = caller;
        String userId = params.get("userid");
        if (userId != null && !userId.isEmpty() && !userId.equals(caller.optString("UserID")) && !userId.equals(caller.optString("UserName"))) {
            user = state.find("Users", "UserID", userId);
            if (user == null) {
                user = state.find("Users", "UserName", userId);
            }
            if (user == null || !user.optString("ParentID").equals(caller.optString("UserID"))) {
                return State.reply("FAILURE", "Invalid User", type);
            }
        }
        return State.reply("SUCCESS", "SUCCESS", type).put(listKey, State.page(rows.of(user), params.get("lastrecordid")));
    }

    /**
     * One row per day within from..to on which the user recharged or paid: recharge count, the
     * amounts that succeeded and failed, payments made (DEBIT) and received (CREDIT). ID = yyyyMMdd.
     */
    private static List<JSONObject> days(State state, JSONObject user, String from, String to) throws Exception {
        Map<String, double[]> totals = new TreeMap<>();
        String userId = user.optString("UserID");
        for (JSONObject recharge : state.table("RechargesList")) {
            String date = recharge.optString("SDate");
            if (recharge.optString("UserID").equals(userId) && State.inRange(date, from, to)) {
                double[] day = totals.computeIfAbsent(date, d -> new double[5]);
                day[0]++;
                day[recharge.optString("Status").equals("SUCCESS") ? 1 : 2] += recharge.optDouble("Amount", 0);
            }
        }
        for (JSONObject payment : state.table("Payments")) {
            String date = payment.optString("PDate");
            if (payment.optString("UserID").equals(userId) && State.inRange(date, from, to)) {
                double[] day = totals.computeIfAbsent(date, d -> new double[5]);
                day[payment.optString("PaymentType").equals("DEBIT") ? 3 : 4] += payment.optDouble("Amount", 0);
            }
        }
        SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat id = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> day : totals.entrySet()) {
            double[] t = day.getValue();
            rows.add(new JSONObject().put("ID", Integer.parseInt(id.format(in.parse(day.getKey()))))
                    .put("Date", day.getKey()).put("Recharges", (int) t[0])
                    .put("SuccessAmount", State.money(t[1])).put("FailureAmount", State.money(t[2]))
                    .put("PaidAmount", State.money(t[3])).put("ReceivedAmount", State.money(t[4])));
        }
        return rows;
    }
}
