/*
 * Pays an electricity bill by filling in the hooks of BillPaymentActivity. It supplies the
 * operator type ELECTRICITY, history view type 6 and the customer-name field, and adds a
 * billingunit parameter to requests. It also lays out the fetched bill in two text blocks: the
 * bill itself and its due details.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import util.ViewUtils;

/** Electricity bill payment (history view type 6); optionalInput1 is the billing unit. */
public class ElectricityRechargeActivity extends BillPaymentActivity {
    /**
     * Billing unit; sent trimmed as billingunit.
     */
    public EditText optionalInput1;
    /**
     * Customer name; returned by nameInput.
     */
    public EditText optionalInput2;
    public TextView billDetailsText1;
    public TextView billDetailsText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_recharge);
        statusFormType = 4;
        operatorSpinner = findViewById(R.id.el_operator);
        requiredInput1 = findViewById(R.id.el_account);
        optionalInput1 = findViewById(R.id.el_billing_unit);
        optionalInput2 = findViewById(R.id.el_customer_name);
        requiredInput2 = findViewById(R.id.el_customer_mobile);
        requiredInput3 = findViewById(R.id.el_amount);
        requiredInput4 = findViewById(R.id.el_pin);
        billDetailsText1 = findViewById(R.id.el_bill_details1);
        billDetailsText2 = findViewById(R.id.el_bill_details2);
        progressBar = findViewById(R.id.el_progress);
        // Called after every view is found, so the inherited fields are already bound when the
        // buttons are wired.
        setUpBillScreen(findViewById(R.id.el_fetch), findViewById(R.id.el_pay), findViewById(R.id.el_history));
    }

    @Override
    protected String operatorType() {
        return "ELECTRICITY";
    }

    @Override
    protected int historyViewType() {
        return 6;
    }

    @Override
    protected EditText nameInput() {
        // Points the parent at the customer-name field rather than an inherited input.
        return optionalInput2;
    }

    @Override
    protected boolean putScreenInputs(HashMap<String, String> params) {
        params.put("billingunit", ViewUtils.textOf(optionalInput1).trim());
        // Always true; this screen adds no condition that could stop the request.
        return true;
    }

    @Override
    protected void showBill() {
        StringBuilder bill = new StringBuilder();
        // Each line call pairs an inherited billFlag with a label and the matching billDetail,
        // filling the first block with four lines.
        line(bill, billFlag2, "Customer Name", billDetail1);
        line(bill, billFlag3, "Bill Number", billDetail2);
        line(bill, billFlag4, "Bill Date", billDetail3);
        line(bill, billFlag5, "Bill Period", billDetail4);
        // Due date and due amount go into a separate builder so they appear in the second text
        // view.
        StringBuilder due = new StringBuilder();
        line(due, billFlag6, "Due Date", billDetail5);
        line(due, billFlag7, "Due Amount", billDetail6);
        // trim drops whitespace at both ends, so a builder with no lines gives empty text.
        billDetailsText1.setText(bill.toString().trim());
        billDetailsText1.setBackgroundResource(R.drawable.bill_details_bg);
        billDetailsText2.setText(due.toString().trim());
        billDetailsText2.setBackgroundResource(R.drawable.bill_details_bg);
    }
}
