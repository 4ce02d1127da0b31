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

/** What the recharge and bill screens share: history, its status check, complaint and share, customer info, pickers. */
public abstract class RechargeScreen extends BaseActivity {
    public final List<RechargeReportItem> historyItems = new ArrayList<>();
    public ReportAdapter2 historyAdapter;
    /** Shows the looked-up customer (ReportAdapter2 view type 0). */
    public RecyclerView infoList;

    public abstract void loadHistory();

    public void showMessage(String title, String message, boolean isError) {
        showStatusDialog(title, message, isError);
    }

    public void shareRechargeDetail(View view) {
        ReceiptShare.share(this, view, getString(R.string.h3_receipt_subject));
    }

    public void checkStatus(RechargeReportItem item) {
        post("api/RechargeStatus", put(body(), "rechargeid", item.getID()), 4);
    }

    public void complain(RechargeReportItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        EditText message = view.findViewById(R.id.complaint_message);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.h3_complaint_title, item.getID()))
                .setView(view)
                .setPositiveButton(R.string.h3_submit, (dialog, which) -> {
                    post("api/RechargeComplaint", put(body(), "rechargeid", item.getID(), "compliantmessage", message.getText().toString()), 4);
                })
                .setNegativeButton(R.string.h3_cancel, null)
                .show();
    }

    /** A status-check or complaint reply; a plain dialog, so the form stays. */
    public void showReply(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void showCustomerInfo(CustomerInfoReportItem item) {
        infoList.setAdapter(new ReportAdapter2(this, this, item, 0));
    }

    public HashMap<String, String> body() {
        return ViewUtils.session(this);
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

    /** Lets the user pick one of choices into field. */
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
