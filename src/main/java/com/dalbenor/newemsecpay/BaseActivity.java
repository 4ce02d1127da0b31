package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

/**
 * What every screen of the app shares: the colours its report rows are painted with, the stored
 * login it sends with each request, its progress bar and the status dialog shown after a submit.
 */
public class BaseActivity extends AppCompatActivity {
    // Row colours, read by the report adapters: a status or badge background and its text.
    public String successColor = "#2E7D32", successTextColor = "#FFFFFF";
    public String failureColor = "#C62828", failureTextColor = "#FFFFFF";
    public String suspenseColor = "#F9A825", suspenseTextColor = "#000000";
    public String refundColor = "#6A1B9A", refundTextColor = "#FFFFFF";
    public String otherStatusColor = "#CFD8DC", otherStatusTextColor = "#000000";
    public String dmrBadgeColor = "#0D47A1", dmrBadgeTextColor = "#FFFFFF";
    public String mainBadgeColor = "#FF6F00", mainBadgeTextColor = "#FFFFFF";
    public String normalBadgeColor = "#455A64", normalBadgeTextColor = "#FFFFFF";
    public String creditColor = "#2E7D32", creditTextColor = "#FFFFFF";
    public String debitColor = "#C62828", debitTextColor = "#FFFFFF";
    public String deliveredColor = "#2E7D32", deliveredTextColor = "#FFFFFF";
    public String cancelledColor = "#C62828", cancelledTextColor = "#FFFFFF";
    public String shippedColor = "#1565C0", shippedTextColor = "#FFFFFF";

    /** The stored login (null before the first login) and this device's id. */
    public LoginCredentials credentials;
    public String androidId;
    public ProgressBar progressBar;
    /** The ClearFormClickListener form of this screen's status dialog; -1 when it has no form. */
    public int statusFormType = -1;

    /** Shows the title that the dashboard entry gives the screen. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    /** Reads the stored login and the device id; screens that send requests call it in onCreate. */
    public final void loadSession() {
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            credentials = new EntityViewModel(getApplication()).loadItem();
        } catch (Exception e) {
            credentials = null;
        }
    }

    /** The server's address of endpoint. */
    public final String url(String endpoint) {
        return getResources().getString(2131820605) + endpoint;
    }

    public final void send(Request<?> request) {
        Volley.newRequestQueue(this).add(request);
    }

    public void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows a reply. Its OK button clears the form after a success and keeps it after an error
     * (ClearFormClickListener with statusFormType), or only closes the dialog on a screen
     * without a form.
     */
    public void showStatusDialog(String title, String message, boolean isError) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_status, null);
        TextView titleView = view.findViewById(R.id.status_title);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor(isError ? failureColor : successColor));
        ((TextView) view.findViewById(R.id.status_message)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.status_ok).setOnClickListener(statusFormType >= 0
                ? new ClearFormClickListener(this, isError, dialog, statusFormType)
                : v -> dialog.dismiss());
        dialog.show();
    }

    /** A form reply: its Status and StatusDescription in the status dialog. */
    public final Response.Listener<String> statusReply() {
        return response -> {
            setLoading(false);
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("Status");
                showStatusDialog(status, json.getString("StatusDescription"), !status.equals("SUCCESS"));
            } catch (Exception e) {
                showStatusDialog("ERROR", "Error Occurred " + e.getMessage(), true);
            }
        };
    }

    /** A form request's error, in the status dialog. */
    public final Response.ErrorListener statusError() {
        return error -> {
            setLoading(false);
            showStatusDialog("ERROR", "Error Occurred " + error.getMessage(), true);
        };
    }
}
