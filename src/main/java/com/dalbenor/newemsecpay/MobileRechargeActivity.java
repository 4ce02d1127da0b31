/*
 * Runs a mobile recharge: the user picks an operator and circle, may fill the amount from the plan
 * screen or look up the customer by number, and confirms in a dialog whose confirm button is
 * handled by DialogActionClickListener. Each step first checks its inputs with filled() and
 * returns early on an empty field. sendRecharge posts the recharge, with ResponseCallback kind 2
 * for the reply and ResponseHandler kind 7 for errors. On start, and through loadHistory, the
 * short report of MOBILE recharges fills the history list.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import app.callback.ResponseHandler;
import util.ViewUtils;

/** Mobile recharge with plan picker and customer lookup; lists the newest mobile recharges. */
public final class MobileRechargeActivity extends RechargeScreen {
    /** Read by ResponseHandler's error branch (kind 7). */
    public static int state;
    /**
     * Request code matched in onActivityResult so only PlanActivity's reply fills the amount.
     */
    static final int PLAN_REQUEST = 1;

    // Confirm dialog: PIN row, PIN, number, operator, amount, API reference, type.
    public View X0;
    public EditText a1;
    public TextView R0, V0, S0, T0, U0;
    /** ownerid: the user's id. */
    public String ownerId;
    public EditText requiredInput1, requiredInput2;
    /** Operator and circle. */
    public EditText optionalInput1, optionalInput2;
    public CompoundButton defaultOptionButton;
    public RadioGroup typeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        // Selects this screen's status form; the money transfer screen uses 6 and the payment
        // screen 7.
        statusFormType = 5;
        loadSession();
        // Must follow loadSession(), which is what fills credentials.
        ownerId = credentials.userId;
        progressBar = findViewById(R.id.mr_progress);
        optionalInput1 = findViewById(R.id.mr_operator);
        optionalInput2 = findViewById(R.id.mr_circle);
        requiredInput1 = findViewById(R.id.mr_number);
        requiredInput2 = findViewById(R.id.mr_amount);
        typeGroup = findViewById(R.id.mr_type);
        defaultOptionButton = findViewById(R.id.mr_type_topup);
        infoList = findViewById(R.id.mr_info_list);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ReportAdapter2(this, this, historyItems, 7);
        bindList(findViewById(R.id.mr_history), historyAdapter);
        // Operators come from the MOBILE list and circles from the local circles table, each
        // offered through pick() for its own field.
        optionalInput1.setOnClickListener(v -> pick(optionalInput1, operators("MOBILE")));
        optionalInput2.setOnClickListener(v -> pick(optionalInput2, LocalTable.circles(this).all()));
        findViewById(R.id.mr_info).setOnClickListener(v -> lookUpCustomer());
        findViewById(R.id.mr_plans).setOnClickListener(v -> browsePlans());
        findViewById(R.id.mr_submit).setOnClickListener(v -> confirm());
        loadHistory();
    }

    @Override
    public void loadHistory() {
        // An empty lastrecordid asks for the first page; SHORT and MOBILE limit the reply to a
        // short list of mobile recharges.
        post("api/RechargeReport", put(body(), "operatortype", "MOBILE", "reporttype", "SHORT", "lastrecordid", ""), 0);
    }

    private void lookUpCustomer() {
        if (!filled(requiredInput1)) {
            return;
        }
        // The progress bar is shown before the request; one ResponseCallback of kind 3 takes both
        // the reply and the error, and the typed number is the value looked up.
        setLoading(true);
        ResponseCallback info = new ResponseCallback(this, 3);
        send(new FormRequest(this, url("api/CustomerInfo"), info, info, credentials.userName, credentials.password, androidId, requiredInput1.getText().toString(), 4));
    }

    /** The chosen plan comes back as "result", its price text ("₹199"). */
    private void browsePlans() {
        if (!filled(optionalInput1)) {
            return;
        }
        Intent intent = new Intent(this, PlanActivity.class);
        intent.putExtra("operator", optionalInput1.getText().toString());
        intent.putExtra("circle", optionalInput2.getText().toString());
        // The plan screen gets the typed operator and circle; the circle may still be empty here,
        // because only the operator is checked.
        startActivityForResult(intent, PLAN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or a missing Intent leaves the amount
        // unchanged.
        if (requestCode == PLAN_REQUEST && resultCode == RESULT_OK && data != null) {
            // The rupee sign and surrounding spaces are dropped, so "₹ 199" becomes "199"; the
            // error is then cleared because the field is now filled.
            requiredInput2.setText(data.getStringExtra("result").replace("₹", "").trim());
            requiredInput2.setError(null);
        }
    }

    private void confirm() {
        // All four inputs must be filled, the circle included, even though sendRecharge reads the
        // circle straight from its field.
        if (!filled(optionalInput1, optionalInput2, requiredInput1, requiredInput2)) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recharge_confirm, null);
        R0 = view.findViewById(R.id.rconf_number);
        V0 = view.findViewById(R.id.rconf_operator);
        S0 = view.findViewById(R.id.rconf_amount);
        T0 = view.findViewById(R.id.rconf_ref);
        U0 = view.findViewById(R.id.rconf_type);
        X0 = view.findViewById(R.id.rconf_pin_row);
        a1 = view.findViewById(R.id.rconf_pin);
        R0.setText(requiredInput1.getText().toString());
        V0.setText(optionalInput1.getText().toString());
        S0.setText(requiredInput2.getText().toString());
        // A client reference of MR followed by the current time in milliseconds, so confirmations
        // at least a millisecond apart get different values.
        T0.setText("MR" + System.currentTimeMillis());
        // A button of typeGroup must be checked, since the label is read from the view whose ID
        // the group reports as checked.
        U0.setText(((RadioButton) findViewById(typeGroup.getCheckedRadioButtonId())).getText());
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.h3_confirm_title).setView(view).create();
        // The confirm listener gets the credentials, device ID, the dialog and kind 3; the dialog
        // views above are kept in fields, so they can still be read after confirm() returns.
        view.findViewById(R.id.rconf_confirm).setOnClickListener(new DialogActionClickListener(this, credentials.userName, credentials.password, androidId, dialog, 3));
        view.findViewById(R.id.rconf_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void sendRecharge(String username, String password, String androidId, String mobileNumber, String operatorName, String pin, String amount,
                             String apiRefId, String rechargeType, String requestType, String customerName, String customerMobile, String ownerId, AlertDialog dialog) {
        // The circle is read from its field at send time, and operatortype is always MOBILE; every
        // other value comes from the arguments.
        HashMap<String, String> params = put(ViewUtils.mapOf("username", username, "password", password), "androidid", androidId,
                "mobilenumber", mobileNumber, "operatorname", operatorName, "operatortype", "MOBILE",
                "circlename", optionalInput2.getText().toString(), "pinnumber", pin, "amount", amount, "referenceid", apiRefId,
                "rechargetype", rechargeType, "requesttype", requestType, "customername", customerName,
                "customermobilenumber", customerMobile, "ownerid", ownerId);
        setLoading(true);
        // ResponseHandler kind 7 is handed the confirm dialog, so its error branch has the dialog
        // at hand.
        send(new FormPostRequest(url("api/Recharge"), params, new ResponseCallback(this, 2), new ResponseHandler(this, 7, dialog)));
    }
}
