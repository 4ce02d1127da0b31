package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import app.callback.ResponseHandler;
import util.ViewUtils;

/**
 * Money transfer: the notice banner (MoneyTransferCallback), a transfer from the DMR wallet to one
 * of the remitter's beneficiaries (picked in beneficiaryDialog: ActionClickListener2 action 10),
 * its reply in the status dialog (ClearFormClickListener 6) and the newest transfers
 * (ReportAdapter2 view type 8, rows of the recharge table with their status check, complaint and
 * share).
 */
public final class MoneyTransferActivity extends RechargeScreen {
    public static final String TAG = "MoneyTransferActivity";
    /** What a transfer is booked as: the OperatorName/OperatorType of its history rows. */
    public static final String serviceType = "MONEYTRANSFER";
    /** A ResponseHandler kind with no error branch of its own: its default branch serves this screen. */
    public static final int ERROR_KIND = 8;

    public Context context;
    /** The notice banner (a marquee). */
    public TextView statusLabel;
    public EditText mobileInput, accountInput, amountInput;
    /** IMPS or NEFT. */
    public Spinner modeInput;
    /** What the transfer sends, copied from the form when the beneficiary picker opens. */
    public String mobileNumber = "", amount = "", transferMode = "", accountNumber = "";
    /** The picked beneficiary (set by ActionClickListener2 action 10). */
    public String beneficiaryId = "";
    public Dialog beneficiaryDialog;
    public BeneficiaryAdapter beneficiaryAdapter;

    // How MoneyTransferViewHolder paints a history row: the background colours of its layouts, and
    // the (colour, size in sp, typeface style) of its captions and of its values.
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
        RecyclerView history = findViewById(R.id.mt_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ReportAdapter2(this, this, historyItems, 8);
        history.setAdapter(historyAdapter);
        beneficiaryAdapter = new BeneficiaryAdapter(this);
        RecyclerView beneficiaryList = (RecyclerView) getLayoutInflater().inflate(R.layout.dialog_beneficiaries, null);
        beneficiaryList.setLayoutManager(new LinearLayoutManager(this));
        beneficiaryList.setAdapter(beneficiaryAdapter);
        beneficiaryDialog = new AlertDialog.Builder(this).setTitle(R.string.mt_beneficiaries).setView(beneficiaryList).create();
        findViewById(R.id.mt_transfer).setOnClickListener(v -> loadBeneficiaries());
        setLoading(true);
        MoneyTransferCallback notice = new MoneyTransferCallback(this, 0);
        send(new FormPostRequest(url("api/MoneyTransferNotice"), body(), notice, notice));
        loadHistory();
    }

    @Override
    public void loadHistory() {
        HashMap<String, String> params = body();
        params.put("operatortype", serviceType);
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        post("api/RechargeReport", params, 0);
    }

    /** Copies the form into the transfer's fields and lists the remitter's beneficiaries to pick from. */
    private void loadBeneficiaries() {
        mobileNumber = ViewUtils.j(mobileInput);
        accountNumber = ViewUtils.j(accountInput);
        amount = ViewUtils.j(amountInput);
        transferMode = String.valueOf(modeInput.getSelectedItem());
        HashMap<String, String> params = body();
        params.put("mobilenumber", mobileNumber);
        params.put("accountnumber", accountNumber);
        setLoading(true);
        send(new FormPostRequest(url("api/Beneficiaries"), params, this::showBeneficiaries, new ResponseHandler(this, ERROR_KIND, null)));
    }

    private void showBeneficiaries(String response) {
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getString("Status").equals("SUCCESS")) {
                showMessage(json.getString("Status"), json.getString("StatusDescription"), true);
                return;
            }
            List<InstantPayBeneficiaryReportItem> rows = new Gson().fromJson(json.getJSONArray("BeneficiaryList").toString(),
                    TypeToken.getParameterized(List.class, InstantPayBeneficiaryReportItem.class).getType());
            beneficiaryAdapter.beneficiaries.clear();
            beneficiaryAdapter.beneficiaries.addAll(rows);
            beneficiaryAdapter.notifyDataSetChanged();
            beneficiaryDialog.show();
        } catch (Exception e) {
            showMessage("ERROR", "Error Occurred EX003", true);
        }
    }

    /**
     * Sends the transfer to the beneficiary picked at position of the picker (the request names it
     * by beneficiaryId). The reply shows in the status dialog and the history reloads; a request
     * error only hides the loading (ResponseHandler's default error branch).
     */
    public void submitTransfer(String mobileNumber, String amount, String transferMode, Integer position, String accountNumber,
                               String beneficiaryId, String ifsc, String pinNumber, String serviceType) {
        HashMap<String, String> params = body();
        params.put("mobilenumber", mobileNumber);
        params.put("amount", amount);
        params.put("mode", transferMode);
        params.put("accountnumber", accountNumber);
        params.put("beneficiaryid", beneficiaryId);
        params.put("ifsc", ifsc);
        params.put("pinnumber", pinNumber);
        params.put("servicetype", serviceType);
        setLoading(true);
        send(new FormPostRequest(url("api/MoneyTransfer"), params, new ResponseCallback(this, 2), new ResponseHandler(this, ERROR_KIND, null)));
    }

    /**
     * Empties the form after a successful transfer (ClearFormClickListener 6); clearRemitter also
     * empties the remitter's number.
     */
    public void resetForm(boolean clearRemitter) {
        accountInput.setText("");
        amountInput.setText("");
        modeInput.setSelection(0);
        accountNumber = "";
        amount = "";
        beneficiaryId = "";
        if (clearRemitter) {
            mobileInput.setText("");
            mobileNumber = "";
        }
    }
}
