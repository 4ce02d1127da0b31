package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Stand-in for the billers (broadband, electricity, postpaid): fetches a bill from BillsList and pays it from the wallet. */
final class BillApi {
    static void register(StubServer server) {
        State state = server.state;
        server.onUser("api/BillFetch", (user, p) -> {
            JSONObject bill = bill(state, p);
            String refused = refusal(state, p, bill);
            if (refused != null) {
                return fail(refused, "BILLFETCH");
            }
            if (bill.getDouble("DueAmount") <= 0) {
                return fail("No bill due for " + bill.getString("Account"), "BILLFETCH");
            }
            int fetches = bill.optInt("Fetches") + 1;
            bill.put("Fetches", fetches).put("FetchRef", String.format(Locale.US, "BF%d%03d", bill.getInt("ID"), fetches));
            JSONObject details = new JSONObject();
            for (String key : new String[]{"CustomerName", "BillNumber", "BillDate", "BillPeriod", "DueDate", "DueAmount"}) {
                details.put(key, bill.optString(key));
            }
            details.put("ReferenceID", bill.getString("FetchRef")).put("BillID", bill.getString("ID"));
            return ok("Bill fetched", "BILLFETCH").put("Bill", details);
        });
        server.onUser("api/BillPay", (user, p) -> {
            if (!user.optString("MPin").equals(p.get("pinnumber"))) {
                return fail("Invalid PIN", "BILLPAY");
            }
            JSONObject bill = bill(state, p);
            String refused = refusal(state, p, bill);
            if (refused != null) {
                return fail(refused, "BILLPAY");
            }
            if (!bill.getString("ID").equals(p.get("billid")) || !bill.optString("FetchRef").equals(p.get("referenceid"))) {
                return fail("Fetch the bill again", "BILLPAY");
            }
            double amount = amount(p.get("amount"));
            if (amount <= 0) {
                return fail("Invalid amount", "BILLPAY");
            }
            double due = bill.getDouble("DueAmount");
            if (amount > due) {
                return fail("Amount is more than the due amount " + money(due), "BILLPAY");
            }
            boolean paid = state.debit(user, "Balance", amount);
            JSONObject operator = operator(state, p);
            JSONObject row = state.recharge(user, paid, "BP", "Balance", bill.getString("Account"), operator.getString("Name"),
                            operator.getString("OperatorType"), "BILL", amount, paid ? "Bill paid" : "Insufficient balance")
                    .put("ApiRefID", p.get("referenceid")).put("CustomerName", p.get("customername"))
                    .put("CustomerMobile", p.get("customermobilenumber")).put("BillNumber", bill.optString("BillNumber"))
                    .put("OperatorImageURL", operator.optString("ImageURL"));
            if (!paid) {
                return fail("Insufficient balance", "BILLPAY").put("Recharge", row);
            }
            bill.put("DueAmount", money(due - amount)).put("FetchRef", "");
            return ok("Bill of " + money(amount) + " paid for " + bill.getString("Account")
                            + ", operator ref " + row.getString("OperatorTransactionID"), "BILLPAY")
                    .put("Recharge", row).put("Balance", user.getString("Balance"));
        });
        server.onUser("api/BillAccounts", (user, p) -> {
            List<String> accounts = new ArrayList<>();
            List<JSONObject> payments = new ArrayList<>(state.table("RechargesList"));
            payments.sort((a, b) -> Integer.compare(b.optInt("ID"), a.optInt("ID")));
            for (JSONObject payment : payments) {
                if (payment.optString("UserName").equals(user.getString("UserName"))
                        && payment.optString("OperatorType").equals(p.get("operatortype"))
                        && payment.optString("RechargeType").equals("BILL") && payment.optString("Status").equals("SUCCESS")
                        && !accounts.contains(payment.optString("MobileNumber"))) {
                    accounts.add(payment.optString("MobileNumber"));
                }
            }
            return ok(accounts.size() + " accounts", "ACCOUNTLIST").put("AccountsList", new JSONArray(accounts));
        });
    }

    private static JSONObject operator(State state, Map<String, String> p) {
        for (JSONObject operator : state.table("OperatorsList")) {
            if (operator.optString("Name").equals(p.get("operatorname"))
                    && operator.optString("OperatorType").equals(p.get("operatortype"))) {
                return operator;
            }
        }
        return null;
    }

    private static JSONObject bill(State state, Map<String, String> p) {
        for (JSONObject bill : state.table("BillsList")) {
            if (bill.optString("OperatorName").equals(p.get("operatorname"))
                    && bill.optString("Account").equalsIgnoreCase(String.valueOf(p.get("mobilenumber")).trim())) {
                return bill;
            }
        }
        return null;
    }

    private static String refusal(State state, Map<String, String> p, JSONObject bill) {
        if (operator(state, p) == null) {
            return "Invalid operator";
        }
        if (bill == null) {
            return "Invalid account number";
        }
        if (!bill.optString("Landline").isEmpty() && !bill.optString("Landline").equals(p.get("landlinenumber"))) {
            return "Landline number does not match the account";
        }
        String unit = p.get("billingunit");
        if (unit != null && !unit.isEmpty() && !bill.optString("BillingUnit").equalsIgnoreCase(unit)) {
            return "Billing unit does not match the consumer number";
        }
        return null;
    }
}
