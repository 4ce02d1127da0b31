package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * EMS pay: a payment (DEBIT) from the main wallet with remarks, confirmed in a dialog
 * (DialogActionClickListener kind 1 → o(...)); the reply shows in the status dialog
 * (ClearFormClickListener 3). Lists the newest EMS payments (ReportAdapter2 view type 5).
 */
public final class EMSPayActivity extends BaseActivity {
    /** What the payment request carries: user name, password, device id, user ID and ownerid (the logged-in user's ID). */
    public String r0, s0, t0, u0, G0;
    /** Amount and remarks. */
    public EditText optionalInput1, optionalInput2;
    public final List<PaymentReportItem> historyItems = new ArrayList<>();
    public ReportAdapter2 historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ems_pay);
        statusFormType = 3;
        loadSession();
        r0 = credentials.userName;
        s0 = credentials.password;
        t0 = androidId;
        u0 = credentials.userId;
        G0 = credentials.userId;
        progressBar = findViewById(R.id.ems_progress);
        optionalInput1 = findViewById(R.id.ems_amount);
        optionalInput2 = findViewById(R.id.ems_remarks);
        RecyclerView history = findViewById(R.id.ems_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ReportAdapter2(this, this, historyItems, 5);
        history.setAdapter(historyAdapter);
        findViewById(R.id.ems_submit).setOnClickListener(v -> confirm());
        loadHistory();
    }

    /** The confirm dialog; its OK sends the payment (DialogActionClickListener kind 1). */
    private void confirm() {
        String amount = ViewUtils.j(optionalInput1);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_status, null);
        ((TextView) view.findViewById(R.id.status_title)).setText(R.string.ems_confirm_title);
        ((TextView) view.findViewById(R.id.status_message)).setText(getString(R.string.ems_confirm_message, amount));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setNegativeButton(R.string.ems_cancel, null).create();
        view.findViewById(R.id.status_ok).setOnClickListener(new DialogActionClickListener(this, amount, ViewUtils.j(optionalInput2),
                getString(R.string.ems_reason), dialog, 1));
        dialog.show();
    }

    /** Sends the EMS payment; its reply shows in the status dialog. */
    public void o(String username, String password, String androidId, String userId, String amount, String dp, String dmr,
                  String remarks, String paymentType, String reason, String ownerId) {
        HashMap<String, String> params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", androidId);
        params.put("userid", userId);
        params.put("amount", amount);
        params.put("dp", dp);
        params.put("dmr", dmr);
        params.put("remarks", remarks);
        params.put("paymenttype", paymentType);
        params.put("reason", reason);
        params.put("ownerid", ownerId);
        setLoading(true);
        send(new FormPostRequest(url("api/EMSPayment"), params, this::showReply, this::showError));
    }

    public void loadHistory() {
        HashMap<String, String> params = ViewUtils.mapOf("username", r0, "password", s0);
        params.put("androidid", t0);
        params.put("service", "EMSPAY");
        setLoading(true);
        send(new FormPostRequest(url("api/PaymentHistory"), params, this::showHistory, this::showError));
    }

    private void showReply(String response) {
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getString("Status").equals("SUCCESS");
            showStatusDialog(json.getString("Status"), json.getString("StatusDescription"), !success);
            if (success) {
                loadHistory();
            }
        } catch (Exception e) {
            showStatusDialog("ERROR", "Error Occurred EX003", true);
        }
    }

    private void showHistory(String response) {
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("Status").equals("SUCCESS")) {
                historyItems.clear();
                historyItems.addAll(PaymentReportItem.listOf(json.getJSONArray("PaymentList").toString()));
                historyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            showStatusDialog("ERROR", "Error Occurred EX003", true);
        }
    }

    private void showError(VolleyError error) {
        setLoading(false);
        Toast.makeText(this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }

    public void sharePaymentDetail(View view) {
        ReceiptShare.share(this, view, getString(R.string.pay_receipt_subject));
    }
}
