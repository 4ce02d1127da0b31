package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the billers behind the app's server (broadband, electricity, postpaid): fetches the
 * bill due on an account from table BillsList (seeded) and pays it from the user's wallet,
 * recording each payment in RechargesList, where the recharge endpoints (RechargeApi: report,
 * status, complaint) find it like any recharge.
 */
final class BillApi {
    private BillApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // params: operatorname, operatortype, mobilenumber (the account), landlinenumber, billingunit
        server.on("api/BillFetch", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid Login", "LOGIN");
            }
            JSONObject bill = bill(state, params);
            String refused = refusal(state, params, bill);
            if (refused != null) {
                return State.reply("FAILURE", refused, "BILLFETCH");
            }
            if (bill.getDouble("DueAmount") <= 0) {
                return State.reply("FAILURE", "No bill due for " + bill.getString("Account"), "BILLFETCH");
            }
            // each fetch gives a new reference; only a payment that quotes the latest one is taken
            int fetches = bill.optInt("Fetches") + 1;
            bill.put("Fetches", fetches);
            bill.put("FetchRef", String.format(Locale.US, "BF%d%03d", bill.getInt("ID"), fetches));
            JSONObject details = new JSONObject();
            for (String key : new String[]{"CustomerName", "BillNumber", "BillDate", "BillPeriod", "DueDate", "DueAmount"}) {
                details.put(key, bill.optString(key));
            }
            details.put("ReferenceID", bill.getString("FetchRef"));
            details.put("BillID", bill.getString("ID"));
            return State.reply("SUCCESS", "Bill fetched", "BILLFETCH").put("Bill", details);
        });

        // params: the fetch's, customermobilenumber, customername, amount, pinnumber, referenceid, billid
        server.on("api/BillPay", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid Login", "LOGIN");
            }
            if (!user.optString("MPin").equals(params.get("pinnumber"))) {
                return State.reply("FAILURE", "Invalid PIN", "BILLPAY");
            }
            JSONObject bill = bill(state, params);
            String refused = refusal(state, params, bill);
            if (refused != null) {
                return State.reply("FAILURE", refused, "BILLPAY");
            }
            if (!bill.getString("ID").equals(params.get("billid"))
                    || !bill.optString("FetchRef").equals(params.get("referenceid"))) {
                return State.reply("FAILURE", "Fetch the bill again", "BILLPAY");
            }
            double amount;
            try {
                amount = Double.parseDouble(params.get("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return State.reply("FAILURE", "Invalid amount", "BILLPAY");
            }
            double due = bill.getDouble("DueAmount");
            if (amount > due) {
                return State.reply("FAILURE", "Amount is more than the due amount " + State.money(due), "BILLPAY");
            }
            boolean paid = state.debit(user, "Balance", amount);
            JSONObject operator = operator(state, params);
            JSONObject row = new JSONObject()
                    .put("UserName", user.getString("UserName")).put("UserID", user.getString("UserID"))
                    .put("SDate", State.today()).put("STime", State.now()).put("RTime", State.now())
                    .put("MobileNumber", bill.getString("Account"))
                    .put("OperatorName", operator.getString("Name")).put("OperatorType", operator.getString("OperatorType"))
                    .put("CircleName", "").put("RechargeType", "BILL").put("ApiRefID", params.get("referenceid"))
                    .put("CustomerName", params.get("customername")).put("CustomerMobile", params.get("customermobilenumber"))
                    .put("BillNumber", bill.optString("BillNumber"))
                    .put("Status", paid ? "SUCCESS" : "FAILURE")
                    .put("StatusDescription", paid ? "Bill paid" : "Insufficient balance")
                    .put("Amount", State.money(amount)).put("UserBalance", user.getString("Balance"))
                    .put("DMR", false).put("Field1", "").put("Field3", "")
                    .put("OperatorImageURL", operator.optString("ImageURL"));
            state.insert("RechargesList", row);
            if (!paid) {
                row.put("OperatorTransactionID", "");
                return State.reply("FAILURE", "Insufficient balance", "BILLPAY").put("Recharge", row);
            }
            row.put("OperatorTransactionID", String.format(Locale.US, "BP%06d", row.getInt("ID")));
            bill.put("DueAmount", State.money(due - amount));
            bill.put("FetchRef", "");
            return State.reply("SUCCESS", "Bill of " + State.money(amount) + " paid for " + bill.getString("Account")
                            + ", operator ref " + row.getString("OperatorTransactionID"), "BILLPAY")
                    .put("Recharge", row).put("Balance", user.getString("Balance"));
        });

        // params: operatortype. The accounts the caller has paid a bill of that type for, newest first.
        server.on("api/BillAccounts", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return State.reply("FAILURE", "Invalid Login", "LOGIN");
            }
            List<String> accounts = new ArrayList<>();
            List<JSONObject> payments = new ArrayList<>(state.table("RechargesList"));
            payments.sort((a, b) -> Integer.compare(b.optInt("ID"), a.optInt("ID")));
            for (JSONObject payment : payments) {
                if (payment.optString("UserName").equals(user.getString("UserName"))
                        && payment.optString("OperatorType").equals(params.get("operatortype"))
                        && payment.optString("RechargeType").equals("BILL")
                        && payment.optString("Status").equals("SUCCESS")
                        && !accounts.contains(payment.optString("MobileNumber"))) {
                    accounts.add(payment.optString("MobileNumber"));
                }
            }
            return State.reply("SUCCESS", accounts.size() + " accounts", "ACCOUNTLIST").put("AccountsList", new JSONArray(accounts));
        });
    }

    private static JSONObject operator(State state, Map<String, String> params) {
        for (JSONObject operator : state.table("OperatorsList")) {
            if (operator.optString("Name").equals(params.get("operatorname"))
                    && operator.optString("OperatorType").equals(params.get("operatortype"))) {
                return operator;
            }
        }
        return null;
    }

    /** The bill of the account at the named operator, or null. */
    private static JSONObject bill(State state, Map<String, String> params) {
        for (JSONObject bill : state.table("BillsList")) {
            if (bill.optString("OperatorName").equals(params.get("operatorname"))
                    && bill.optString("Account").equalsIgnoreCase(String.valueOf(params.get("mobilenumber")).trim())) {
                return bill;
            }
        }
        return null;
    }

    /** Why the biller won't serve this account, or null. */
    private static String refusal(State state, Map<String, String> params, JSONObject bill) throws JSONException {
        if (operator(state, params) == null) {
            return "Invalid operator";
        }
        if (bill == null) {
            return "Invalid account number";
        }
        // a broadband connection is named by its account and its landline
        if (!bill.optString("Landline").isEmpty() && !bill.optString("Landline").equals(params.get("landlinenumber"))) {
            return "Landline number does not match the account";
        }
        // the billing unit is optional; when given it must be the consumer's
        String unit = params.get("billingunit");
        if (unit != null && !unit.isEmpty() && !bill.optString("BillingUnit").equalsIgnoreCase(unit)) {
            return "Billing unit does not match the consumer number";
        }
        return null;
    }
}
