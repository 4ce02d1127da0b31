package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import C0.g_2;
import util.ViewUtils;

/**
 * Adds balance to the wallet by UPI or a UPI QR code: the server makes a gateway order, a dialog
 * shows its QR code while StatusPollTimer checks the order, and the screen lists the balance
 * requests made (ReportAdapter2 view type 2). The field R hides the R class here: resources are
 * named in full.
 */
public class AddBalanceRequestActivity extends BaseActivity {
    /** Read by ActionClickListener2 before it saves the QR code; nothing else uses it. */
    public static int requestCode = 1;
    /** How long the order dialog waits for the payment, polling the order at the timer's ticks. */
    public static final long POLL_MILLIS = 300000;

    // The balance-request rows' looks: backgrounds h0/g0, caption (R, x0, y0) and value (S, z0, A0)
    // colour, size (sp) and typeface style, applied by A.
    public g_2 A = new g_2();
    public String h0 = "#FFFFFF", g0 = "#E3F2FD";
    public String R = "#616161", S = "#212121";
    public int x0 = 12, y0 = Typeface.BOLD, z0 = 13, A0 = Typeface.NORMAL;

    public EditText amountInput;
    /** The UPI option, which is also the option the form goes back to (defaultCheckBox). */
    public CompoundButton upiOption, defaultCheckBox;
    public StatusPollTimer pendingRequest;

    /**
     * The stored login. ActionClickListener reads it as userId, userPassword, userToken (the user
     * name), userType and deviceId; StatusPollTimer as username, password, androidId and userId.
     */
    public String username, password, userId, userPassword, userToken, userType, deviceId;
    /** The gateway order being paid and its amount. */
    public String orderId = "", amount = "";
    public int pollCount;

