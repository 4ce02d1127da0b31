package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's balance endpoints (UPI balance requests, payment requests) with a stand-in
 * UPI gateway: an order it makes stays unpaid unless a test's own call marks it paid.
 */
public final class BalanceApi {
    /** The gateway's placeholder QR code: a plain 1x1 PNG (the stand-in orders can't be paid by a phone). */
    static final String QR_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg==";

    private BalanceApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/AddBalanceRequest", p -> addBalance(state, p));
        server.on("api/CheckOrderStatus", p -> {
            JSONObject user = state.user(p);
            JSONObject request = user == null ? null : own(state, "BalanceRequests", user, "ReferenceNumber", p.get("orderid"));
            if (request == null) {
                return user == null ? login() : State.reply("FAILURE", "Order not found", "ADDBALANCE");
            }
            JSONObject order = state.find("UpiOrders", "OrderID", p.get("orderid"));
            order.put("Checks", order.optInt("Checks") + 1);
            return settle(state, user, request);
        });
        server.on("api/UpdateBalanceStatus", p -> update(state, p));
        server.on("api/BalanceRequestList", p -> list(state, p, "BalanceRequests", "BalanceRequestList"));
        server.on("api/PaymentRequest", p -> paymentRequest(state, p));
        server.on("api/PaymentRequestList", p -> list(state, p, "PaymentRequests", "PaymentRequestList"));
    }

    /** For a test's own call only: the gateway takes the payment of orderId. */
    public static void markPaid(State state, String orderId) throws Exception {
        synchronized (state) {
            state.find("UpiOrders", "OrderID", orderId).put("Paid", true);
        }
    }

    private static JSONObject login() throws Exception {
        return State.reply("FAILURE", "Invalid Login", "LOGIN");
    }

    /** The amount as money, or null when it is not a positive number. */
    private static String amount(String text) {
        try {
            double value = Double.parseDouble(text);
            return value > 0 ? State.money(value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The user's record of table whose field equals value, or null. */
    private static JSONObject own(State state, String table, JSONObject user, String field, String value) {
        for (JSONObject row : state.table(table)) {
            if (row.optString(field).equals(value) && row.optString("FUserID").equals(user.optString("UserID"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject newRequest(JSONObject user, String to, String mode, String fromBank, String toBank,
                                         String amount, String reference, String remarks) throws Exception {
        return new JSONObject().put("PDate", State.today()).put("PTime", State.now())
                .put("FUserID", user.getString("UserID")).put("TUserID", to).put("Status", "PENDING")
                .put("ModesOfPayment", mode).put("DMR", false).put("FBankDetails", fromBank)
                .put("TBankDetails", toBank).put("Amount", amount).put("ReferenceNumber", reference)
                .put("Remarks", remarks);
    }

    /** Makes a gateway order and a pending balance request that refers to it. */
    private static JSONObject addBalance(State state, Map<String, String> p) throws Exception {
        JSONObject user = state.user(p);
        if (user == null || !user.getString("UserID").equals(p.get("userid"))) {
            return login();
        }
        String amount = amount(p.get("amount"));
        String mode = p.get("upimode");
        if (amount == null) {
            return State.reply("FAILURE", "Invalid Amount", "ADDBALANCE");
        }
        if (!"UPI".equals(mode) && !"UPI QRCODE".equals(mode)) {
            return State.reply("FAILURE", "Invalid Payment Mode", "ADDBALANCE");
        }
        String orderId = String.format("ORD%06d", state.nextId("UpiOrders"));
        state.insert("UpiOrders", new JSONObject().put("OrderID", orderId).put("Amount", amount).put("Paid", false));
        state.insert("BalanceRequests", newRequest(user, "ADMIN", p.get("modeofpayment"), mode,
                p.get("bankdetails"), amount, orderId, p.get("remarks")));
        return State.reply("SUCCESS", "Order created", "ADDBALANCE").put("OrderID", orderId).put("Amount", amount)
                .put("UPIMode", mode).put("QRCode", QR_PNG)
                .put("UPIString", "upi://pay?pa=emspay@upi&pn=EMS%20Pay&am=" + amount + "&tr=" + orderId + "&cu=INR");
    }

    /** Settles a pending request against the gateway: paid credits the wallet once, unpaid stays pending. */
    private static JSONObject settle(State state, JSONObject user, JSONObject request) throws Exception {
        JSONObject order = state.find("UpiOrders", "OrderID", request.getString("ReferenceNumber"));
        if (request.getString("Status").equals("PENDING") && order.getBoolean("Paid")) {
            request.put("Status", "SUCCESS");
            state.credit(user, "Balance", request.getDouble("Amount"));
        }
        String status = request.getString("Status");
        String description = status.equals("SUCCESS") ? "₹" + request.getString("Amount") + " added. Balance ₹" + user.getString("Balance")
                : status.equals("PENDING") ? "Payment of ₹" + request.getString("Amount") + " not received yet" : "Request " + status;
        return State.reply(status, description, "ADDBALANCE").put("OrderID", request.getString("ReferenceNumber"));
    }

    /**
     * The app's report at the end of a wait: settles the order it names, or with no order id the
     * user's newest pending UPI request of that amount.
     */
    private static JSONObject update(State state, Map<String, String> p) throws Exception {
        JSONObject user = state.user(p);
        if (user == null) {
            return login();
        }
        JSONObject request = null;
        for (JSONObject row : state.table("BalanceRequests")) {
            boolean named = p.get("orderid").isEmpty()
                    ? row.getString("Status").equals("PENDING") && row.getString("Amount").equals(amount(p.get("amount")))
                    : row.getString("ReferenceNumber").equals(p.get("orderid"));
            if (named && row.getString("FUserID").equals(user.getString("UserID"))) {
                request = row;
            }
        }
        return request == null ? State.reply("FAILURE", "No pending request", "ADDBALANCE") : settle(state, user, request);
    }

    private static JSONObject paymentRequest(State state, Map<String, String> p) throws Exception {
        JSONObject user = state.user(p);
        if (user == null) {
            return login();
        }
        JSONObject to = state.find("Users", "UserName", p.get("touser"));
        String amount = amount(p.get("amount"));
        String mode = p.getOrDefault("modeofpayment", "");
        String problem = to == null ? "To User Not Found" : to == user ? "Cannot Request Yourself"
                : amount == null ? "Invalid Amount" : mode.isEmpty() ? "Mode Required" : null;
        if (problem != null) {
            return State.reply("FAILURE", problem, "PAYMENTREQUEST");
        }
        state.insert("PaymentRequests", newRequest(user, to.getString("UserID"), mode, p.getOrDefault("bankdetails", ""),
                "", amount, p.getOrDefault("referencenumber", ""), p.getOrDefault("remarks", "")));
        return State.reply("SUCCESS", "Payment request of ₹" + amount + " sent to " + to.getString("Name"), "PAYMENTREQUEST");
    }

    /** The user's own requests of table, newest first, a page below lastrecordid. */
    private static JSONObject list(State state, Map<String, String> p, String table, String key) throws Exception {
        JSONObject user = state.user(p);
        if (user == null) {
            return login();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : state.table(table)) {
            if (row.getString("FUserID").equals(user.getString("UserID"))) {
                rows.add(row);
            }
        }
        JSONArray page = State.page(rows, p.get("lastrecordid"));
        return State.reply("SUCCESS", page.length() + " requests", key).put(key, page);
    }
}
