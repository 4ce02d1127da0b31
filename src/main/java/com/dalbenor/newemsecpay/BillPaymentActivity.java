/*
 * Shared fetch-and-pay flow of the bill screens. setUpBillScreen fills the operator spinner, binds
 * the history list, wires the fetch and pay buttons and loads the history. fetchBill posts the
 * account to BillFetch, stores the bill details and flags, and calls showBill. payBill checks the
 * inputs and requires a fetched bill, then sends the stored details to BillPay. Subclasses supply
 * the operator type, the history view type, showBill, the name input and any extra inputs.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import util.ViewUtils;

/** What the broadband, electricity and postpaid screens share: fetch a bill and pay it. */
public abstract class BillPaymentActivity extends RechargeScreen {
    /** The bill: customer name, number, date, period, due date, due amount, reference, bill id. */
    public String billDetail1 = "", billDetail2 = "", billDetail3 = "", billDetail4 = "", billDetail5 = "",
            billDetail6 = "", billDetail7 = "", billDetail8 = "";
    /** billFlag1: a bill is fetched; billFlag2..7: the bill gave details 1..6. */
    public boolean billFlag1, billFlag2, billFlag3, billFlag4, billFlag5, billFlag6, billFlag7;
    /** Account, customer mobile, amount, PIN. */
    public EditText requiredInput1, requiredInput2, requiredInput3, requiredInput4;
    /**
     * Shows the operators list that setUpBillScreen fills.
     */
    public Spinner operatorSpinner;
    public final ArrayList<String> operators = new ArrayList<>();

    protected abstract String operatorType();

    protected abstract int historyViewType();

    protected abstract void showBill();

    protected abstract EditText nameInput();

    /** Checks and adds this screen's own inputs; false when one is missing. */
    protected boolean putScreenInputs(HashMap<String, String> params) {
        // The default adds nothing and never blocks; subclasses override it to check and add their
        // extra fields.
        return true;
    }

    protected final void setUpBillScreen(Button fetchButton, Button payButton, RecyclerView historyList) {
        loadSession();
        // Each operator is turned into text with String.valueOf, so a null entry becomes "null".
        for (Object operator : operators(operatorType())) {
            operators.add(String.valueOf(operator));
        }
        operatorSpinner.setAdapter(new StyledArrayAdapter(this, 2131427432, operators, "#212121", 16, Typeface.NORMAL));
        historyAdapter = new ReportAdapter2(this, this, historyItems, historyViewType());
        bindList(historyList, historyAdapter);
        fetchButton.setOnClickListener(v -> fetchBill());
        payButton.setOnClickListener(v -> payBill());
        loadHistory();
    }

    @Override
    public void loadHistory() {
        // Loads the short report of this operator type with an empty last record id; the results
        // go to post kind 0.
        post("api/RechargeReport", put(body(), "operatortype", operatorType(), "reporttype", "SHORT", "lastrecordid", ""), 0);
    }

    private HashMap<String, String> billParams() {
        Object operator = operatorSpinner.getSelectedItem();
        // When no operator is selected, an empty name is sent.
        return put(body(), "operatortype", operatorType(), "operatorname", operator == null ? "" : operator.toString(),
                "mobilenumber", ViewUtils.textOf(requiredInput1).trim());
    }

    public final void fetchBill() {
        HashMap<String, String> params = billParams();
        // The non-short-circuit | runs both checks, so each marks its own missing fields even when
        // the first one fails.
        if (!filled(requiredInput1) | !putScreenInputs(params)) {
            return;
        }
        request("api/BillFetch", params, reply -> {
            // A status other than SUCCESS shows the reply and stops, leaving the earlier bill
            // details unchanged.
            if (!reply.getString("Status").equals("SUCCESS")) {
                showMessage(reply.getString("Status"), reply.getString("StatusDescription"), true);
                return;
            }
            JSONObject bill = reply.getJSONObject("Bill");
            billDetail1 = bill.optString("CustomerName");
            billDetail2 = bill.optString("BillNumber");
            billDetail3 = bill.optString("BillDate");
            billDetail4 = bill.optString("BillPeriod");
            billDetail5 = bill.optString("DueDate");
            billDetail6 = bill.optString("DueAmount");
            billDetail7 = bill.optString("ReferenceID");
            // optString gives "" for a missing key, so the flags below are false for absent
            // details.
            billDetail8 = bill.optString("BillID");
            billFlag1 = true;
            billFlag2 = !billDetail1.isEmpty();
            billFlag3 = !billDetail2.isEmpty();
            billFlag4 = !billDetail3.isEmpty();
            billFlag5 = !billDetail4.isEmpty();
            billFlag6 = !billDetail5.isEmpty();
            billFlag7 = !billDetail6.isEmpty();
            // The due amount is copied into the amount field, which the user may still edit before
            // paying.
            requiredInput3.setText(billDetail6);
            showBill();
        }, ex004());
    }

    protected final String billLines() {
        StringBuilder text = new StringBuilder();
        line(text, billFlag2, "Customer Name", billDetail1);
        line(text, billFlag3, "Bill Number", billDetail2);
        line(text, billFlag4, "Bill Date", billDetail3);
        line(text, billFlag5, "Bill Period", billDetail4);
        line(text, billFlag6, "Due Date", billDetail5);
        line(text, billFlag7, "Due Amount", billDetail6);
        // trim removes the final newline. For example, if only the name and due amount are given,
        // the result is "Customer Name: X\nDue Amount: 450".
        return text.toString().trim();
    }

    protected static void line(StringBuilder text, boolean given, String label, String value) {
        if (given) {
            text.append(label).append(": ").append(value).append('\n');
        }
    }

    public final void payBill() {
        HashMap<String, String> params = billParams();
        // | again runs both checks, so all empty required fields and any missing screen inputs are
        // marked together.
        if (!filled(requiredInput1, requiredInput2, requiredInput3, requiredInput4) | !putScreenInputs(params)) {
            return;
        }
        // Only the ends are trimmed, so the mobile number must be exactly ten digits with no inner
        // spaces; "98765 43210" is rejected.
        if (!ViewUtils.textOf(requiredInput2).trim().matches("[0-9]{10}")) {
            requiredInput2.setError("Enter a 10 digit mobile number");
            return;
        }
        // billFlag1 is set only by a successful fetch, so paying without one marks the account
        // field and stops.
        if (!billFlag1) {
            requiredInput1.setError("Fetch the bill first");
            return;
        }
        String name = ViewUtils.textOf(nameInput()).trim();
        // An empty name input falls back to the customer name from the fetched bill.
        put(params, "customermobilenumber", ViewUtils.textOf(requiredInput2).trim(), "customername", name.isEmpty() ? billDetail1 : name,
                "amount", ViewUtils.textOf(requiredInput3).trim(), "pinnumber", ViewUtils.textOf(requiredInput4).trim(),
                "billnumber", billDetail2, "billdate", billDetail3, "billperiod", billDetail4, "duedate", billDetail5,
                "dueamount", billDetail6, "referenceid", billDetail7, "billid", billDetail8);
        // Sends the pay request as post kind 2.
        post("api/BillPay", params, 2);
    }
}
