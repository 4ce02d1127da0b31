/*
 * Runs the DTH recharge screen. onCreate loads the login and wires the operator picker, limited to
 * DTH operators, plus the customer-info and submit buttons. It then requests api/RechargeForm and,
 * through loadHistory, the recharge report. lookUpCustomer posts the subscriber number to
 * api/CustomerInfo. confirm shows a summary dialog whose confirm button goes to
 * DialogActionClickListener. sendRecharge posts the full recharge to api/Recharge. Replies go to
 * ResponseCallback objects told apart by kind 0 (history), 1 (form setup), 2 (recharge) and 3
 * (customer info).
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import app.callback.ResponseHandler;
import util.ViewUtils;

/** DTH recharge with subscriber lookup; lists the newest DTH recharges. */
public final class DTHRechargeActivity extends RechargeScreen {
    /** Read by ResponseHandler's error branch (kind 4). */
    public static int state;

    // Confirm dialog: PIN row, PIN, subscriber number, operator, amount.
    public View O0;
    public EditText R0;
    public TextView K0, M0, L0;
    /** ownerid: the user's id. */
    public String ownerId;
    public EditText requiredInput1, requiredInput2;
    public EditText optionalInput;
    /** Whether the confirm dialog asks for the PIN (form setup). */
    public boolean pinRequired = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge);
        statusFormType = 2;
        loadSession();
        // ownerId is taken from the stored login here and is later sent as ownerid by
        // sendRecharge's caller.
        ownerId = credentials.userId;
        progressBar = findViewById(R.id.dth_progress);
        optionalInput = findViewById(R.id.dth_operator);
        requiredInput1 = findViewById(R.id.dth_number);
        requiredInput2 = findViewById(R.id.dth_amount);
        infoList = findViewById(R.id.dth_info_list);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        // History rows use ReportAdapter2 view type 4 over the inherited historyItems list.
        historyAdapter = new ReportAdapter2(this, this, historyItems, 4);
        bindList(findViewById(R.id.dth_history), historyAdapter);
        optionalInput.setOnClickListener(v -> pick(optionalInput, operators("DTH")));
        findViewById(R.id.dth_info).setOnClickListener(v -> lookUpCustomer());
        findViewById(R.id.dth_submit).setOnClickListener(v -> confirm());
        ResponseCallback setup = new ResponseCallback(this, 1);
        // The form-setup request uses RechargeRequest mode 1, and the history request below uses
        // mode 0.
        send(new RechargeRequest(url("api/RechargeForm"), setup, setup, credentials.userName, credentials.password, androidId, 1));
        loadHistory();
    }

    @Override
    public void loadHistory() {
        setLoading(true);
        ResponseCallback history = new ResponseCallback(this, 0);
        send(new RechargeRequest(url("api/RechargeReport"), history, history, credentials.userName, credentials.password, androidId, 0));
    }

    private void lookUpCustomer() {
        // An empty subscriber number stops here, before any loading state or request.
        if (!filled(requiredInput1)) {
            return;
        }
        setLoading(true);
        ResponseCallback info = new ResponseCallback(this, 3);
        send(new FormRequest(this, url("api/CustomerInfo"), info, info, credentials.userName, credentials.password, androidId, requiredInput1.getText().toString(), 1));
    }

    private void confirm() {
        // The dialog opens only when operator, number and amount are all filled.
        if (!filled(optionalInput, requiredInput1, requiredInput2)) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recharge_confirm, null);
        K0 = view.findViewById(R.id.rconf_number);
        M0 = view.findViewById(R.id.rconf_operator);
        L0 = view.findViewById(R.id.rconf_amount);
        O0 = view.findViewById(R.id.rconf_pin_row);
        R0 = view.findViewById(R.id.rconf_pin);
        // The shared confirm layout's reference and recharge-type rows are hidden, leaving number,
        // operator, amount and the optional PIN row.
        view.findViewById(R.id.rconf_ref_row).setVisibility(View.GONE);
        view.findViewById(R.id.rconf_type_row).setVisibility(View.GONE);
        K0.setText(requiredInput1.getText().toString());
        M0.setText(optionalInput.getText().toString());
        L0.setText(requiredInput2.getText().toString());
        // With pinRequired false, the PIN row is hidden and the PIN field stays in the dialog
        // unseen.
        O0.setVisibility(pinRequired ? View.VISIBLE : View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.h3_confirm_title).setView(view).create();
        // The confirm listener receives the stored login, the dialog (so it can close it) and kind
        // 0.
        view.findViewById(R.id.rconf_confirm).setOnClickListener(new DialogActionClickListener(this, credentials.userName, credentials.password, androidId, dialog, 0));
        view.findViewById(R.id.rconf_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void sendRecharge(String username, String password, String androidId, String mobileNumber, String operatorName, String pin, String amount,
                             String rechargeType, String requestType, String customerName, String customerMobile, String ownerId, AlertDialog dialog) {
        // operatortype is fixed to DTH, and circlename and referenceid are always sent empty.
        HashMap<String, String> params = put(ViewUtils.mapOf("username", username, "password", password), "androidid", androidId,
                "mobilenumber", mobileNumber, "operatorname", operatorName, "operatortype", "DTH", "circlename", "",
                "pinnumber", pin, "amount", amount, "rechargetype", rechargeType, "requesttype", requestType,
                "customername", customerName, "customermobilenumber", customerMobile, "referenceid", "", "ownerid", ownerId);
        setLoading(true);
        // A successful reply goes to ResponseCallback kind 2. Errors go to ResponseHandler kind 4
        // with the dialog; that branch reads the static state field.
        send(new FormPostRequest(url("api/Recharge"), params, new ResponseCallback(this, 2), new ResponseHandler(this, 4, dialog)));
    }
}
