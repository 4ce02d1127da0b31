package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The stand-in server's payment, payment-request, transaction, complaint, day and notification reports and the user settings. */
final class ReportApi {
    static void register(StubServer server) {
        State state = server.state;
        server.onUser("api/PaymentReport", (u, p) -> report(state, u, p, state.table("Payments"), "PDate", "PAYMENTLIST", "PaymentList"));
        server.onUser("api/PaymentRequestReport", (u, p) -> report(state, u, p, state.table("PaymentRequests"), "PDate", "PAYMENTREQUESTLIST", "PaymentRequestList"));
        server.onUser("api/TransactionReport", (u, p) -> report(state, u, p, ledger(state), "TDate", "TRANSACTIONLIST", "TransactionsList"));
        server.onUser("api/ComplaintReport", (caller, p) -> report(state, caller, p, "COMPLAINTLIST", "ComplaintsList",
                user -> state.rows("ComplaintsList", row -> row.optString("UserID").equals(user.optString("UserID"))
                        && inRange(row.optString("CDate"), p.get("fromdate"), p.get("todate")))));
        server.onUser("api/NotificationReport", (caller, p) -> report(state, caller, p, "NOTIFICATIONLIST", "NotificationsList",
                user -> state.rows("Notifications", row -> (row.optString("UserID").isEmpty() || row.optString("UserID").equals(user.optString("UserID")))
                        && inRange(row.optString("Date"), p.get("fromdate"), p.get("todate")))));
        server.onUser("api/DayReport", (caller, p) -> report(state, caller, p, "DAYREPORT", "DayReportList",
                user -> days(state, user, p.get("fromdate"), p.get("todate"))));
        server.onUser("api/UserSettings", (user, p) -> {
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
            return ok("SUCCESS", "USERSETTINGS").put("UserSettingsList", list);
        });
    }

    private static JSONObject report(State state, JSONObject caller, Map<String, String> p, List<JSONObject> table, String dateField,
                                     String type, String key) throws Exception {
        JSONObject user = state.subject(caller, p.get("userid"), false);
        if (user == null) {
            return fail("Invalid User", type);
        }
        String id = user.getString("UserID");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table) {
            boolean own = row.has("UserID") ? row.optString("UserID").equals(id)
                    : row.optString("FUserID").equals(id) || row.optString("TUserID").equals(id);
            if (own && inRange(row.getString(dateField), p.get("fromdate"), p.get("todate"))
                    && matches(row, "Type", p.get("type")) && matches(row, "Service", p.get("service"))
                    && matches(row, "Status", p.get("status"))) {
                rows.add(row);
            }
        }
        JSONArray page = page(rows, p.get("lastrecordid"));
        return ok(page.length() + " records", type).put(key, page);
    }

    private static List<JSONObject> ledger(State state) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : state.table("RechargesList")) {
            rows.add(entry(r, r.optString("SDate"), r.optString("STime"), "DEBIT", r.optString("OperatorType"), r.optString("Status"),
                    r.optString("Amount"), r.optString("UserBalance"), r.optString("OperatorName") + " " + r.optString("MobileNumber"),
                    r.optString("OperatorTransactionID")));
        }
        for (JSONObject r : state.table("Payments")) {
            boolean credit = r.optString("PaymentType").equalsIgnoreCase("CREDIT");
            String party = credit ? "From " + party(state, r.optString("FUserID")) : "To " + party(state, r.optString("TUserID"));
            rows.add(entry(r, r.optString("PDate"), r.optString("PTime"), credit ? "CREDIT" : "DEBIT", r.optString("Service", "PAYMENT"),
                    "SUCCESS", r.optString("TotalAmount"), r.optString("UserBalance"), party + " " + r.optString("Remarks"),
                    r.optString("TransactionDetails")));
        }
        rows.sort(Comparator.comparing(row -> {
            String date = row.optString("TDate");
            return date.substring(6) + date.substring(3, 5) + date.substring(0, 2) + row.optString("TTime");
        }));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("ID", i + 1);
        }
        return rows;
    }

    private static String party(State state, String userId) {
        JSONObject user = state.find("Users", "UserID", userId);
        return user == null ? userId : user.optString("UserName") + " (" + userId + ")";
    }

    private static JSONObject entry(JSONObject row, String date, String time, String type, String service, String status,
                                    String amount, String balance, String remarks, String reference) throws Exception {
        return new JSONObject().put("UserID", row.optString("UserID")).put("TDate", date).put("TTime", time).put("Type", type)
                .put("Service", service).put("Status", status).put("Amount", amount).put("Charge", "0.00")
                .put("Balance", balance).put("Remarks", remarks.trim()).put("Reference", reference);
    }

    interface Rows {
        List<JSONObject> of(JSONObject user) throws Exception;
    }

    private static JSONObject report(State state, JSONObject caller, Map<String, String> p, String type, String listKey, Rows rows) throws Exception {
        JSONObject user = state.subject(caller, p.get("userid"), true);
        if (user == null) {
            return fail("Invalid User", type);
        }
        return ok("SUCCESS", type).put(listKey, page(rows.of(user), p.get("lastrecordid")));
    }

    private static List<JSONObject> days(State state, JSONObject user, String from, String to) throws Exception {
        Map<String, double[]> totals = new TreeMap<>();
        String userId = user.optString("UserID");
        for (JSONObject recharge : state.table("RechargesList")) {
            String date = recharge.optString("SDate");
            if (recharge.optString("UserID").equals(userId) && inRange(date, from, to)) {
                double[] day = totals.computeIfAbsent(date, d -> new double[5]);
                day[0]++;
                day[recharge.optString("Status").equals("SUCCESS") ? 1 : 2] += recharge.optDouble("Amount", 0);
            }
        }
        for (JSONObject payment : state.table("Payments")) {
            String date = payment.optString("PDate");
            if (payment.optString("UserID").equals(userId) && inRange(date, from, to)) {
                double[] day = totals.computeIfAbsent(date, d -> new double[5]);
                day[payment.optString("PaymentType").equals("DEBIT") ? 3 : 4] += payment.optDouble("Amount", 0);
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat idFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> day : totals.entrySet()) {
            double[] sums = day.getValue();
            rows.add(new JSONObject().put("ID", Integer.parseInt(idFormat.format(dateFormat.parse(day.getKey()))))
                    .put("Date", day.getKey()).put("Recharges", (int) sums[0])
                    .put("SuccessAmount", money(sums[1])).put("FailureAmount", money(sums[2]))
                    .put("PaidAmount", money(sums[3])).put("ReceivedAmount", money(sums[4])));
        }
        return rows;
    }
}
