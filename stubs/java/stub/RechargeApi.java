package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Stand-in for the server's recharge endpoints and the operators behind them (a paid recharge succeeds). */
final class RechargeApi {
    static void register(StubServer server) {
        State state = server.state;
        server.onUser("api/Recharge", (user, p) -> recharge(state, user, p));
        server.onUser("api/RechargeForm", (user, p) -> ok("SUCCESS", "FORMSETUP")
                .put("FormName", p.get("formname")).put("PinRequired", !user.optString("MPin").isEmpty()));
        server.onUser("api/RechargeReport", (user, p) -> {
            List<JSONObject> rows = state.rows("RechargesList", row -> row.optString("UserName").equals(user.optString("UserName"))
                    && matches(row, "OperatorType", p.get("operatortype")) && matches(row, "MobileNumber", p.get("mobilenumber"))
                    && matches(row, "Status", p.get("status")) && inRange(row.optString("SDate"), p.get("fromdate"), p.get("todate")));
            JSONArray page = page(rows, "SHORT".equals(p.get("reporttype")) ? "" : p.get("lastrecordid"));
            return ok(page.length() + " records", "RECHARGELIST").put("RechargesList", page);
        });
        server.onUser("api/RechargeStatus", (user, p) -> {
            JSONObject row = ownRecharge(state, user, p.get("rechargeid"));
            if (row == null) {
                return fail("Recharge not found", "RECHARGESTATUS");
            }
            String ref = row.optString("OperatorTransactionID");
            return ok("Recharge " + row.optInt("ID") + " of " + row.optString("MobileNumber") + ": "
                    + row.optString("Status") + (ref.isEmpty() ? "" : ", operator ref " + ref), "RECHARGESTATUS").put("Recharge", row);
        });
        server.onUser("api/RechargeComplaint", (user, p) -> {
            String message = blank(p.get("compliantmessage"));
            if (message.trim().isEmpty()) {
                return fail("Complaint message required", "COMPLIANT");
            }
            JSONObject row = ownRecharge(state, user, p.get("rechargeid"));
            if (row == null) {
                return fail("Recharge not found", "COMPLIANT");
            }
            JSONObject complaint = state.insert("ComplaintsList", new JSONObject()
                    .put("UserName", user.optString("UserName")).put("UserID", user.optString("UserID"))
                    .put("RechargeID", String.valueOf(row.optInt("ID"))).put("MobileNumber", row.optString("MobileNumber"))
                    .put("OperatorName", row.optString("OperatorName")).put("Amount", row.optString("Amount"))
                    .put("Message", message).put("Status", "OPEN").put("CDate", today()).put("CTime", now()));
            return ok("Complaint " + complaint.optInt("ID") + " registered for recharge " + row.optInt("ID"), "COMPLIANT");
        });
        server.onUser("api/CustomerInfo", (user, p) -> {
            JSONObject customer = customer(state, p.get("mobilenumber"), p.get("operatortype"));
            if (customer == null) {
                return fail("Customer not found", "CUSTOMERINFO");
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"OperatorName", "MobileNumber", "CustomerName", "Balance", "Status", "RechargeDate", "MonthlyRecharge", "PlanName"}) {
                info.put(key, customer.optString(key));
            }
            return ok("SUCCESS", "CUSTOMERINFO").put("CustomerInfo", info);
        });
        server.onUser("api/Plans", (user, p) -> {
            String circle = blank(p.get("circlename"));
            JSONArray plans = new JSONArray();
            for (JSONObject plan : state.table("PlansList")) {
                String planCircle = plan.optString("CircleName");
                if (plan.optString("OperatorName").equals(p.get("operatorname")) && (planCircle.isEmpty() || planCircle.equals(circle))) {
                    plans.put(new JSONObject().put("Rs", plan.optString("Rs")).put("Desc", plan.optString("Desc")).put("Validity", plan.optString("Validity")));
                }
            }
            if (plans.length() == 0) {
                return fail("No plans found", "PLANS");
            }
            return ok(plans.length() + " plans", "PLANS").put("PlansList", plans);
        });
    }

    private static JSONObject recharge(State state, JSONObject user, Map<String, String> p) throws Exception {
        String pin = user.optString("MPin");
        if (!pin.isEmpty() && !pin.equals(p.get("pinnumber"))) {
            return fail("Invalid PIN", "RECHARGE");
        }
        JSONObject operator = state.find("OperatorsList", "Name", p.get("operatorname"));
        if (operator == null) {
            return fail("Invalid Operator", "RECHARGE");
        }
        String number = blank(p.get("mobilenumber"));
        if (number.isEmpty()) {
            return fail("Invalid Number", "RECHARGE");
        }
        double amount = amount(p.get("amount"));
        if (amount <= 0) {
            return fail("Invalid Amount", "RECHARGE");
        }
        boolean paid = state.debit(user, "Balance", amount);
        JSONObject row = state.recharge(user, paid, "OP", "Balance", number, operator.optString("Name"),
                operator.optString("OperatorType"), blank(p.get("rechargetype")), amount, "Insufficient balance")
                .put("CircleName", blank(p.get("circlename"))).put("ApiRefID", blank(p.get("referenceid")))
                .put("OperatorImageURL", operator.optString("ImageURL"));
        if (paid) {
            row.put("StatusDescription", "Recharge of " + row.optString("Amount") + " to " + number + " successful, operator ref "
                    + row.optString("OperatorTransactionID"));
            JSONObject customer = customer(state, number, operator.optString("OperatorType"));
            if (customer != null) {
                customer.put("Balance", money(customer.optDouble("Balance", 0) + amount)).put("RechargeDate", today());
            }
        }
        return reply(paid ? "SUCCESS" : "FAILURE", row.optString("StatusDescription"), "RECHARGE")
                .put("Recharge", row).put("Balance", user.optString("Balance"));
    }

    private static JSONObject ownRecharge(State state, JSONObject user, String id) {
        JSONObject row = state.find("RechargesList", "ID", blank(id));
        return row != null && row.optString("UserName").equals(user.optString("UserName")) ? row : null;
    }

    private static JSONObject customer(State state, String number, String operatorType) {
        for (JSONObject customer : state.table("CustomersList")) {
            if (customer.optString("OperatorType").equals(operatorType) && customer.optString("MobileNumber").equals(number)) {
                return customer;
            }
        }
        return null;
    }

    private static String blank(String value) {
        return value == null ? "" : value;
    }
}
