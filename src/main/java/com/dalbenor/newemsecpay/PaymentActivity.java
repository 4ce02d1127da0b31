/*
 * Pays another user: the payee is picked from ToUserListActivity, the amount is typed, and a check
 * box chooses the wallet. Both the payment and the history load go through post(), which tags each
 * request with a payload string. The reply comes back to the static handleResponse, which branches
 * on that tag. A successful payment fills the receipt fields, reloads the history and shows the
 * status dialog; a successful history reply replaces the list.
 */
package com.dalbenor.newemsecpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ResponseHandler;
import util.ViewUtils;

/** Payment to another user (picked from ToUserListActivity by a click on the payee) from the main or DMR wallet. */
public final class PaymentActivity extends BaseActivity {
    /** The payee (user name or user ID) and the amount. */
    public EditText optionalInput1, optionalInput2;
    /** Pay from the DMR wallet. */
    public CompoundButton optionCheckBox;
    /** The last payment's receipt: ID, date, time, from, to, amount, wallet. */
    public TextView detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7;
    public final List<PaymentReportItem> historyItems = new ArrayList<>();
    public ReportAdapter2 historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Selects status form 7 for this screen's status dialog.
        statusFormType = 7;
        loadSession();
        progressBar = findViewById(R.id.pay_progress);
        optionalInput1 = findViewById(R.id.pay_to_user);
        optionalInput2 = findViewById(R.id.pay_amount_input);
        optionCheckBox = findViewById(R.id.pay_dmr_wallet);
        detailText1 = findViewById(R.id.pay_detail1);
        detailText2 = findViewById(R.id.pay_detail2);
        detailText3 = findViewById(R.id.pay_detail3);
        detailText4 = findViewById(R.id.pay_detail4);
        detailText5 = findViewById(R.id.pay_detail5);
        detailText6 = findViewById(R.id.pay_detail6);
        detailText7 = findViewById(R.id.pay_detail7);
        historyAdapter = new ReportAdapter2(this, this, historyItems, 9);
        bindList(findViewById(R.id.pay_history), historyAdapter);
        // Registered in onCreate because launchers must be registered before the activity starts;
        // a pick that does not return RESULT_OK leaves the payee field as it was.
        ActivityResultLauncher<Intent> pickPayee = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                optionalInput1.setText(result.getData().getStringExtra("result"));
            }
        });
        optionalInput1.setOnClickListener(v -> pickPayee.launch(new Intent(this, ToUserListActivity.class)));
        // The payee, amount and wallet choice are read at click time; dmr is sent as the text true
        // or false.
        findViewById(R.id.pay_submit).setOnClickListener(v -> post("api/Payment", put(ViewUtils.session(this), "tousername", ViewUtils.textOf(optionalInput1),
                "amount", ViewUtils.textOf(optionalInput2), "dmr", String.valueOf(optionCheckBox.isChecked())), "PAYMENT"));
        loadHistory();
    }

    public void loadHistory() {
        // The HISTORY tag makes handleResponse refill the list instead of treating the reply as a
        // payment.
        post("api/PaymentHistory", put(ViewUtils.session(this), "service", "PAYMENT"), "HISTORY");
    }

    /** The reply goes to handleResponse through ResponseHandler's default branch (kind 9). */
    private void post(String endpoint, HashMap<String, String> params, String payload) {
        setLoading(true);
        // The error side goes to toastError(); only replies reach handleResponse.
        send(new FormPostRequest(url(endpoint), params, new ResponseHandler(this, 9, payload), toastError()));
    }

    /** HISTORY fills the list; PAYMENT shows the receipt and the status dialog (form 7). */
    public static void handleResponse(PaymentActivity activity, String payload, String response) {
        // Cleared first so the progress bar stops on every path, the exception included.
        activity.setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            boolean success = status.equals("SUCCESS");
            // A history reply that is not SUCCESS changes nothing and shows no dialog; any payload
            // other than HISTORY, not only PAYMENT, is treated as a payment reply.
            if (payload.equals("HISTORY")) {
                if (success) {
                    activity.historyItems.clear();
                    // PaymentList replaces the whole list rather than adding to it.
                    activity.historyItems.addAll(PaymentReportItem.listOf(json.getJSONArray("PaymentList").toString()));
                    activity.historyAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (success) {
                PaymentReportItem receipt = new Gson().fromJson(json.getJSONObject("Payment").toString(), PaymentReportItem.class);
                activity.detailText1.setText("ID: " + receipt.getID());
                activity.detailText2.setText(receipt.getPDate());
                activity.detailText3.setText(receipt.getPTime());
                activity.detailText4.setText("From: " + receipt.getFUserID());
                activity.detailText5.setText("To: " + receipt.getTUserID());
                activity.detailText6.setText("Amount: " + receipt.getAmount());
                // DMR true shows DMR wallet, false shows Main wallet.
                activity.detailText7.setText(receipt.isDMR() ? "DMR wallet" : "Main wallet");
                // Reloaded so the new payment appears; that reply comes back through this method
                // tagged HISTORY.
                activity.loadHistory();
            }
            // The error flag is the opposite of success, so a Status of FAILED is shown, with its
            // description, as an error.
            activity.showStatusDialog(status, json.getString("StatusDescription"), !success);
        } catch (Exception e) {
            // Invalid JSON or a missing key, such as no Payment object on SUCCESS, ends here with
            // a fixed error message.
            activity.showStatusDialog("ERROR", "Error Occurred EX003", true);
        }
    }

    public void sharePaymentDetail(View view) {
        ReceiptShare.share(this, view, getString(R.string.pay_receipt_subject));
    }
}
