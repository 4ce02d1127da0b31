/*
 * Runs the add-balance flow. confirm checks the amount and asks to pay; the dialog's PAY button
 * leads to submitBalanceRequest, whose SUCCESS reply opens a QR payment dialog in showOrder.
 * showOrder starts a StatusPollTimer that works with checkStatus; a result other than PENDING
 * cancels the timer, closes the dialog and shows the outcome. orderId, amount and pollCount hold
 * the open order between these calls, and resetFields clears them. loadRequests refills the
 * request list shown under the form after each step that can change it.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import C0.g_2;
import util.ViewUtils;

/** Adds wallet balance by UPI or UPI QR code; lists balance requests. The field R hides class R. */
public class AddBalanceRequestActivity extends BaseActivity {
    public static int requestCode = 1;
    // Row looks: backgrounds h0/g0, caption (R, x0, y0) and value (S, z0, A0) styles.
    public g_2 A = new g_2();
    public String h0 = "#FFFFFF", g0 = "#E3F2FD";
    public String R = "#616161", S = "#212121";
    public int x0 = 12, y0 = Typeface.BOLD, z0 = 13, A0 = Typeface.NORMAL;

    public EditText amountInput;
    public CompoundButton upiOption, defaultCheckBox;
    /**
     * The timer that showOrder starts for the open payment dialog; checkStatus cancels it once the
     * order is no longer PENDING.
     */
    public StatusPollTimer pendingRequest;
    public String username, password, userId, userPassword, userToken, userType, deviceId;
    /**
     * Set from the last successful AddBalanceRequest reply; "UPI_" plus orderId names the saved QR
     * image.
     */
    public String orderId = "", amount = "";
    /**
     * Set to 0 by showOrder and by resetFields.
     */
    public int pollCount;

