/*
 * Lets the user send a payment request and lists the requests already sent. onCreate binds the six
 * inputs, builds the adapter over the requests list and loads that list. submit checks the three
 * required fields, posts the form, and reloads the list only on a SUCCESS reply. loadRequests
 * notifies the adapter, so onCreate creates the adapter before the first load.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.TextStyler;
import util.ViewUtils;

/** Sends a payment request to another user and lists the requests sent (ReportAdapter2 view type 10). */
public class PaymentRequestActivity extends BaseActivity {
    // the request rows' backgrounds, and caption and value (colour, size sp, typeface style)
    public String rootView = "#FFFFFF", parentView = "#FFF3E0";
    public TextStyler styler = new TextStyler();
    public String primaryText = "#616161", secondaryText = "#212121";
    public int primaryColor = 12, primaryStyle = Typeface.BOLD, secondaryColor = 13, secondaryStyle = Typeface.NORMAL;

    /** To user, amount, mode of payment; bank details, reference number, remarks. */
    public EditText requiredInput1, requiredInput2, requiredInput3, optionalInput1, optionalInput2, optionalInput3;

    /**
     * loadRequests clears and refills this same list rather than replacing it, so the adapter
     * built over it in onCreate keeps showing current rows.
     */
    public final List<PaymentRequestReportItem> requests = new ArrayList<>();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        loadSession();
        statusFormType = 8;
        requiredInput1 = findViewById(R.id.pr_to_user);
        requiredInput2 = findViewById(R.id.pr_amount);
        requiredInput3 = findViewById(R.id.pr_mode);
        optionalInput1 = findViewById(R.id.pr_bank);
        optionalInput2 = findViewById(R.id.pr_reference);
        optionalInput3 = findViewById(R.id.pr_remarks);
        progressBar = findViewById(R.id.pr_progress);
        findViewById(R.id.pr_submit).setOnClickListener(v -> submit());
        adapter = new ReportAdapter2(this, this, requests, 10);
        bindList(findViewById(R.id.pr_list), adapter);
        loadRequests();
    }

    private void submit() {
        boolean missing = false;
        // names and required are read by the same index, so label i belongs to field i; both
        // arrays must keep this order and the loop's length of 3.
        String[] names = {"To User", "Amount", "Mode"};
        EditText[] required = {requiredInput1, requiredInput2, requiredInput3};
        // The loop checks every field instead of stopping at the first empty one, so each empty
        // field shows its error at once. For example, a blank To User and a blank Mode are both
        // marked, and no request is sent.
        for (int i = 0; i < 3; i++) {
            if (ViewUtils.textOf(required[i]).isEmpty()) {
                required[i].setError(names[i] + " Required");
                missing = true;
            }
        }
        if (missing) {
            return;
        }
        // The session parameters and all six form values go to api/PaymentRequest. The optional
        // fields are sent whatever textOf returns for them, even when empty.
        request("api/PaymentRequest", put(ViewUtils.session(this), "touser", ViewUtils.textOf(requiredInput1), "amount", ViewUtils.textOf(requiredInput2),
                "modeofpayment", ViewUtils.textOf(requiredInput3), "bankdetails", ViewUtils.textOf(optionalInput1),
                "referencenumber", ViewUtils.textOf(optionalInput2), "remarks", ViewUtils.textOf(optionalInput3)), reply -> {
            // Only an exact "SUCCESS" counts as success; any other status shows the dialog in its
            // error form and leaves the list as it is.
            boolean success = reply.getString("Status").equals("SUCCESS");
            showStatusDialog(reply.getString("Status"), reply.getString("StatusDescription"), !success);
            if (success) {
                // Reloading after a successful send makes the new request appear in the list below
                // the form.
                loadRequests();
            }
        }, ex004());
    }

    public void loadRequests() {
        send(new FormPostRequest(url("api/PaymentRequestList"), ViewUtils.session(this), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                // The list is cleared before the key is checked, so a reply without
                // PaymentRequestList shows an empty list rather than the old rows.
                requests.clear();
                if (reply.has("PaymentRequestList")) {
                    // Gson maps each JSON object to a PaymentRequestReportItem by matching field
                    // names such as ID and PDate exactly.
                    requests.addAll(Arrays.asList(new Gson().fromJson(reply.getJSONArray("PaymentRequestList").toString(), PaymentRequestReportItem[].class)));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(this, "Error Occurred EX002", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "Error Occurred EX004", Toast.LENGTH_LONG).show()));
    }

    /**
     * Renders the given detail view to a PNG and opens a share chooser with the subject "Payment
     * Request Details".
     */
    public void sharePaymentRequestDetail(View view) {
        ReceiptShare.share(this, view, "Payment Request Details");
    }
}
