package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/** The stand-in server's money-transfer, payment and EMS-pay endpoints (ledger: table Payments). */
final class PaymentApi {
    static void register(StubServer server) {
        State state = server.state;
        server.onUser("api/MoneyTransferNotice", (user, p) -> {
            JSONObject notice = state.find("NoticesList", "Service", "MONEYTRANSFER");
            if (notice == null) {
                return fail("No notice", "NOTICE");
            }
            return ok("SUCCESS", "NOTICE").put("Notification", notice.getString("Notification"))
                    .put("FontColor", notice.getString("FontColor")).put("BackgroundColor", notice.getString("BackgroundColor"));
        });
        server.onUser("api/Beneficiaries", (user, p) -> {
            String mobile = p.getOrDefault("mobilenumber", "");
            String account = p.getOrDefault("accountnumber", "");
            JSONArray list = new JSONArray();
            for (JSONObject row : state.table("BeneficiariesList")) {
                if (row.getString("RemitterMobile").equals(mobile) && (account.isEmpty() || row.getString("AccountNumber").equals(account))) {
                    list.put(row);
                }
            }
            if (list.length() == 0) {
                return fail("No beneficiary found for " + mobile, "BENEFICIARYLIST");
            }
            return ok(list.length() + " beneficiaries", "BENEFICIARYLIST").put("BeneficiaryList", list);
        });
        server.onUser("api/MoneyTransfer", (user, p) -> {
            JSONObject beneficiary = state.find("BeneficiariesList", "ID", p.get("beneficiaryid"));
            if (beneficiary == null || !beneficiary.getString("RemitterMobile").equals(p.get("mobilenumber"))) {
                return fail("Invalid beneficiary", "MONEYTRANSFER");
            }
            String account = p.getOrDefault("accountnumber", "");
            if (!account.isEmpty() && !account.equals(beneficiary.getString("AccountNumber"))) {
                return fail("Account number does not match the beneficiary", "MONEYTRANSFER");
            }
            double amount = amount(p.get("amount"));
            if (amount <= 0) {
                return fail("Invalid amount", "MONEYTRANSFER");
            }
            boolean paid = state.debit(user, "DMRBalance", amount);
            JSONObject row = state.recharge(user, paid, "MT", "DMRBalance", p.get("mobilenumber"), p.get("servicetype"),
                            p.get("servicetype"), p.get("mode"), amount, paid ? "Transferred" : "Insufficient balance")
                    .put("Field1", beneficiary.getString("AccountNumber")).put("Field3", beneficiary.getString("BankName"));
            if (!paid) {
                return fail("Insufficient balance", "MONEYTRANSFER").put("Recharge", row);
            }
            String description = String.format(Locale.US, "%s sent to %s (%s %s) by %s, ref %s", money(amount),
                    beneficiary.getString("Name"), beneficiary.getString("BankName"), beneficiary.getString("AccountNumber"),
                    p.get("mode"), row.getString("OperatorTransactionID"));
            return ok(description, "MONEYTRANSFER").put("Recharge", row).put("DMRBalance", user.getString("DMRBalance"));
        });
        server.onUser("api/Payment", (payer, p) -> {
            String to = p.getOrDefault("tousername", "");
            JSONObject payee = state.find("Users", "UserName", to);
            if (payee == null) {
                payee = state.find("Users", "UserID", to);
            }
            if (payee == null) {
                return fail("Unknown user " + to, "PAYMENT");
            }
            if (payee == payer) {
                return fail("You cannot pay yourself", "PAYMENT");
            }
            double amount = amount(p.get("amount"));
            if (amount <= 0) {
                return fail("Invalid amount", "PAYMENT");
            }
            boolean dmr = "true".equals(p.get("dmr"));
            String wallet = dmr ? "DMRBalance" : "Balance";
            if (!state.debit(payer, wallet, amount)) {
                return fail("Insufficient balance", "PAYMENT");
            }
            state.credit(payee, wallet, amount);
            String details = "Payment from " + payer.getString("Name") + " to " + payee.getString("Name");
            String remarks = p.getOrDefault("remarks", "");
            JSONObject debit = state.insert("Payments", payment(payer, payer, payee.getString("UserID"), "DEBIT",
                    "PAYMENT", details, dmr, true, amount, 0, remarks, "").put("UserBalance", payer.getString(wallet)));
            state.insert("Payments", payment(payee, payer, payee.getString("UserID"), "CREDIT",
                    "PAYMENT", details, dmr, true, amount, 0, remarks, "").put("UserBalance", payee.getString(wallet)));
            return ok("Paid " + money(amount) + " to " + payee.getString("Name")
                    + " (" + payee.getString("UserID") + ")", "PAYMENT").put("Payment", debit).put(wallet, payer.getString(wallet));
        });
        server.onUser("api/EMSPayment", (payer, p) -> {
            String userId = payer.getString("UserID");
            if (!userId.equals(p.get("userid")) || !userId.equals(p.get("ownerid"))) {
                return fail("Invalid user", "EMSPAY");
            }
            double amount = amount(p.get("amount"));
            if (amount <= 0) {
                return fail("Invalid amount", "EMSPAY");
            }
            boolean dmr = "true".equals(p.get("dmr"));
            JSONObject row = payment(payer, payer, "EMS", p.get("paymenttype"), "EMSPAY", "EMS payment", dmr, false, amount,
                    Math.max(amount(p.get("dp")), 0), p.getOrDefault("remarks", ""), p.getOrDefault("reason", ""));
            String wallet = dmr ? "DMRBalance" : "Balance";
            if (!state.debit(payer, wallet, row.getDouble("TotalAmount"))) {
                return fail("Insufficient balance", "EMSPAY");
            }
            state.insert("Payments", row.put("UserBalance", payer.getString(wallet)));
            return ok("EMS payment " + row.getInt("ID") + " of " + row.getString("TotalAmount") + " sent", "EMSPAY")
                    .put("Payment", row).put(wallet, payer.getString(wallet));
        });
        server.onUser("api/PaymentHistory", (user, p) -> {
            List<JSONObject> rows = state.rows("Payments", row -> row.getString("UserID").equals(user.getString("UserID"))
                    && row.getString("Service").equals(p.get("service")));
            return ok("SUCCESS", "PAYMENTLIST").put("PaymentList", page(rows, ""));
        });
    }

    private static JSONObject payment(JSONObject owner, JSONObject payer, String toUserId, String type, String service,
                                      String details, boolean dmr, boolean received, double amount, double dp,
                                      String remarks, String reason) throws JSONException {
        double da = amount * dp / 100;
        return new JSONObject()
                .put("UserID", owner.getString("UserID")).put("PDate", today()).put("PTime", now())
                .put("FUserID", payer.getString("UserID")).put("TUserID", toUserId)
                .put("TransactionDetails", details).put("PaymentType", type).put("DMR", dmr).put("Status", received)
                .put("Amount", money(amount)).put("DP", money(dp)).put("DA", money(da))
                .put("TotalAmount", money(amount - da)).put("Reason", reason).put("Remarks", remarks)
                .put("Service", service);
    }
}
