package stub;

import static stub.State.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in server's balance and payment requests, with a UPI gateway that draws each order's UPI link as a QR code
 * and whose orders stay unpaid until a test pays them.
 */
public final class BalanceApi {

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/AddBalanceRequest", p -> addBalance(state, p));
        server.onUser("api/CheckOrderStatus", (user, p) -> {
            JSONObject request = state.find("BalanceRequests", "ReferenceNumber", p.get("orderid"));
            if (request == null || !request.getString("FUserID").equals(user.getString("UserID"))) {
                return fail("Order not found", "ADDBALANCE");
            }
            JSONObject order = state.find("UpiOrders", "OrderID", p.get("orderid"));
            order.put("Checks", order.optInt("Checks") + 1);
            return settle(state, user, request);
        });
        server.onUser("api/UpdateBalanceStatus", (u, p) -> update(state, u, p));
        server.onUser("api/BalanceRequestList", (u, p) -> list(state, u, p, "BalanceRequests", "BalanceRequestList"));
        server.onUser("api/PaymentRequest", (u, p) -> paymentRequest(state, u, p));
        server.onUser("api/PaymentRequestList", (u, p) -> list(state, u, p, "PaymentRequests", "PaymentRequestList"));
    }

    /** For a test's own call only: the gateway takes the payment of orderId. */
    public static void markPaid(State state, String orderId) throws Exception {
        synchronized (state) {
            state.find("UpiOrders", "OrderID", orderId).put("Paid", true);
        }
    }

    private static String cash(String text) {
        double value = amount(text);
        return value > 0 ? money(value) : null;
    }

    private static JSONObject newRequest(JSONObject user, String to, String mode, String fromBank, String toBank,
                                         String amount, String reference, String remarks) throws Exception {
        return new JSONObject().put("PDate", today()).put("PTime", now())
                .put("FUserID", user.getString("UserID")).put("TUserID", to).put("Status", "PENDING")
                .put("ModesOfPayment", mode).put("DMR", false).put("FBankDetails", fromBank)
                .put("TBankDetails", toBank).put("Amount", amount).put("ReferenceNumber", reference)
                .put("Remarks", remarks);
    }

    private static JSONObject addBalance(State state, Map<String, String> p) throws Exception {
        JSONObject user = state.user(p);
        if (user == null || !user.getString("UserID").equals(p.get("userid"))) {
            return invalidLogin();
        }
        String amount = cash(p.get("amount"));
        String mode = p.get("upimode");
        if (amount == null) {
            return fail("Invalid Amount", "ADDBALANCE");
        }
        if (!"UPI".equals(mode) && !"UPI QRCODE".equals(mode)) {
            return fail("Invalid Payment Mode", "ADDBALANCE");
        }
        String orderId = String.format("ORD%06d", state.nextId("UpiOrders"));
        state.insert("UpiOrders", new JSONObject().put("OrderID", orderId).put("Amount", amount).put("Paid", false));
        state.insert("BalanceRequests", newRequest(user, "ADMIN", p.get("modeofpayment"), mode,
                p.get("bankdetails"), amount, orderId, p.get("remarks")));
        String upi = "upi://pay?pa=emspay@upi&pn=EMS%20Pay&am=" + amount + "&tr=" + orderId + "&cu=INR";
        return ok("Order created", "ADDBALANCE").put("OrderID", orderId).put("Amount", amount)
                .put("UPIMode", mode).put("QRCode", qrPng(upi)).put("UPIString", upi);
    }

    /** text as a black-on-white QR code PNG, Base64. */
    private static String qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JSONObject settle(State state, JSONObject user, JSONObject request) throws Exception {
        JSONObject order = state.find("UpiOrders", "OrderID", request.getString("ReferenceNumber"));
        if (request.getString("Status").equals("PENDING") && order.getBoolean("Paid")) {
            request.put("Status", "SUCCESS");
            state.credit(user, "Balance", request.getDouble("Amount"));
        }
        String status = request.getString("Status");
        String description = status.equals("SUCCESS") ? "₹" + request.getString("Amount") + " added. Balance ₹" + user.getString("Balance")
                : status.equals("PENDING") ? "Payment of ₹" + request.getString("Amount") + " not received yet" : "Request " + status;
        return reply(status, description, "ADDBALANCE").put("OrderID", request.getString("ReferenceNumber"));
    }

    private static JSONObject update(State state, JSONObject user, Map<String, String> p) throws Exception {
        JSONObject request = null;
        for (JSONObject row : state.table("BalanceRequests")) {
            boolean named = p.get("orderid").isEmpty()
                    ? row.getString("Status").equals("PENDING") && row.getString("Amount").equals(cash(p.get("amount")))
                    : row.getString("ReferenceNumber").equals(p.get("orderid"));
            if (named && row.getString("FUserID").equals(user.getString("UserID"))) {
                request = row;
            }
        }
        return request == null ? fail("No pending request", "ADDBALANCE") : settle(state, user, request);
    }

    private static JSONObject paymentRequest(State state, JSONObject user, Map<String, String> p) throws Exception {
        JSONObject to = state.find("Users", "UserName", p.get("touser"));
        String amount = cash(p.get("amount"));
        String mode = p.getOrDefault("modeofpayment", "");
        String problem = to == null ? "To User Not Found" : to == user ? "Cannot Request Yourself"
                : amount == null ? "Invalid Amount" : mode.isEmpty() ? "Mode Required" : null;
        if (problem != null) {
            return fail(problem, "PAYMENTREQUEST");
        }
        state.insert("PaymentRequests", newRequest(user, to.getString("UserID"), mode, p.getOrDefault("bankdetails", ""),
                "", amount, p.getOrDefault("referencenumber", ""), p.getOrDefault("remarks", "")));
        return ok("Payment request of ₹" + amount + " sent to " + to.getString("Name"), "PAYMENTREQUEST");
    }

    private static JSONObject list(State state, JSONObject user, Map<String, String> p, String table, String key) throws Exception {
        JSONArray page = page(state.rows(table, row -> row.getString("FUserID").equals(user.getString("UserID"))), p.get("lastrecordid"));
        return ok(page.length() + " requests", key).put(key, page);
    }
}