    public final List<PaymentRequestReportItem> requests = new ArrayList<>();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalbenor.newemsecpay.R.layout.activity_add_balance);
        loadSession();
        username = credentials.userName;
        // password and userPassword both hold the stored login's password.
        password = userPassword = credentials.password;
        userId = credentials.userId;
        userToken = credentials.userName;
        userType = credentials.userType;
        deviceId = androidId;
        amountInput = findViewById(com.dalbenor.newemsecpay.R.id.ab_amount);
        // One view serves as both upiOption and defaultCheckBox; its checked state picks "UPI" or
        // "UPI QR code" in the confirm message.
        upiOption = defaultCheckBox = findViewById(com.dalbenor.newemsecpay.R.id.ab_upi);
        progressBar = findViewById(com.dalbenor.newemsecpay.R.id.ab_progress);
        findViewById(com.dalbenor.newemsecpay.R.id.ab_submit).setOnClickListener(v -> confirm());
        // The adapter holds this same requests list, which loadRequests clears and refills in
        // place, so the list object must never be replaced.
        adapter = new ReportAdapter2(this, this, requests, 2);
        bindList(findViewById(com.dalbenor.newemsecpay.R.id.ab_list), adapter);
        loadRequests();
    }

    private void confirm() {
        String value = ViewUtils.textOf(amountInput);
        // An empty amount marks the field and stops; no dialog opens.
        if (value.isEmpty()) {
            amountInput.setError("Amount Required");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("ADD BALANCE")
                .setMessage("Add ₹" + value + " by " + (upiOption.isChecked() ? "UPI" : "UPI QR code") + "?")
                .setPositiveButton("PAY", null).setNegativeButton("CANCEL", null).create();
        // getButton returns the button only after show(). Setting its listener there replaces the
        // default one, which would close the dialog on every tap.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, value, "UPI ADD BALANCE", dialog, 0));
    }

    public void submitBalanceRequest(String userId, String password, String username, String userType, String bankDetails,
                                     String amount, String remarks, String modeOfPayment, String upiMode, String deviceId) {
        // After username and password, the remaining arguments are read as key, value pairs; for
        // example "amount" is followed by the amount value.
        HashMap<String, String> params = put(ViewUtils.mapOf("username", username, "password", password), "androidid", deviceId,
                "userid", userId, "usertype", userType, "bankdetails", bankDetails, "amount", amount, "remarks", remarks,
                "modeofpayment", modeOfPayment, "upimode", upiMode);
        // The progress bar stays visible until the reply or the error arrives; both paths hide it.
        setLoading(true);
        send(new FormPostRequest(url("api/AddBalanceRequest"), params, response -> {
            setLoading(false);
            try {
                JSONObject reply = new JSONObject(response);
                // Only a Status of exactly "SUCCESS" opens the payment dialog. Any other Status is
                // shown with its StatusDescription as an error; a reply that can't be read gives
                // EX003, and a request failure gives EX004.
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

    /**
     * A missing key in the reply throws here, and the caller's catch turns that into EX003.
     */
    private void showOrder(JSONObject reply) throws Exception {
        orderId = reply.getString("OrderID");
        amount = reply.getString("Amount");
        pollCount = 0;
        String upi = reply.getString("UPIString");
        // PAY is offered only when UPIMode is exactly "UPI"; any other mode gives a dialog with
        // SAVE QR and CANCEL only.
        boolean upiMode = reply.getString("UPIMode").equals("UPI");
        RelativeLayout qrLayout = (RelativeLayout) LayoutInflater.from(this).inflate(com.dalbenor.newemsecpay.R.layout.dialog_upi_payment, null);
        // QRCode is Base64 image data; if BitmapFactory can't decode it, it returns null and the
        // image view stays empty.
        byte[] png = Base64.decode(reply.getString("QRCode"), Base64.DEFAULT);
        ((ImageView) qrLayout.findViewById(com.dalbenor.newemsecpay.R.id.ab_qr_image)).setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        ((TextView) qrLayout.findViewById(com.dalbenor.newemsecpay.R.id.ab_upi_text)).setText("Pay ₹" + amount + "\nOrder " + orderId + "\n" + upi);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("PAY BY " + reply.getString("UPIMode"))
                .setView(qrLayout).setCancelable(false)
                .setPositiveButton("SAVE QR", null).setNegativeButton("CANCEL", null);
        if (upiMode) {
            builder.setNeutralButton("PAY", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // SAVE QR passes the inflated layout to ActionClickListener2 action 0; the dialog stays
        // open after the tap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(this, 0, qrLayout));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new AddBalanceDialogListener(this, dialog, 1));
        if (upiMode) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                try {
                    // Opens the UPI string as a URI. If no installed app handles it, a toast is
                    // shown instead of an uncaught ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upi)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No UPI app found", Toast.LENGTH_LONG).show();
                }
            });
        }
        // The timer gets 300000 and the open dialog, starts at once, and the list is reloaded so
        // that the new order appears in it.
        pendingRequest = new StatusPollTimer(this, 300000, dialog);
        pendingRequest.start();
        loadRequests();
    }

    /** Asks about an order; with a poll dialog, a PENDING reply is not shown. */
    public void checkStatus(String username, String password, String androidId, String userId, String orderId, AlertDialog dialog) {
        send(new FormRequest(this, url("api/CheckOrderStatus"), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                String status = reply.getString("Status");
                // With no dialog, which is a manual check, every reply is shown. With a dialog,
                // PENDING is skipped, and any other status first cancels the timer and dismisses
                // the dialog.
                if (dialog == null || !status.equals("PENDING")) {
                    if (dialog != null) {
                        pendingRequest.cancel();
                        dialog.dismiss();
                    }
                    // Any status other than SUCCESS is shown as an error; for example "FAILED"
                    // gets the failure-coloured title.
                    showResponseDialog("ADD BALANCE RESPONSE", reply.getString("StatusDescription"), !status.equals("SUCCESS"));
                    loadRequests();
                }
            } catch (Exception e) {
                showResponseDialog("ERROR", "Error Occurred EX003", true);
            }
        }, error -> {
            // While polling, request errors are dropped without a message; only a manual check
            // reports EX004.
            if (dialog == null) {
                showResponseDialog("ERROR", "Error Occurred EX004", true);
            }
        }, username, password, androidId, orderId, 0));
    }

    public void updateStatus(String username, String password, String androidId, String userId, String orderId,
                             String transactionId, String utrNumber, String status, String remarks, String amount) {
        HashMap<String, String> params = put(ViewUtils.mapOf("username", username, "password", password), "androidid", androidId,
                "userid", userId, "orderid", orderId, "transactionid", transactionId, "utrnumber", utrNumber, "status", status,
                "remarks", remarks, "amount", amount);
        // A reply of any kind only reloads the list; errors are ignored and nothing is shown.
        send(new FormPostRequest(url("api/UpdateBalanceStatus"), params, response -> loadRequests(), error -> {
        }));
    }

    public void showResponseDialog(String title, String message, boolean isError) {
        // Unlike showStatusDialog, the OK button here always gets AddBalanceDialogListener form 0,
        // whatever statusFormType holds.
        statusDialog(title, message, isError, dialog -> new AddBalanceDialogListener(this, dialog, 0));
    }

    /**
     * Clears the open order so that a later flow starts without it.
     */
    public void resetFields() {
        orderId = "";
        amount = "";
        pollCount = 0;
    }

    public void loadRequests() {
        // Posts the session parameters that ViewUtils.session builds.
        send(new FormPostRequest(url("api/BalanceRequestList"), ViewUtils.session(this), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                // The list is cleared before it is filled, so each reply replaces it. A reply
                // without BalanceRequestList leaves it empty.
                requests.clear();
                if (reply.has("BalanceRequestList")) {
                    // Gson maps each JSON object of the array to a PaymentRequestReportItem.
                    requests.addAll(Arrays.asList(new Gson().fromJson(reply.getJSONArray("BalanceRequestList").toString(), PaymentRequestReportItem[].class)));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(this, "Error Occurred EX002", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(this, "Error Occurred EX004", Toast.LENGTH_LONG).show()));
    }

    public void storeQRCodeImage(RelativeLayout layout) {
        // A null result from ViewImages.save is reported as not saved.
        Toast.makeText(this, ViewImages.save(this, layout, "UPI_" + orderId) != null ? "QR code saved" : "QR code not saved",
                Toast.LENGTH_LONG).show();
    }

    public void sharePaymentRequestDetail(RelativeLayout layout) {
        ReceiptShare.share(this, layout, "Balance Request Details");
    }
}
