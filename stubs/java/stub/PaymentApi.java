package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's money-transfer, payment and EMS-pay endpoints: they move balances in the
 * State's Users table and record every transfer (in RechargesList, the recharge table) and every
 * payment (in Payments, a ledger with one row per user and movement).
 */
final class PaymentApi {
    static final String PAYMENTS = "Payments";
    static final String RECHARGES = "RechargesList";

    private PaymentApi() {
    }

    static void register(StubServer server) {
        State state = server.state;

        // The notice banner of the money-transfer screen (table NoticesList, Service MONEYTRANSFER).
        server.on("api/MoneyTransferNotice", params -> {
            if (state.user(params) == null) {
                return invalidLogin();
            }
            JSONObject notice = state.find("NoticesList", "Service", "MONEYTRANSFER");
            if (notice == null) {
                return State.reply("FAILURE", "No notice", "NOTICE");
            }
            return State.reply("SUCCESS", "SUCCESS", "NOTICE")
                    .put("Notification", notice.getString("Notification"))
                    .put("FontColor", notice.getString("FontColor"))
                    .put("BackgroundColor", notice.getString("BackgroundColor"));
        });

        // The beneficiaries registered for a remitter's mobile number, those with accountnumber
        // when it is given.
        server.on("api/Beneficiaries", params -> {
            if (state.user(params) == null) {
                return invalidLogin();
            }
            String mobile = params.getOrDefault("mobilenumber", "");
            String account = params.getOrDefault("accountnumber", "");
            JSONArray list = new JSONArray();
            for (JSONObject row : state.table("BeneficiariesList")) {
                if (row.getString("RemitterMobile").equals(mobile)
                        && (account.isEmpty() || row.getString("AccountNumber").equals(account))) {
                    list.put(row);
                }
            }
            if (list.length() == 0) {
                return State.reply("FAILURE", "No beneficiary found for " + mobile, "BENEFICIARYLIST");
            }
            return State.reply("SUCCESS", list.length() + " beneficiaries", "BENEFICIARYLIST").put("BeneficiaryList", list);
        });

        // A transfer to a beneficiary, paid from the DMR wallet and recorded as a MONEYTRANSFER
        // row of the recharge table (Field1 = account, Field3 = bank).
        server.on("api/MoneyTransfer", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return invalidLogin();
            }
            JSONObject beneficiary = state.find("BeneficiariesList", "ID", params.get("beneficiaryid"));
            if (beneficiary == null || !beneficiary.getString("RemitterMobile").equals(params.get("mobilenumber"))) {
                return State.reply("FAILURE", "Invalid beneficiary", "MONEYTRANSFER");
            }
            String account = params.getOrDefault("accountnumber", "");
            if (!account.isEmpty() && !account.equals(beneficiary.getString("AccountNumber"))) {
                return State.reply("FAILURE", "Account number does not match the beneficiary", "MONEYTRANSFER");
            }
            double amount = amount(params.get("amount"));
            if (amount <= 0) {
                return State.reply("FAILURE", "Invalid amount", "MONEYTRANSFER");
            }
            boolean paid = state.debit(user, "DMRBalance", amount);
            JSONObject row = new JSONObject()
                    .put("UserName", user.getString("UserName")).put("UserID", user.getString("UserID"))
                    .put("SDate", State.today()).put("STime", State.now()).put("RTime", State.now())
                    .put("MobileNumber", params.get("mobilenumber"))
                    .put("OperatorName", params.get("servicetype")).put("OperatorType", params.get("servicetype"))
                    .put("CircleName", "").put("RechargeType", params.get("mode")).put("ApiRefID", "")
                    .put("Status", paid ? "SUCCESS" : "FAILURE")
                    .put("StatusDescription", paid ? "Transferred" : "Insufficient balance")
                    .put("Amount", State.money(amount)).put("UserBalance", user.getString("DMRBalance"))
                    .put("DMR", true).put("Field1", beneficiary.getString("AccountNumber"))
                    .put("Field3", beneficiary.getString("BankName")).put("OperatorImageURL", "");
            state.insert(RECHARGES, row);
            if (!paid) {
                row.put("OperatorTransactionID", "");
                return State.reply("FAILURE", "Insufficient balance", "MONEYTRANSFER").put("Recharge", row);
            }
            row.put("OperatorTransactionID", String.format(Locale.US, "MT%06d", row.getInt("ID")));
            String description = String.format(Locale.US, "%s sent to %s (%s %s) by %s, ref %s", State.money(amount),
                    beneficiary.getString("Name"), beneficiary.getString("BankName"), beneficiary.getString("AccountNumber"),
                    params.get("mode"), row.getString("OperatorTransactionID"));
            return State.reply("SUCCESS", description, "MONEYTRANSFER").put("Recharge", row)
                    .put("DMRBalance", user.getString("DMRBalance"));
        });

        // A payment to another user: the payer's wallet (DMR when dmr is "true") to the same
        // wallet of the payee, one DEBIT row for the payer and one CREDIT row for the payee.
        server.on("api/Payment", params -> {
            JSONObject payer = state.user(params);
            if (payer == null) {
                return invalidLogin();
            }
            String to = params.getOrDefault("tousername", "");
            JSONObject payee = state.find("Users", "UserName", to);
            if (payee == null) {
                payee = state.find("Users", "UserID", to);
            }
            if (payee == null) {
                return State.reply("FAILURE", "Unknown user " + to, "PAYMENT");
            }
            if (payee == payer) {
                return State.reply("FAILURE", "You cannot pay yourself", "PAYMENT");
            }
            double amount = amount(params.get("amount"));
            if (amount <= 0) {
                return State.reply("FAILURE", "Invalid amount", "PAYMENT");
            }
            boolean dmr = "true".equals(params.get("dmr"));
            String wallet = dmr ? "DMRBalance" : "Balance";
            if (!state.debit(payer, wallet, amount)) {
                return State.reply("FAILURE", "Insufficient balance", "PAYMENT");
            }
            state.credit(payee, wallet, amount);
            String details = "Payment from " + payer.getString("Name") + " to " + payee.getString("Name");
            JSONObject debit = state.insert(PAYMENTS, payment(payer, payer, payee.getString("UserID"), "DEBIT",
                    "PAYMENT", details, dmr, true, amount, 0, params.getOrDefault("remarks", ""), "")
                    .put("UserBalance", payer.getString(wallet)));
            state.insert(PAYMENTS, payment(payee, payer, payee.getString("UserID"), "CREDIT",
                    "PAYMENT", details, dmr, true, amount, 0, params.getOrDefault("remarks", ""), "")
                    .put("UserBalance", payee.getString(wallet)));
            return State.reply("SUCCESS", "Paid " + State.money(amount) + " to " + payee.getString("Name")
                    + " (" + payee.getString("UserID") + ")", "PAYMENT")
                    .put("Payment", debit).put(wallet, payer.getString(wallet));
        });

        // An EMS payment: debited from the payer's wallet less the discount DP %, paid to the EMS
        // account; it stays NOT RECEIVED (Status false) until EMS confirms it. userid and ownerid
        // are the payer's own UserID.
        server.on("api/EMSPayment", params -> {
            JSONObject payer = state.user(params);
            if (payer == null) {
                return invalidLogin();
            }
            String userId = payer.getString("UserID");
            if (!userId.equals(params.get("userid")) || !userId.equals(params.get("ownerid"))) {
                return State.reply("FAILURE", "Invalid user", "EMSPAY");
            }
            double amount = amount(params.get("amount"));
            if (amount <= 0) {
                return State.reply("FAILURE", "Invalid amount", "EMSPAY");
            }
            double dp = Math.max(amount(params.get("dp")), 0);
            boolean dmr = "true".equals(params.get("dmr"));
            JSONObject row = payment(payer, payer, "EMS", params.get("paymenttype"), "EMSPAY", "EMS payment",
                    dmr, false, amount, dp, params.getOrDefault("remarks", ""), params.getOrDefault("reason", ""));
            String wallet = dmr ? "DMRBalance" : "Balance";
            if (!state.debit(payer, wallet, row.getDouble("TotalAmount"))) {
                return State.reply("FAILURE", "Insufficient balance", "EMSPAY");
            }
            state.insert(PAYMENTS, row.put("UserBalance", payer.getString(wallet)));
            return State.reply("SUCCESS", "EMS payment " + row.getInt("ID") + " of " + row.getString("TotalAmount")
                    + " sent", "EMSPAY").put("Payment", row).put(wallet, payer.getString(wallet));
        });

        // The caller's last ten ledger rows of one service (PAYMENT or EMSPAY), newest first.
        server.on("api/PaymentHistory", params -> {
            JSONObject user = state.user(params);
            if (user == null) {
                return invalidLogin();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : state.table(PAYMENTS)) {
                if (row.getString("UserID").equals(user.getString("UserID"))
                        && row.getString("Service").equals(params.get("service"))) {
                    rows.add(row);
                }
            }
            return State.reply("SUCCESS", "SUCCESS", "PAYMENTLIST").put("PaymentList", State.page(rows, ""));
        });
    }

    /** A ledger row of owner's: from payer to toUserId. */
    private static JSONObject payment(JSONObject owner, JSONObject payer, String toUserId, String type, String service,
                                      String details, boolean dmr, boolean received, double amount, double dp,
                                      String remarks, String reason) throws JSONException {
        double da = amount * dp / 100;
        return new JSONObject()
                .put("UserID", owner.getString("UserID")).put("PDate", State.today()).put("PTime", State.now())
                .put("FUserID", payer.getString("UserID")).put("TUserID", toUserId)
                .put("TransactionDetails", details).put("PaymentType", type).put("DMR", dmr).put("Status", received)
                .put("Amount", State.money(amount)).put("DP", State.money(dp)).put("DA", State.money(da))
                .put("TotalAmount", State.money(amount - da)).put("Reason", reason).put("Remarks", remarks)
                .put("Service", service);
    }

    /** The amount sent, or -1 when it is not a number. */
    private static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JSONObject invalidLogin() throws JSONException {
        return State.reply("FAILURE", "Invalid Login", "LOGIN");
    }
}
