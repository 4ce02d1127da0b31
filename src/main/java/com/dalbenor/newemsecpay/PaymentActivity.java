package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ResponseHandler;
import util.ViewUtils;

/**
 * Payment to another user: the payee, the amount and the wallet (main, or DMR when optionCheckBox
 * is checked); the reply goes through ResponseHandler to handleResponse, which shows it in the
 * status dialog (ClearFormClickListener 7) with the receipt in detailText1..7. Lists the newest
 * payments (ReportAdapter2 view type 9).
 */
public final class PaymentActivity extends BaseActivity {
    /** A ResponseHandler kind with no reply branch of its own: its default branch calls handleResponse. */
    public static final int RESPONSE_KIND = 9;
    /** handleResponse's payloads: which request a reply answers. */
    public static final String PAYMENT = "PAYMENT", HISTORY = "HISTORY";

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
        RecyclerView history = findViewById(R.id.pay_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ReportAdapter2(this, this, historyItems, 9);
        history.setAdapter(historyAdapter);
        findViewById(R.id.pay_submit).setOnClickListener(v -> pay());
        loadHistory();
    }

    private void pay() {
        HashMap<String, String> params = body();
        params.put("tousername", ViewUtils.j(optionalInput1));
        params.put("amount", ViewUtils.j(optionalInput2));
        params.put("dmr", String.valueOf(optionCheckBox.isChecked()));
        post("api/Payment", params, PAYMENT);
    }

    public void loadHistory() {
        HashMap<String, String> params = body();
        params.put("service", "PAYMENT");
        post("api/PaymentHistory", params, HISTORY);
    }

    private HashMap<String, String> body() {
        HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
        params.put("androidid", androidId);
        return params;
    }

    private void post(String endpoint, HashMap<String, String> params, String payload) {
        setLoading(true);
        send(new FormPostRequest(url(endpoint), params, new ResponseHandler(this, RESPONSE_KIND, payload), this::showError));
    }

    private void showError(VolleyError error) {
        setLoading(false);
        Toast.makeText(this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }

    /**
     * A reply of this screen (ResponseHandler's default branch); payload says which request it
     * answers: HISTORY fills the list, PAYMENT shows the receipt and the status dialog.
     */
    public static void handleResponse(PaymentActivity activity, String payload, String response) {
        activity.setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            boolean success = status.equals("SUCCESS");
            if (payload.equals(HISTORY)) {
                if (success) {
                    activity.historyItems.clear();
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
                activity.detailText7.setText(receipt.isDMR() ? "DMR wallet" : "Main wallet");
                activity.loadHistory();
            }
            activity.showStatusDialog(status, json.getString("StatusDescription"), !success);
        } catch (Exception e) {
            activity.showStatusDialog("ERROR", "Error Occurred EX003", true);
        }
    }

    public void sharePaymentDetail(View view) {
        ReceiptShare.share(this, view, getString(R.string.pay_receipt_subject));
    }
}
