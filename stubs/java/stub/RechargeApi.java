package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the server's recharge endpoints and, behind them, the operators: a recharge
 * succeeds when the wallet covers it. Recharges are kept in RechargesList, complaints in
 * ComplaintsList; customers (CustomersList) and plans (PlansList) come from the seed.
 */
final class RechargeApi {
    private RechargeApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.on("api/Recharge", params -> recharge(state, params));
        server.on("api/RechargeForm", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return invalidLogin();
            }
            return State.reply("SUCCESS", "SUCCESS", "FORMSETUP")
                    .put("FormName", params.get("formname"))
                    .put("PinRequired", !user.optString("MPin").isEmpty());
        });
        server.on("api/RechargeReport", params -> report(state, params));
        server.on("api/RechargeStatus", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return invalidLogin();
            }
            JSONObject row = ownRecharge(state, user, params.get("rechargeid"));
            if (row == null) {
                return State.reply("FAILURE", "Recharge not found", "RECHARGESTATUS");
            }
            String ref = row.optString("OperatorTransactionID");
            return State.reply("SUCCESS", "Recharge " + row.optInt("ID") + " of " + row.optString("MobileNumber") + ": "
                    + row.optString("Status") + (ref.isEmpty() ? "" : ", operator ref " + ref), "RECHARGESTATUS").put("Recharge", row);
        });
        server.on("api/RechargeComplaint", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return invalidLogin();
            }
            String message = blank(params.get("compliantmessage"));
            if (message.trim().isEmpty()) {
                return State.reply("FAILURE", "Complaint message required", "COMPLIANT");
            }
            JSONObject row = ownRecharge(state, user, params.get("rechargeid"));
            if (row == null) {
                return State.reply("FAILURE", "Recharge not found", "COMPLIANT");
            }
            JSONObject complaint = state.insert("ComplaintsList", new JSONObject()
                    .put("UserName", user.optString("UserName")).put("UserID", user.optString("UserID"))
                    .put("RechargeID", String.valueOf(row.optInt("ID"))).put("MobileNumber", row.optString("MobileNumber"))
                    .put("OperatorName", row.optString("OperatorName")).put("Amount", row.optString("Amount"))
                    .put("Message", message).put("Status", "OPEN").put("CDate", State.today()).put("CTime", State.now()));
            return State.reply("SUCCESS", "Complaint " + complaint.optInt("ID") + " registered for recharge " + row.optInt("ID"), "COMPLIANT");
        });
        server.on("api/CustomerInfo", params -> {
            if (state.user(params) == null) {
                return invalidLogin();
            }
            JSONObject customer = customer(state, params.get("mobilenumber"), params.get("operatortype"));
            if (customer == null) {
                return State.reply("FAILURE", "Customer not found", "CUSTOMERINFO");
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"OperatorName", "MobileNumber", "CustomerName", "Balance", "Status", "RechargeDate", "MonthlyRecharge", "PlanName"}) {
                info.put(key, customer.optString(key));
            }
            return State.reply("SUCCESS", "SUCCESS", "CUSTOMERINFO").put("CustomerInfo", info);
        });
        server.on("api/Plans", params -> {
            if (state.user(params) == null) {
                return invalidLogin();
            }
            String circle = blank(params.get("circlename"));
            JSONArray plans = new JSONArray();
            for (JSONObject plan : state.table("PlansList")) {
                String planCircle = plan.optString("CircleName");
                if (plan.optString("OperatorName").equals(params.get("operatorname")) && (planCircle.isEmpty() || planCircle.equals(circle))) {
                    plans.put(new JSONObject().put("Rs", plan.optString("Rs")).put("Desc", plan.optString("Desc")).put("Validity", plan.optString("Validity")));
                }
            }
            if (plans.length() == 0) {
                return State.reply("FAILURE", "No plans found", "PLANS");
            }
            return State.reply("SUCCESS", plans.length() + " plans", "PLANS").put("PlansList", plans);
        });
    }

    /** Debits the wallet and records the recharge; the stand-in operator accepts every paid one. */
    private static JSONObject recharge(State state, Map<String, String> params) throws Exception {
        JSONObject user = state.user(params);
        if (user == null) {
            return invalidLogin();
        }
        String pin = user.optString("MPin");
        if (!pin.isEmpty() && !pin.equals(params.get("pinnumber"))) {
            return State.reply("FAILURE", "Invalid PIN", "RECHARGE");
        }
        JSONObject operator = state.find("OperatorsList", "Name", params.get("operatorname"));
        if (operator == null) {
            return State.reply("FAILURE", "Invalid Operator", "RECHARGE");
        }
        String number = blank(params.get("mobilenumber"));
        if (number.isEmpty()) {
            return State.reply("FAILURE", "Invalid Number", "RECHARGE");
        }
        double amount;
        try {
            amount = Double.parseDouble(blank(params.get("amount")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return State.reply("FAILURE", "Invalid Amount", "RECHARGE");
        }
        boolean paid = state.debit(user, "Balance", amount);
        String sentAt = State.now();
        JSONObject row = state.insert("RechargesList", new JSONObject()
                .put("UserName", user.optString("UserName")).put("UserID", user.optString("UserID"))
                .put("SDate", State.today()).put("STime", sentAt).put("RTime", State.now())
                .put("MobileNumber", number).put("OperatorName", operator.optString("Name"))
                .put("OperatorType", operator.optString("OperatorType")).put("CircleName", blank(params.get("circlename")))
                .put("RechargeType", blank(params.get("rechargetype"))).put("ApiRefID", blank(params.get("referenceid")))
                .put("Amount", State.money(amount)).put("UserBalance", user.optString("Balance")).put("DMR", false)
                .put("Field1", "").put("Field3", "").put("OperatorImageURL", operator.optString("ImageURL")));
        String description;
        if (paid) {
            String ref = String.format(Locale.US, "OP%06d", row.getInt("ID"));
            description = "Recharge of " + row.optString("Amount") + " to " + number + " successful, operator ref " + ref;
            row.put("Status", "SUCCESS").put("OperatorTransactionID", ref);
            JSONObject customer = customer(state, number, operator.optString("OperatorType"));
            if (customer != null) {
                customer.put("Balance", State.money(customer.optDouble("Balance", 0) + amount)).put("RechargeDate", State.today());
            }
        } else {
            description = "Insufficient balance";
            row.put("Status", "FAILURE").put("OperatorTransactionID", "");
        }
        row.put("StatusDescription", description);
        return State.reply(paid ? "SUCCESS" : "FAILURE", description, "RECHARGE").put("Recharge", row).put("Balance", user.optString("Balance"));
    }

    /** The caller's recharges, filtered; SHORT is the newest page, otherwise paged by lastrecordid. */
    private static JSONObject report(State state, Map<String, String> params) throws Exception {
        JSONObject user = state.user(params);
        if (user == null) {
            return invalidLogin();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : state.table("RechargesList")) {
            if (row.optString("UserName").equals(user.optString("UserName"))
                    && matches(row, "OperatorType", params.get("operatortype"))
                    && matches(row, "MobileNumber", params.get("mobilenumber"))
                    && matches(row, "Status", params.get("status"))
                    && State.inRange(row.optString("SDate"), params.get("fromdate"), params.get("todate"))) {
                rows.add(row);
            }
        }
        JSONArray page = State.page(rows, "SHORT".equals(params.get("reporttype")) ? "" : params.get("lastrecordid"));
        return State.reply("SUCCESS", page.length() + " records", "RECHARGELIST").put("RechargesList", page);
    }

    private static boolean matches(JSONObject row, String field, String wanted) {
        return blank(wanted).isEmpty() || row.optString(field).equalsIgnoreCase(wanted);
    }

    private static JSONObject ownRecharge(State state, JSONObject user, String id) {
        JSONObject row = state.find("RechargesList", "ID", blank(id));
        return row != null && row.optString("UserName").equals(user.optString("UserName")) ? row : null;
    }

    /** The customer of operatorType with this number. */
    private static JSONObject customer(State state, String number, String operatorType) {
        for (JSONObject customer : state.table("CustomersList")) {
            if (customer.optString("OperatorType").equals(operatorType)
                    && customer.optString("MobileNumber").equals(number)) {
                return customer;
            }
        }
        return null;
    }

    private static JSONObject invalidLogin() throws Exception {
        return State.reply("FAILURE", "Invalid Login", "LOGIN");
    }

    private static String blank(String value) {
        return value == null ? "" : value;
    }
}
