package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * What the mobile and DTH recharge screens share: the short recharge history, the customer-info
 * row, the history rows' status check, complaint and share, the status dialog, and the pickers
 * that fill the operator and circle fields from the local tables.
 */
public abstract class RechargeScreen extends BaseActivity {
    /** The newest recharges of this screen's kind, as the last history reply listed them. */
    public final List<RechargeReportItem> historyItems = new ArrayList<>();
    public ReportAdapter2 historyAdapter;
    /** Shows the looked-up customer (ReportAdapter2 view type 0). */
    public RecyclerView infoList;

    /** Sends this screen's short-history request. */
    public abstract void loadHistory();

    /** The status dialog: its OK clears the form after a success and keeps it after an error. */
    public void showMessage(String title, String message, boolean isError) {
        showStatusDialog(title, message, isError);
    }

    public void shareRechargeDetail(View view) {
        ReceiptShare.share(this, view, getString(R.string.h3_receipt_subject));
    }

    /** A history row's first button: asks the server for that recharge's status. */
    public void checkStatus(RechargeReportItem item) {
        HashMap<String, String> params = body();
        params.put("rechargeid", item.getID());
        post("api/RechargeStatus", params, 4);
    }

    /** A history row's second button: asks for the complaint and files it against the recharge. */
    public void complain(RechargeReportItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        EditText message = view.findViewById(R.id.complaint_message);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.h3_complaint_title, item.getID()))
                .setView(view)
                .setPositiveButton(R.string.h3_submit, (dialog, which) -> {
                    HashMap<String, String> params = body();
                    params.put("rechargeid", item.getID());
                    params.put("compliantmessage", message.getText().toString());
                    post("api/RechargeComplaint", params, 4);
                })
                .setNegativeButton(R.string.h3_cancel, null)
                .show();
    }

    /** A status-check or complaint reply; a plain dialog, so the form stays as it is. */
    public void showReply(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void showCustomerInfo(CustomerInfoReportItem item) {
        infoList.setAdapter(new ReportAdapter2(this, this, item, 0));
    }

    /** A request body holding the stored login. */
    public HashMap<String, String> body() {
        HashMap<String, String> params = ViewUtils.mapOf("username", credentials.userName, "password", credentials.password);
        params.put("androidid", androidId);
        return params;
    }

    /** Sends params to endpoint; the reply goes to ResponseCallback kind. */
    public void post(String endpoint, HashMap<String, String> params, int kind) {
        setLoading(true);
        ResponseCallback callback = new ResponseCallback(this, kind);
        send(new FormPostRequest(url(endpoint), params, callback, callback));
    }

    /** The local operators of operatorType ("MOBILE", "DTH"). */
    public List<?> operators(String operatorType) {
        try {
            return new MenuListViewModel(getApplication()).findItems(operatorType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Lets the user pick one of choices (by name) into field. */
    public void pick(EditText field, List<?> choices) {
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(choices.get(i));
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            field.setText(names[which]);
            field.setError(null);
        }).show();
    }

    /** Marks each empty field "Required"; true when none is empty. */
    public boolean filled(EditText... fields) {
        boolean filled = true;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(getString(R.string.h3_required));
                filled = false;
            }
        }
        return filled;
    }
}
