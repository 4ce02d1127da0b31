/*
 * Sends money to a beneficiary. On start it asks for a notice and the latest MONEYTRANSFER
 * history. The transfer button copies the form into fields, fetches the remitter's beneficiaries
 * and shows them in a dialog built once in onCreate. submitTransfer posts the transfer for the
 * picked beneficiary, and resetForm empties the form afterwards. The saved strings mobileNumber,
 * accountNumber, amount, transferMode and beneficiaryId are the state that the beneficiary step
 * and the transfer share.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.callback.ResponseHandler;
import util.ViewUtils;

/** Money transfer from the DMR wallet to a picked beneficiary; newest transfers listed. */
public final class MoneyTransferActivity extends RechargeScreen {
    public static final String TAG = "MoneyTransferActivity";
    /**
     * Sent as operatortype when the history is loaded.
     */
    public static final String serviceType = "MONEYTRANSFER";
    /** A ResponseHandler kind served by its default error branch. */
    public static final int ERROR_KIND = 8;

    public Context context;
    public TextView statusLabel;
    public EditText mobileInput, accountInput, amountInput;
    public Spinner modeInput;
    /**
     * Copies of the form taken when the transfer button is pressed, so later steps use those
     * values even if the inputs change.
     */
    public String mobileNumber = "", amount = "", transferMode = "", accountNumber = "";
    public String beneficiaryId = "";
    public Dialog beneficiaryDialog;
    public BeneficiaryAdapter beneficiaryAdapter;

    // Row look: layout backgrounds, caption and value styles (colour, size sp, typeface style).
    public String primaryBackground = "#FFFFFF", secondaryBackground = "#BBDEFB";
    public final C0.g_2 uiHelper = new C0.g_2();
    public String labelFont = "#616161";
    public int labelColor = 12, labelSize = Typeface.NORMAL;
    public String valueFont = "#212121";
    public int valueColor = 14, valueSize = Typeface.BOLD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        context = this;
        statusFormType = 6;
        loadSession();
        progressBar = findViewById(R.id.mt_progress);
        statusLabel = findViewById(R.id.mt_notice);
        mobileInput = findViewById(R.id.mt_mobile);
        accountInput = findViewById(R.id.mt_account);
        amountInput = findViewById(R.id.mt_amount);
        modeInput = findViewById(R.id.mt_mode);
        historyAdapter = new ReportAdapter2(this, this, historyItems, 8);
        bindList(findViewById(R.id.mt_history), historyAdapter);
        beneficiaryAdapter = new BeneficiaryAdapter(this);
        // bindList returns the inflated view, which becomes the dialog's content; the dialog is
        // reused, and each load only swaps the adapter's rows.
        beneficiaryDialog = new AlertDialog.Builder(this).setTitle(R.string.mt_beneficiaries)
                .setView(bindList(getLayoutInflater().inflate(R.layout.dialog_beneficiaries, null), beneficiaryAdapter)).create();
        findViewById(R.id.mt_transfer).setOnClickListener(v -> loadBeneficiaries());
        // The loading state is set before the notice request; MoneyTransferCallback kind 0 takes
        // both its reply and its error.
        setLoading(true);
        MoneyTransferCallback notice = new MoneyTransferCallback(this, 0);
        send(new FormPostRequest(url("api/MoneyTransferNotice"), body(), notice, notice));
        loadHistory();
    }

    @Override
    public void loadHistory() {
        post("api/RechargeReport", put(body(), "operatortype", serviceType, "reporttype", "SHORT", "lastrecordid", ""), 0);
    }

    private void loadBeneficiaries() {
        mobileNumber = ViewUtils.textOf(mobileInput);
        accountNumber = ViewUtils.textOf(accountInput);
        amount = ViewUtils.textOf(amountInput);
        // String.valueOf turns a missing selection into the text "null" instead of throwing.
        transferMode = String.valueOf(modeInput.getSelectedItem());
        request("api/Beneficiaries", put(body(), "mobilenumber", mobileNumber, "accountnumber", accountNumber), json -> {
            // Any Status other than SUCCESS shows its description as an error and leaves the
            // dialog closed.
            if (!json.getString("Status").equals("SUCCESS")) {
                showMessage(json.getString("Status"), json.getString("StatusDescription"), true);
                return;
            }
            // BeneficiaryList is parsed by Gson into rows whose fields are matched to the JSON
            // keys.
            List<InstantPayBeneficiaryReportItem> rows = new Gson().fromJson(json.getJSONArray("BeneficiaryList").toString(),
                    TypeToken.getParameterized(List.class, InstantPayBeneficiaryReportItem.class).getType());
            // Clearing before addAll replaces the previous remitter's beneficiaries instead of
            // appending to them.
            beneficiaryAdapter.beneficiaries.clear();
            beneficiaryAdapter.beneficiaries.addAll(rows);
            beneficiaryAdapter.notifyDataSetChanged();
            beneficiaryDialog.show();
        }, new ResponseHandler(this, ERROR_KIND, null));
    }

    /** Sends the transfer to the picked beneficiary (beneficiaryId); the reply shows in the status dialog. */
    public void submitTransfer(String mobileNumber, String amount, String transferMode, Integer position, String accountNumber,
                               String beneficiaryId, String ifsc, String pinNumber, String serviceType) {
        // The session body is extended with the transfer fields; a reply goes to ResponseCallback
        // kind 2 and an error to ResponseHandler's default branch.
        HashMap<String, String> params = put(body(), "mobilenumber", mobileNumber, "amount", amount, "mode", transferMode,
                "accountnumber", accountNumber, "beneficiaryid", beneficiaryId, "ifsc", ifsc, "pinnumber", pinNumber, "servicetype", serviceType);
        setLoading(true);
        send(new FormPostRequest(url("api/MoneyTransfer"), params, new ResponseCallback(this, 2), new ResponseHandler(this, ERROR_KIND, null)));
    }

    /** Empties the form after a transfer (ClearFormClickListener 6); clearRemitter also the remitter. */
    public void resetForm(boolean clearRemitter) {
        accountInput.setText("");
        amountInput.setText("");
        // Selection 0 puts the mode spinner back on its first item.
        modeInput.setSelection(0);
        accountNumber = "";
        amount = "";
        beneficiaryId = "";
        // With false the remitter's mobile number stays filled for another transfer.
        if (clearRemitter) {
            mobileInput.setText("");
            mobileNumber = "";
        }
    }
}