    public final List<PaymentRequestReportItem> requests = new ArrayList<>();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalbenor.newemsecpay.R.layout.activity_add_balance);
        loadSession();
        username = credentials.userName;
        password = userPassword = credentials.password;
        userId = credentials.userId;
        userToken = credentials.userName;
        userType = credentials.userType;
        deviceId = androidId;
        amountInput = findViewById(com.dalbenor.newemsecpay.R.id.ab_amount);
        upiOption = defaultCheckBox = findViewById(com.dalbenor.newemsecpay.R.id.ab_upi);
        progressBar = findViewById(com.dalbenor.newemsecpay.R.id.ab_progress);
        findViewById(com.dalbenor.newemsecpay.R.id.ab_submit).setOnClickListener(v -> confirm());
        RecyclerView list = findViewById(com.dalbenor.newemsecpay.R.id.ab_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter2(this, this, requests, 2);
        list.setAdapter(adapter);
        loadRequests();
    }

    /** Asks to confirm the amount; the dialog's PAY button is ActionClickListener kind 0. */
    private void confirm() {
        String value = ViewUtils.j(amountInput);
        if (value.isEmpty()) {
            amountInput.setError("Amount Required");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("ADD BALANCE")
                .setMessage("Add ₹" + value + " by " + (upiOption.isChecked() ? "UPI" : "UPI QR code") + "?")
                .setPositiveButton("PAY", null).setNegativeButton("CANCEL", null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, value, "UPI ADD BALANCE", dialog, 0));
    }

    /** Makes the gateway order; on success shows its QR code and starts polling it. */
    public void submitBalanceRequest(String userId, String password, String username, String userType, String bankDetails,
                                     String amount, String remarks, String modeOfPayment, String upiMode, String deviceId) {
        HashMap<String, String> params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", deviceId);
        params.put("userid", userId);
        params.put("usertype", userType);
        params.put("bankdetails", bankDetails);
        params.put("amount", amount);
        params.put("remarks", remarks);
        params.put("modeofpayment", modeOfPayment);
        params.put("upimode", upiMode);
        setLoading(true);
        send(new FormPostRequest(url("api/AddBalanceRequest"), params, response -> {
            setLoading(false);
            try {
                JSONObject reply = new JSONObject(response);
                if (reply.getString("Status").equals("SUCCESS")) {
                    showOrder(reply);
                } else {
                    showResponseDialog(reply.getString("Status"), reply.getString("StatusDescription"), true);
                }
            } catch (Exception e) {
                showResponseDialog("ERROR", "Error Occurred EX003", true);
            }
        }, error -> {
            setLoading(false);
            showResponseDialog("ERROR", "Error Occurred EX004", true);
        }));
    }

    /** The order dialog: QR code, details, Save QR, Pay (UPI only) and Cancel; the poll starts. */
    private void showOrder(JSONObject reply) throws Exception {
        orderId = reply.getString("OrderID");
        amount = reply.getString("Amount");
        pollCount = 0;
        String upi = reply.getString("UPIString");
        RelativeLayout qrLayout = (RelativeLayout) LayoutInflater.from(this).inflate(com.dalbenor.newemsecpay.R.layout.dialog_upi_payment, null);
        byte[] png = Base64.decode(reply.getString("QRCode"), Base64.DEFAULT);
        ((ImageView) qrLayout.findViewById(com.dalbenor.newemsecpay.R.id.ab_qr_image)).setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        ((TextView) qrLayout.findViewById(com.dalbenor.newemsecpay.R.id.ab_upi_text)).setText("Pay ₹" + amount + "\nOrder " + orderId + "\n" + upi);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("PAY BY " + reply.getString("UPIMode"))
                .setView(qrLayout).setCancelable(false)
                .setPositiveButton("SAVE QR", null).setNegativeButton("CANCEL", null);
        if (reply.getString("UPIMode").equals("UPI")) {
            builder.setNeutralButton("PAY", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(this, 0, qrLayout));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new AddBalanceDialogListener(this, dialog, 1));
        if (reply.getString("UPIMode").equals("UPI")) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upi)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No UPI app found", Toast.LENGTH_LONG).show();
                }
            });
        }
        pendingRequest = new StatusPollTimer(this, POLL_MILLIS, dialog);
        pendingRequest.start();
    }

    /**
     * Asks the server about an order. Paid: the poll stops, its dialog (when there is one) closes
     * and the response shows. Still unpaid: the poll goes on; a check from a list row says so.
     */
    public void checkStatus(String username, String password, String androidId, String userId, String orderId, AlertDialog dialog) {
        send(new FormRequest(this, url("api/CheckOrderStatus"), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                String status = reply.getString("Status");
                if (dialog == null || !status.equals("PENDING")) {
                    if (dialog != null) {
                        pendingRequest.cancel();
                        dialog.dismiss();
                    }
                    showResponseDialog("ADD BALANCE RESPONSE", reply.getString("StatusDescription"), !status.equals("SUCCESS"));
                    loadRequests();
                }
            } catch (Exception e) {
                showResponseDialog("ERROR", "Error Occurred EX003", true);
            }
        }, error -> {
            if (dialog == null) {
                showResponseDialog("ERROR", "Error Occurred EX004", true);
            }
        }, username, password, androidId, orderId, 0));
    }

    /** Reports the end of a wait to the server, which settles the order; the list is read again. */
    public void updateStatus(String username, String password, String androidId, String userId, String orderId,
                             String transactionId, String utrNumber, String status, String remarks, String amount) {
        HashMap<String, String> params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", androidId);
        params.put("userid", userId);
        params.put("orderid", orderId);
        params.put("transactionid", transactionId);
        params.put("utrnumber", utrNumber);
        params.put("status", status);
        params.put("remarks", remarks);
        params.put("amount", amount);
        send(new FormPostRequest(url("api/UpdateBalanceStatus"), params, response -> loadRequests(), error -> {
        }));
    }

    /** The response dialog; its OK (AddBalanceDialogListener 0) empties the form. */
    public void showResponseDialog(String title, String message, boolean isError) {
        View view = LayoutInflater.from(this).inflate(com.dalbenor.newemsecpay.R.layout.dialog_status, null);
        TextView titleView = view.findViewById(com.dalbenor.newemsecpay.R.id.status_title);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor(isError ? failureColor : successColor));
        ((TextView) view.findViewById(com.dalbenor.newemsecpay.R.id.status_message)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(com.dalbenor.newemsecpay.R.id.status_ok).setOnClickListener(new AddBalanceDialogListener(this, dialog, 0));
        dialog.show();
    }

    /** Forgets the finished order. */
    public void resetFields() {
        orderId = "";
        amount = "";
        pollCount = 0;
    }

    /** Reads the stored login's balance requests into the list. */
    public void loadRequests() {
        HashMap<String, String> params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", androidId);
        send(new FormPostRequest(url("api/BalanceRequestList"), params, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                requests.clear();
                if (reply.has("BalanceRequestList")) {
                    requests.addAll(Arrays.asList(new Gson().fromJson(reply.getJSONArray("BalanceRequestList").toString(), PaymentRequestReportItem[].class)));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(this, "Error Occurred EX002", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "Error Occurred EX004", Toast.LENGTH_LONG).show()));
    }

    public void storeQRCodeImage(RelativeLayout layout) {
        Toast.makeText(this, ViewImages.save(this, layout, "UPI_" + orderId) != null ? "QR code saved" : "QR code not saved",
                Toast.LENGTH_LONG).show();
    }

    public void sharePaymentRequestDetail(RelativeLayout layout) {
        if (!ViewImages.share(this, layout, "BalanceRequest_" + System.currentTimeMillis())) {
            Toast.makeText(this, "Unable to share", Toast.LENGTH_LONG).show();
        }
    }
}
