/*
 * Debits the main wallet through an EMS payment and lists the newest EMS payments. Submit opens a
 * confirm dialog showing the typed amount. Its OK button hands amount, remarks and reason to
 * DialogActionClickListener kind 1, which leads to sendPayment. A SUCCESS reply reloads the
 * history through loadHistory, which replaces the list behind historyAdapter in place.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

/** EMS pay: a debit from the main wallet; newest EMS payments listed. */
public final class EMSPayActivity extends BaseActivity {
    /** User name, password, device id, user ID and ownerid (the user's ID). */
    public String userName, password, deviceId, userId, ownerId;
    /** Amount and remarks. */
    public EditText optionalInput1, optionalInput2;
    /**
     * Owned by this screen and shared with historyAdapter, so it is cleared and refilled rather
     * than reassigned.
     */
    public final List<PaymentReportItem> historyItems = new ArrayList<>();
    public ReportAdapter2 historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ems_pay);
        statusFormType = 3;
        loadSession();
        userName = credentials.userName;
        password = credentials.password;
        deviceId = androidId;
        userId = credentials.userId;
        // ownerId is the logged-in user's own ID, the same value as userId.
        ownerId = credentials.userId;
        progressBar = findViewById(R.id.ems_progress);
        optionalInput1 = findViewById(R.id.ems_amount);
        optionalInput2 = findViewById(R.id.ems_remarks);
        // View type 5 makes each history row an EmsPaymentItem.
        historyAdapter = new ReportAdapter2(this, this, historyItems, 5);
        bindList(findViewById(R.id.ems_history), historyAdapter);
        findViewById(R.id.ems_submit).setOnClickListener(v -> confirm());
        loadHistory();
    }

    private void confirm() {
        // The amount is read as typed, with no check here; the same string is both shown in the
        // dialog and sent.
        String amount = ViewUtils.textOf(optionalInput1);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_status, null);
        ((TextView) view.findViewById(R.id.status_title)).setText(R.string.ems_confirm_title);
        ((TextView) view.findViewById(R.id.status_message)).setText(getString(R.string.ems_confirm_message, amount));
        // With a null listener the Cancel button only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setNegativeButton(R.string.ems_cancel, null).create();
        view.findViewById(R.id.status_ok).setOnClickListener(new DialogActionClickListener(this, amount, ViewUtils.textOf(optionalInput2),
                getString(R.string.ems_reason), dialog, 1));
        dialog.show();
    }

    /** Sends the EMS payment (DialogActionClickListener kind 1). */
    public void sendPayment(String username, String password, String androidId, String userId, String amount, String dp, String dmr,
                            String remarks, String paymentType, String reason, String ownerId) {
        request("api/EMSPayment", put(ViewUtils.mapOf("username", username, "password", password), "androidid", androidId,
                "userid", userId, "amount", amount, "dp", dp, "dmr", dmr, "remarks", remarks, "paymenttype", paymentType,
                "reason", reason, "ownerid", ownerId), json -> {
            // Only the exact text SUCCESS counts; any other status is shown as an error and leaves
            // the history as it is.
            boolean success = json.getString("Status").equals("SUCCESS");
            showStatusDialog(json.getString("Status"), json.getString("StatusDescription"), !success);
            if (success) {
                loadHistory();
            }
        }, toastError());
    }

    public void loadHistory() {
        request("api/PaymentHistory", put(ViewUtils.mapOf("username", userName, "password", password), "androidid", deviceId, "service", "EMSPAY"), json -> {
            // On any other status the old rows stay on screen and nothing is shown.
            if (json.getString("Status").equals("SUCCESS")) {
                historyItems.clear();
                // PaymentList is turned back into text so PaymentReportItem.listOf can parse it
                // into items.
                historyItems.addAll(PaymentReportItem.listOf(json.getJSONArray("PaymentList").toString()));
                historyAdapter.notifyDataSetChanged();
            }
        }, toastError());
    }

    public void sharePaymentDetail(View view) {
        // Shares the given row view as a receipt.
        ReceiptShare.share(this, view, getString(R.string.pay_receipt_subject));
    }
}
