/*
 * Postpaid bill payment built on BillPaymentActivity. onCreate assigns the operator spinner and
 * the inputs to the base class's fields, then passes the fetch, pay and history buttons to
 * setUpBillScreen. The overrides supply the POSTPAID operator type, history view type 11 and the
 * name field, and showBill displays the fetched bill lines. Every field is assigned before
 * setUpBillScreen runs.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** Postpaid bill payment (ReportAdapter2 view type 11); optionalInput is the customer name. */
public class PostpaidRechargeActivity extends BillPaymentActivity {
    // row look: backgrounds, caption and value (colour, size sp, typeface style)
    public String layoutStyle = "#FFFFFF", innerLayoutStyle = "#ECEFF1", labelTextColor = "#616161", valueTextColor = "#212121";
    public int labelTextSize = 12, labelTextStyle = Typeface.NORMAL, valueTextSize = 13, valueTextStyle = Typeface.BOLD;

    public EditText optionalInput;
    public TextView billDetailsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpaid_recharge);
        statusFormType = 9;
        operatorSpinner = findViewById(R.id.pp_operator);
        // In screen order, requiredInput1 to 4 are the account, customer mobile, amount and PIN.
        // The optional customer name sits between them in its own optionalInput field.
        requiredInput1 = findViewById(R.id.pp_account);
        optionalInput = findViewById(R.id.pp_customer_name);
        requiredInput2 = findViewById(R.id.pp_customer_mobile);
        requiredInput3 = findViewById(R.id.pp_amount);
        requiredInput4 = findViewById(R.id.pp_pin);
        billDetailsText = findViewById(R.id.pp_bill_details);
        progressBar = findViewById(R.id.pp_progress);
        setUpBillScreen(findViewById(R.id.pp_fetch), findViewById(R.id.pp_pay), findViewById(R.id.pp_history));
    }

    @Override
    protected String operatorType() {
        return "POSTPAID";
    }

    @Override
    protected int historyViewType() {
        return 11;
    }

    @Override
    protected EditText nameInput() {
        return optionalInput;
    }

    @Override
    protected void showBill() {
        billDetailsText.setText(billLines());
        billDetailsText.setBackgroundResource(R.drawable.bill_details_bg);
        billDetailsText.setVisibility(View.VISIBLE);
    }
}
