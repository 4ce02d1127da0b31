package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.TextStyler;
import util.ViewUtils;

/**
 * Broadband bill payment: fetch the bill of an account (typed in or picked from the accounts paid
 * before), pay it, and the latest broadband payments (ReportAdapter2 view type 3).
 * requiredInput5 is the connection's landline number, optionalInput the customer name.
 */
public class BroadbandRechargeActivity extends BillPaymentActivity {
    // Row look (BroadbandRechargeViewHolder): layout background colours, caption and value
    // styles (colour, size sp, typeface style).
    public String rootView = "#FFFFFF";
    public String parentView = "#ECEFF1";
    public final TextStyler styler = new TextStyler();
    public String primaryText = "#616161";
    public int primaryColor = 12;
    public int primaryStyle = Typeface.NORMAL;
    public String secondaryText = "#212121";
    public int secondaryColor = 13;
    public int secondaryStyle = Typeface.BOLD;

    /** The same field as requiredInput1: the account the bill is for. */
    public EditText accountInput;
    public EditText requiredInput5;
    public EditText optionalInput;
    public TextView billDetailsText;
    /** billFlag8, billFlag9: the bill gave its fetch reference and its bill id. */
    public boolean billFlag8, billFlag9;
    public AlertDialog searchDialog;
    public final List<String> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadband_recharge);
        statusFormType = 1;
        operatorSpinner = findViewById(R.id.bb_operator);
        accountInput = requiredInput1 = findViewById(R.id.bb_account);
        requiredInput5 = findViewById(R.id.bb_landline);
        optionalInput = findViewById(R.id.bb_customer_name);
        requiredInput2 = findViewById(R.id.bb_customer_mobile);
        requiredInput3 = findViewById(R.id.bb_amount);
        requiredInput4 = findViewById(R.id.bb_pin);
        billDetailsText = findViewById(R.id.bb_bill_details);
        progressBar = findViewById(R.id.bb_progress);
        findViewById(R.id.bb_search).setOnClickListener(v -> searchAccounts());
        setUpBillScreen(findViewById(R.id.bb_fetch), findViewById(R.id.bb_pay), findViewById(R.id.bb_history));
    }

    @Override
    protected String operatorType() {
        return "BROADBAND";
    }

    @Override
    protected int historyViewType() {
        return 3;
    }

    @Override
    protected EditText nameInput() {
        return optionalInput;
    }

    @Override
    protected boolean putScreenInputs(HashMap<String, String> params) {
        if (!filled(requiredInput5)) {
            return false;
        }
        params.put("landlinenumber", ViewUtils.j(requiredInput5).trim());
        return true;
    }

    @Override
    protected void showBill() {
        billFlag8 = !billDetail7.isEmpty();
        billFlag9 = !billDetail8.isEmpty();
        StringBuilder text = new StringBuilder(billLines()).append('\n');
        line(text, billFlag8, "Reference", billDetail7);
        line(text, billFlag9, "Bill ID", billDetail8);
        billDetailsText.setText(text.toString().trim());
        billDetailsText.setBackgroundResource(R.drawable.bill_details_bg);
        billDetailsText.setVisibility(View.VISIBLE);
    }

    /** Lists the broadband accounts this user has paid before; picking one fills accountInput. */
    public final void searchAccounts() {
        HashMap<String, String> params = body();
        params.put("operatortype", operatorType());
        request("api/BillAccounts", params, reply -> {
            accounts.clear();
            if (reply.getString("Status").equals("SUCCESS")) {
                for (int i = 0; i < reply.getJSONArray("AccountsList").length(); i++) {
                    accounts.add(reply.getJSONArray("AccountsList").getString(i));
                }
            }
            if (accounts.isEmpty()) {
                Toast.makeText(this, "No accounts found", Toast.LENGTH_LONG).show();
                return;
            }
            RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.bill_accounts_dialog, null);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new ReportAdapter(this, accounts, ReportAdapter.ACCOUNT_SEARCH));
            searchDialog = new AlertDialog.Builder(this).setTitle("Accounts paid before").setView(list).create();
            searchDialog.show();
        });
    }
}
