package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server's sales-order endpoints: places an order (product from ProductsList,
 * total debited from the wallet) into table SalesOrders, and lists the orders by user, date range
 * and page.
 */
final class SalesOrderApi {
    private SalesOrderApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/SalesOrder", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User", "ERROR");
            }
            JSONObject product = state.find("ProductsList", "ID", params.get("productid"));
            if (product == null) {
                return State.reply("FAILURE", "Invalid Product", "ERROR");
            }
            int qty;
            try {
                qty = Integer.parseInt(params.get("qty"));
            } catch (NumberFormatException e) {
                qty = 0;
            }
            if (qty <= 0) {
                return State.reply("FAILURE", "Invalid Quantity", "ERROR");
            }
            double price = product.getDouble("Price");
            double total = price * qty;
            if (!state.debit(user, "Balance", total)) {
                return State.reply("FAILURE", "Insufficient Balance", "ERROR");
            }
            String landmark = params.getOrDefault("landmark", "");
            JSONObject order = state.insert("SalesOrders", new JSONObject()
                    .put("UserID", user.getString("UserID"))
                    .put("ODate", State.today()).put("OTime", State.now())
                    .put("DDate", params.get("ddate")).put("DTime", params.get("dtime"))
                    .put("ProductID", product.get("ID"))
                    .put("ProductCategory", product.getString("Category"))
                    .put("ProductName", product.getString("Name"))
                    .put("Amount", State.money(price)).put("Qty", String.valueOf(qty))
                    .put("TotalAmount", State.money(total))
                    .put("MobileNumber", params.get("mobilenumber"))
                    .put("CustomerName", params.get("customername"))
                    .put("Address", landmark.isEmpty() ? params.get("address") : params.get("address") + ", " + landmark)
                    .put("PinCode", params.get("pincode"))
                    .put("Status", "PENDING")
                    .put("Remarks", params.getOrDefault("remarks", ""))
                    .put("ProductImageURL", product.getString("ImageURL")));
            return State.reply("SUCCESS", "Order Placed. Order ID: " + order.getInt("ID"), "SUCCESS")
                    .put("Balance", user.getString("Balance"));
        });
        server.on("api/SalesOrderReport", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid User", "ERROR");
            }
            String userId = user.getString("UserID");
            boolean full = "FULL".equals(params.get("reporttype"));
            String only = params.getOrDefault("userid", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : state.table("SalesOrders")) {
                String owner = order.getString("UserID");
                JSONObject ownerUser = state.find("Users", "UserID", owner);
                boolean visible = owner.equals(userId)
                        || full && ownerUser != null && userId.equals(ownerUser.optString("ParentID"));
                if (visible && (only.isEmpty() || only.equals(owner))
                        && (!full || State.inRange(order.getString("ODate"), params.get("fromdate"), params.get("todate")))) {
                    rows.add(order);
                }
            }
            JSONArray page = State.page(rows, full ? params.get("lastrecordid") : "");
            return State.reply("SUCCESS", "SUCCESS", "SUCCESS").put("SalesOrderList", page);
        });
    }
}
