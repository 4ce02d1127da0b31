package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's report endpoints for the payment, payment-request and transaction reports
 * (the recharge report and complaints are RechargeApi's, the sales-order report SalesOrderApi's).
 */
final class ReportApi {
    /** The wallet ledger: rows other handlers append, plus one per recharge and payment (copied on demand). */
    static final String TRANSACTIONS = "TransactionsList";

    private ReportApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/PaymentReport", p -> report(state, p, "Payments", "PDate", "PAYMENTLIST", "PaymentList"));
        server.on("api/PaymentRequestReport", p -> report(state, p, "PaymentRequests", "PDate", "PAYMENTREQUESTLIST", "PaymentRequestList"));
        server.on("api/TransactionReport", p -> {
            copyLedger(state);
            return report(state, p, TRANSACTIONS, "TDate", "TRANSACTIONLIST", "TransactionsList");
        });
    }

    /**
     * The rows of table that belong to the user that userid names (the caller when blank; else the
     * caller or a user under it), within fromdate..todate, matching the optional filters type,
     * service and status, newest first, a page below lastrecordid.
     */
    private static JSONObject report(State state, Map<String, String> p, String table, String dateField,
                                     String type, String key) throws Exception {
        JSONObject caller = state.user(p);
        if (caller == null) {
            return State.reply("FAILURE", "Invalid Login", "LOGIN");
        }
        String userId = p.getOrDefault("userid", "");
        JSONObject user = userId.isEmpty() ? caller : state.find("Users", "UserID", userId);
        if (user == null || user != caller && !user.optString("ParentID").equals(caller.optString("UserID"))) {
            return State.reply("FAILURE", "Invalid User", type);
        }
        String id = user.getString("UserID");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : state.table(table)) {
            boolean own = table.equals("PaymentRequests")
                    ? row.optString("FUserID").equals(id) || row.optString("TUserID").equals(id)
                    : row.optString("UserID").equals(id);
            if (own && State.inRange(row.getString(dateField), p.get("fromdate"), p.get("todate"))
                    && matches(row, "Type", p.get("type")) && matches(row, "Service", p.get("service"))
                    && matches(row, "Status", p.get("status"))) {
                rows.add(row);
            }
        }
        JSONArray page = State.page(rows, p.get("lastrecordid"));
        return State.reply("SUCCESS", page.length() + " records", type).put(key, page);
    }

    /** A blank or missing filter matches every row; otherwise the field must equal it, whatever the case. */
    private static boolean matches(JSONObject row, String field, String filter) {
        return filter == null || filter.isEmpty() || row.optString(field).equalsIgnoreCase(filter);
    }

    /**
     * Adds to the ledger, oldest first, each recharge and payment not yet in it: a recharge is a
     * DEBIT of the main wallet (failed ones too, with their status), a payment row keeps its own
     * CREDIT/DEBIT side.
     */
    private static void copyLedger(State state) throws Exception {
        Set<String> copied = new HashSet<>();
        for (JSONObject row : state.table(TRANSACTIONS)) {
            copied.add(row.optString("Source") + ":" + row.optString("SourceID"));
        }
        List<JSONObject> fresh = new ArrayList<>();
        for (JSONObject r : state.table("RechargesList")) {
            if (!copied.contains("RechargesList:" + r.optInt("ID"))) {
                fresh.add(entry("RechargesList", r, r.optString("SDate"), r.optString("STime", "00:00:00"), "DEBIT",
                        r.optString("OperatorType", "RECHARGE"), r.optString("Status"), r.optString("Amount"),
                        r.optString("UserBalance"), r.optString("OperatorName") + " " + r.optString("MobileNumber"),
                        r.optString("OperatorTransactionID")));
            }
        }
        for (JSONObject r : state.table("Payments")) {
            if (!copied.contains("Payments:" + r.optInt("ID"))) {
                boolean credit = r.optString("PaymentType").equalsIgnoreCase("CREDIT");
                fresh.add(entry("Payments", r, r.optString("PDate"), r.optString("PTime", "00:00:00"), credit ? "CREDIT" : "DEBIT",
                        r.optString("Service", "PAYMENT"), "SUCCESS", r.optString("TotalAmount", r.optString("Amount")), r.optString("UserBalance"),
                        (credit ? "From " + party(state, r.optString("FUserID")) : "To " + party(state, r.optString("TUserID")))
                                + " " + r.optString("Remarks"),
                        r.optString("TransactionDetails")));
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        List<Date> when = new ArrayList<>();
        for (JSONObject row : fresh) {
            when.add(format.parse(row.getString("TDate") + " " + row.getString("TTime")));
        }
        while (!fresh.isEmpty()) {
            int oldest = 0;
            for (int i = 1; i < fresh.size(); i++) {
                oldest = when.get(i).before(when.get(oldest)) ? i : oldest;
            }
            state.insert(TRANSACTIONS, fresh.remove(oldest));
            when.remove(oldest);
        }
    }

    /** A user as the ledger names it: mobile number and UserID (just the ID when it is no user). */
    private static String party(State state, String userId) {
        JSONObject user = state.find("Users", "UserID", userId);
        return user == null ? userId : user.optString("UserName") + " (" + userId + ")";
    }

    private static JSONObject entry(String source, JSONObject row, String date, String time, String type, String service,
                                    String status, String amount, String balance, String remarks, String reference)
            throws Exception {
        return new JSONObject().put("Source", source).put("SourceID", row.optInt("ID")).put("UserID", row.optString("UserID"))
                .put("TDate", date).put("TTime", time).put("Type", type).put("Service", service).put("Status", status)
                .put("Amount", amount).put("Charge", "0.00").put("Balance", balance).put("Remarks", remarks.trim())
                .put("Reference", reference);
    }
}
