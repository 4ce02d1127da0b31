package com.dalbenor.newemsecpay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ui.TextStyler;
import util.ViewUtils;

/**
 * Sends a payment request to another user (to user, amount, mode; bank details, reference and
 * remarks optional) and lists the requests sent (ReportAdapter2 view type 10).
 */
public class PaymentRequestActivity extends BaseActivity {
    // The request rows' looks: backgrounds, caption and value colour, size (sp) and typeface style.
    public String rootView = "#FFFFFF", parentView = "#FFF3E0";
    public TextStyler styler = new TextStyler();
    public String primaryText = "#616161", secondaryText = "#212121";
    public int primaryColor = 12, primaryStyle = Typeface.BOLD, secondaryColor = 13, secondaryStyle = Typeface.NORMAL;

    /** To user, amount, mode of payment; bank details, reference number, remarks. */
    public EditText requiredInput1, requiredInput2, requiredInput3, optionalInput1, optionalInput2, optionalInput3;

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
        RecyclerView list = findViewById(R.id.pr_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter2(this, this, requests, 10);
        list.setAdapter(adapter);
        loadRequests();
    }

    private void submit() {
        boolean missing = false;
        if (ViewUtils.j(requiredInput1).isEmpty()) {
            requiredInput1.setError("To User Required");
            missing = true;
        }
        if (ViewUtils.j(requiredInput2).isEmpty()) {
            requiredInput2.setError("Amount Required");
            missing = true;
        }
        if (ViewUtils.j(requiredInput3).isEmpty()) {
            requiredInput3.setError("Mode Required");
            missing = true;
        }
        if (missing) {
            return;
        }
        HashMap<String, String> params = session();
        params.put("touser", ViewUtils.j(requiredInput1));
        params.put("amount", ViewUtils.j(requiredInput2));
        params.put("modeofpayment", ViewUtils.j(requiredInput3));
        params.put("bankdetails", ViewUtils.j(optionalInput1));
        params.put("referencenumber", ViewUtils.j(optionalInput2));
        params.put("remarks", ViewUtils.j(optionalInput3));
        setLoading(true);
        send(new FormPostRequest(url("api/PaymentRequest"), params, response -> {
            setLoading(false);
            try {
                JSONObject reply = new JSONObject(response);
                boolean success = reply.getString("Status").equals("SUCCESS");
                showStatusDialog(reply.getString("Status"), reply.getString("StatusDescription"), !success);
                if (success) {
                    loadRequests();
                }
            } catch (Exception e) {
                showStatusDialog("ERROR", "Error Occurred EX003", true);
            }
        }, error -> {
            setLoading(false);
            showStatusDialog("ERROR", "Error Occurred EX004", true);
        }));
    }

    private HashMap<String, String> session() {
        HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
        params.put("androidid", androidId);
        return params;
    }

    /** Reads the payment requests the stored login sent into the list. */
    public void loadRequests() {
        send(new FormPostRequest(url("api/PaymentRequestList"), session(), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                requests.clear();
                if (reply.has("PaymentRequestList")) {
                    requests.addAll(Arrays.asList(new Gson().fromJson(reply.getJSONArray("PaymentRequestList").toString(), PaymentRequestReportItem[].class)));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(this, "Error Occurred EX002", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "Error Occurred EX004", Toast.LENGTH_LONG).show()));
    }

    public void sharePaymentRequestDetail(View view) {
        if (!ViewImages.share(this, view, "PaymentRequest_" + System.currentTimeMillis())) {
            Toast.makeText(this, "Unable to share", Toast.LENGTH_LONG).show();
        }
    }
}
