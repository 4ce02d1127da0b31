/*
 * Extends the shared bill-payment screen for broadband bills. onCreate binds the layout's fields
 * to the base class's input slots and hands the fetch, pay and history buttons to setUpBillScreen.
 * The overrides supply the operator type, the history view type, the name field and the extra
 * landline parameter. After a bill fetch, showBill adds the reference and bill id to the base
 * class's bill lines. The search button asks api/BillAccounts for this operator type's past
 * accounts and lists them in a dialog.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.TextStyler;
import util.ViewUtils;

/** Broadband bill payment (history view type 3); requiredInput5 is the landline number. */
public class BroadbandRechargeActivity extends BillPaymentActivity {
    // Row look: layout backgrounds, caption and value styles (colour, size sp, typeface style).
    public String rootView = "#FFFFFF";
    public String parentView = "#ECEFF1";
    public final TextStyler styler = new TextStyler();
    public String primaryText = "#616161";
    public int primaryColor = 12;
    public int primaryStyle = Typeface.NORMAL;
    public String secondaryText = "#212121";
    public int secondaryColor = 13;
    public int secondaryStyle = Typeface.BOLD;

    /** The same field as requiredInput1. */
    public EditText accountInput;
    public EditText requiredInput5;
    public EditText optionalInput;
    public TextView billDetailsText;
    /** The bill gave its reference, its bill id. */
    public boolean billFlag8, billFlag9;
    public AlertDialog searchDialog;
    public final List<String> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadband_recharge);
        statusFormType = 1;
        operatorSpinner = findViewById(R.id.bb_operator);
        // The chained assignment makes accountInput and the base class's requiredInput1 the same
        // EditText, so a pick from the account search fills the field the base class reads.
        accountInput = requiredInput1 = findViewById(R.id.bb_account);
        requiredInput5 = findViewById(R.id.bb_landline);
        optionalInput = findViewById(R.id.bb_customer_name);
        requiredInput2 = findViewById(R.id.bb_customer_mobile);
        requiredInput3 = findViewById(R.id.bb_amount);
        requiredInput4 = findViewById(R.id.bb_pin);
        billDetailsText = findViewById(R.id.bb_bill_details);
        progressBar = findViewById(R.id.bb_progress);
        findViewById(R.id.bb_search).setOnClickListener(v -> searchAccounts());
        // Runs last, after every input field and progressBar have been assigned.
        setUpBillScreen(findViewById(R.id.bb_fetch), findViewById(R.id.bb_pay), findViewById(R.id.bb_history));
    }

    @Override
    protected String operatorType() {
        // The same string goes into the account-search body as operatortype, so both requests name
        // the same operator kind.
        return "BROADBAND";
    }

    @Override
    protected int historyViewType() {
        return 3;
    }

    @Override
    protected EditText nameInput() {
        // The customer-name field (bb_customer_name) is the optional input used as the name.
        return optionalInput;
    }

    @Override
    protected boolean putScreenInputs(HashMap<String, String> params) {
        // If filled() rejects the landline field, the method adds nothing to params and returns
        // false.
        if (!filled(requiredInput5)) {
            return false;
        }
        // The value is trimmed, so "  0441234567 " is sent as "0441234567".
        params.put("landlinenumber", ViewUtils.textOf(requiredInput5).trim());
        return true;
    }

    @Override
    protected void showBill() {
        // The flags record which optional bill details came back; an empty string counts as
        // absent.
        billFlag8 = !billDetail7.isEmpty();
        billFlag9 = !billDetail8.isEmpty();
        StringBuilder text = new StringBuilder(billLines()).append('\n');
        line(text, billFlag8, "Reference", billDetail7);
        line(text, billFlag9, "Bill ID", billDetail8);
        // trim drops the newline appended after billLines() when neither optional line adds text.
        billDetailsText.setText(text.toString().trim());
        billDetailsText.setBackgroundResource(R.drawable.bill_details_bg);
        billDetailsText.setVisibility(View.VISIBLE);
    }

    /** Lists the accounts paid before; picking one fills accountInput. */
    public final void searchAccounts() {
        request("api/BillAccounts", put(body(), "operatortype", operatorType()), reply -> {
            // The list is cleared before parsing, so a repeated search never shows entries from an
            // earlier reply.
            accounts.clear();
            // Only an exact "SUCCESS" status is parsed; any other status leaves the list empty and
            // leads to the toast below.
            if (reply.getString("Status").equals("SUCCESS")) {
                JSONArray list = reply.getJSONArray("AccountsList");
                for (int i = 0; i < list.length(); i++) {
                    accounts.add(list.getString(i));
                }
            }
            if (accounts.isEmpty()) {
                Toast.makeText(this, "No accounts found", Toast.LENGTH_LONG).show();
                return;
            }
            ReportAdapter adapter = new ReportAdapter(this, accounts, ReportAdapter.ACCOUNT_SEARCH);
            // Each search builds a new dialog and stores it in searchDialog, replacing the
            // reference to the previous one.
            searchDialog = new AlertDialog.Builder(this).setTitle("Accounts paid before")
                    .setView(bindList(getLayoutInflater().inflate(R.layout.bill_accounts_dialog, null), adapter)).create();
            searchDialog.show();
        }, ex004());
    }
}
