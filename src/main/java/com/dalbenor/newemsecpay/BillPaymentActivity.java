package com.dalbenor.newemsecpay;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import util.ViewUtils;

/**
 * What the broadband, electricity and postpaid screens add to the recharge screens (RechargeScreen:
 * history rows, status check, complaint, share, the pay reply): fetch the bill of an account and
 * pay it. requiredInput1..4 are the account, the customer's mobile number, the amount and the PIN.
 */
public abstract class BillPaymentActivity extends RechargeScreen {
    /**
     * The bill last fetched: customer name, bill number, bill date, bill period, due date, due
     * amount, fetch reference and bill id.
     */
    public String billDetail1 = "", billDetail2 = "", billDetail3 = "", billDetail4 = "", billDetail5 = "",
            billDetail6 = "", billDetail7 = "", billDetail8 = "";
    /** billFlag1: a bill is fetched and may be paid; billFlag2..7: the bill gave details 1..6. */
    public boolean billFlag1, billFlag2, billFlag3, billFlag4, billFlag5, billFlag6, billFlag7;
    public EditText requiredInput1, requiredInput2, requiredInput3, requiredInput4;
    public Spinner operatorSpinner;
    public final ArrayList<String> operators = new ArrayList<>();

    /** The operator type of this screen's operators and payments ("BROADBAND", ...). */
    protected abstract String operatorType();

    /** The ReportAdapter2 view type of this screen's payment rows. */
    protected abstract int historyViewType();

    /** Puts the fetched bill on screen. */
    protected abstract void showBill();

    /** The customer name typed in (optional; the bill's name is sent when it is empty). */
    protected abstract EditText nameInput();

    /** Checks and adds the inputs only this screen has; false when one is missing. */
    protected boolean putScreenInputs(HashMap<String, String> params) {
        return true;
    }

    /**
     * Reads the session and the operators, wires the fetch and pay buttons and loads the latest
     * payments. The screen has found its views and set statusFormType first.
     */
    protected final void setUpBillScreen(Button fetchButton, Button payButton, RecyclerView historyList) {
        loadSession();
        for (Object operator : operators(operatorType())) {
            operators.add(String.valueOf(operator));
        }
        operatorSpinner.setAdapter(new StyledArrayAdapter(this, 2131427432, operators, "#212121", 16, Typeface.NORMAL));
        historyAdapter = new ReportAdapter2(this, this, historyItems, historyViewType());
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        fetchButton.setOnClickListener(v -> fetchBill());
        payButton.setOnClickListener(v -> payBill());
        loadHistory();
    }

    /** The latest ten payments of this screen's kind. */
    @Override
    public void loadHistory() {
        HashMap<String, String> params = body();
        params.put("operatortype", operatorType());
        params.put("reporttype", "SHORT");
        params.put("lastrecordid", "");
        post("api/RechargeReport", params, 0);
    }

    /** The login, the operator and the account: the fields every bill request carries. */
    private HashMap<String, String> billParams() {
        HashMap<String, String> params = body();
        params.put("operatortype", operatorType());
        params.put("operatorname", operatorSpinner.getSelectedItem() == null ? "" : operatorSpinner.getSelectedItem().toString());
        params.put("mobilenumber", ViewUtils.j(requiredInput1).trim());
        return params;
    }

    public final void fetchBill() {
        HashMap<String, String> params = billParams();
        if (!filled(requiredInput1) | !putScreenInputs(params)) {
            return;
        }
        request("api/BillFetch", params, reply -> {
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
            billDetail8 = bill.optString("BillID");
            billFlag1 = true;
            billFlag2 = !billDetail1.isEmpty();
            billFlag3 = !billDetail2.isEmpty();
            billFlag4 = !billDetail3.isEmpty();
            billFlag5 = !billDetail4.isEmpty();
            billFlag6 = !billDetail5.isEmpty();
            billFlag7 = !billDetail6.isEmpty();
            requiredInput3.setText(billDetail6);
            showBill();
        });
    }

    /** The lines of bill details 1..6 that the bill gave. */
    protected final String billLines() {
        StringBuilder text = new StringBuilder();
        line(text, billFlag2, "Customer Name", billDetail1);
        line(text, billFlag3, "Bill Number", billDetail2);
        line(text, billFlag4, "Bill Date", billDetail3);
        line(text, billFlag5, "Bill Period", billDetail4);
        line(text, billFlag6, "Due Date", billDetail5);
        line(text, billFlag7, "Due Amount", billDetail6);
        return text.toString().trim();
    }

    protected static void line(StringBuilder text, boolean given, String label, String value) {
        if (given) {
            text.append(label).append(": ").append(value).append('\n');
        }
    }

    /** Pays the fetched bill; the reply shows in the status dialog and the history reloads. */
    public final void payBill() {
        HashMap<String, String> params = billParams();
        if (!filled(requiredInput1, requiredInput2, requiredInput3, requiredInput4) | !putScreenInputs(params)) {
            return;
        }
        if (!ViewUtils.j(requiredInput2).trim().matches("[0-9]{10}")) {
            requiredInput2.setError("Enter a 10 digit mobile number");
            return;
        }
        if (!billFlag1) {
            requiredInput1.setError("Fetch the bill first");
            return;
        }
        String name = ViewUtils.j(nameInput()).trim();
        params.put("customermobilenumber", ViewUtils.j(requiredInput2).trim());
        params.put("customername", name.isEmpty() ? billDetail1 : name);
        params.put("amount", ViewUtils.j(requiredInput3).trim());
        params.put("pinnumber", ViewUtils.j(requiredInput4).trim());
        params.put("billnumber", billDetail2);
        params.put("billdate", billDetail3);
        params.put("billperiod", billDetail4);
        params.put("duedate", billDetail5);
        params.put("dueamount", billDetail6);
        params.put("referenceid", billDetail7);
        params.put("billid", billDetail8);
        post("api/BillPay", params, 2);
    }

    /** What a bill screen does with a JSON reply. */
    protected interface Reply {
        void read(JSONObject reply) throws Exception;
    }

    /** Sends params to endpoint; reply reads the answer. EX003: not a reply; EX004: no answer. */
    protected final void request(String endpoint, HashMap<String, String> params, Reply reply) {
        setLoading(true);
        Response.Listener<String> listener = body -> {
            setLoading(false);
            try {
                reply.read(new JSONObject(body));
            } catch (Exception e) {
                showMessage("ERROR", "Error Occurred EX003", true);
            }
        };
        send(new FormPostRequest(url(endpoint), params, listener, error -> {
            setLoading(false);
            showMessage("ERROR", "Error Occurred EX004", true);
        }));
    }
}
