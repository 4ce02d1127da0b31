package stub;

import static stub.State.*;

import org.json.JSONObject;

import java.util.List;

/** Stand-in for the server's sales-order endpoints: orders paid from the wallet into SalesOrders, and their list. */
final class SalesOrderApi {
    static void register(StubServer server) {
        State state = server.state;
        server.on("api/SalesOrder", p -> {
            JSONObject user = state.user(p);
            if (user == null) {
                return fail("Invalid User", "ERROR");
            }
            JSONObject product = state.find("ProductsList", "ID", p.get("productid"));
            if (product == null) {
                return fail("Invalid Product", "ERROR");
            }
            int qty;
            try {
                qty = Integer.parseInt(p.get("qty"));
            } catch (NumberFormatException e) {
                qty = 0;
            }
            if (qty <= 0) {
                return fail("Invalid Quantity", "ERROR");
            }
            double price = product.getDouble("Price");
            double total = price * qty;
            if (!state.debit(user, "Balance", total)) {
                return fail("Insufficient Balance", "ERROR");
            }
            String landmark = p.getOrDefault("landmark", "");
            JSONObject order = state.insert("SalesOrders", new JSONObject().put("UserID", user.getString("UserID"))
                    .put("ODate", today()).put("OTime", now()).put("DDate", p.get("ddate")).put("DTime", p.get("dtime"))
                    .put("ProductID", product.get("ID")).put("ProductCategory", product.getString("Category"))
                    .put("ProductName", product.getString("Name")).put("Amount", money(price)).put("Qty", String.valueOf(qty))
                    .put("TotalAmount", money(total)).put("MobileNumber", p.get("mobilenumber"))
                    .put("CustomerName", p.get("customername"))
                    .put("Address", landmark.isEmpty() ? p.get("address") : p.get("address") + ", " + landmark)
                    .put("PinCode", p.get("pincode")).put("Status", "PENDING").put("Remarks", p.getOrDefault("remarks", ""))
                    .put("ProductImageURL", product.getString("ImageURL")));
            return ok("Order Placed. Order ID: " + order.getInt("ID"), "SUCCESS")
                    .put("Balance", user.getString("Balance"));
        });
        server.on("api/SalesOrderReport", p -> {
            JSONObject user = state.user(p);
            if (user == null) {
                return fail("Invalid User", "ERROR");
            }
            String userId = user.getString("UserID");
            boolean full = "FULL".equals(p.get("reporttype"));
            String only = p.getOrDefault("userid", "");
            List<JSONObject> rows = state.rows("SalesOrders", order -> {
                String owner = order.getString("UserID");
                JSONObject ownerUser = state.find("Users", "UserID", owner);
                boolean visible = owner.equals(userId) || full && ownerUser != null && userId.equals(ownerUser.optString("ParentID"));
                return visible && (only.isEmpty() || only.equals(owner))
                        && (!full || inRange(order.getString("ODate"), p.get("fromdate"), p.get("todate")));
            });
            return ok("SUCCESS", "SUCCESS").put("SalesOrderList", page(rows, full ? p.get("lastrecordid") : ""));
        });
    }
}
