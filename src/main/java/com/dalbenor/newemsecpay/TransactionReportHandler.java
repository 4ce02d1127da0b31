/*
 * Serves TransactionReportActivity as its Volley listener, its error listener and its
 * activity-result callback. A response is parsed as JSON; SUCCESS with StatusType TRANSACTIONLIST
 * turns TransactionsList into objects with Gson and adds them as one page to the activity's list
 * and adapter. Every other outcome goes to showStatusDialog. A successful activity result copies
 * the returned "result" text into the search field and focuses it.
 */
package com.dalbenor.newemsecpay;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the request response, the request error and the activity result for
 * {@link TransactionReportActivity}.
 */
public final class TransactionReportHandler
        implements ActivityResultCallback<ActivityResult>, Response.Listener<String>, Response.ErrorListener {

    public final TransactionReportActivity activity;

    public TransactionReportHandler(TransactionReportActivity activity) {
        this.activity = activity;
    }

    // ---- request success ----
    @Override
    public void onResponse(String response) {
        TransactionReportActivity a = activity;
        String Status, StatusDescription, StatusType;
        int l;
        try {
            JSONObject jsonObject = new JSONObject(response);
            Status = jsonObject.getString("Status");
            StatusDescription = jsonObject.getString("StatusDescription");
            // StatusType is read before Status is checked, so a response without it fails with
            // EX003 even when it is not SUCCESS.
            StatusType = jsonObject.getString("StatusType");

            if (Status.equals("SUCCESS")) {
                if (StatusType.equals("TRANSACTIONLIST")) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("TransactionsList");
                        // TransactionReportListType supplies the generic list type that Gson needs
                        // to build the elements.
                        List outputlist = new Gson().fromJson(jsonArray.toString(),
                                new TransactionReportListType().getType());
                        l = outputlist.size();
                        // A non-empty page is appended, so earlier pages stay in the list. Only an
                        // empty page sets isLastPage to true.
                        if (l != 0) {

                            a.isLastPage = false;
                            a.transactionList.addAll(outputlist);

                            a.adapter.notifyDataSetChanged();
                            a.messageText.setText("");

                        } else {
                            // With an empty pageKey the request was the first page, so the list is
                            // cleared and "No records found" is shown. With a pageKey already set,
                            // the rows shown so far are kept.
                            if(a.pageKey.isEmpty()){
                                a.transactionList.clear();
                                a.messageText.setText("No records found");
                            }
                            a.adapter.notifyDataSetChanged();
                            a.isLastPage = true;
                        }
                    } catch (Exception e) {
                        // A failure while reading the array or converting it gives EX002, which is
                        // kept apart from EX003 for the outer parse.
                        a.showStatusDialog("ERROR", "Error Occurred EX002", true);
                    }

                } else {
                    // A successful response of another StatusType passes false as the third
                    // argument, while non-SUCCESS passes true.
                    a.showStatusDialog(Status, StatusDescription, false);
                }

            } else {
                a.showStatusDialog(Status, StatusDescription, true);
            }
        } catch (Exception e) {
            a.showStatusDialog("ERROR", "Error Occurred EX003", true);
        }
        // Reached after every branch and after both catches, so progress is always hidden once a
        // response arrives.
        a.showProgress(false);
    }

    // ---- request error ----
    @Override
    public void onErrorResponse(VolleyError error) {
        TransactionReportActivity a = activity;
        // The error message is appended right after the code with no separator.
        a.showStatusDialog("ERROR", "Error Occurred EX004" + error.getMessage(), true);
        a.showProgress(false);
    }

    // ---- activity result ----
    @Override
    public void onActivityResult(ActivityResult result) {
        TransactionReportActivity a = activity;
        // Results other than RESULT_OK leave the search field unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            String scannerresult = data.getStringExtra("result");
            a.searchInput.setText(scannerresult);
            // Focusability is turned on before requestFocus, since a view that cannot take focus
            // does not accept the request.
            a.searchInput.setFocusable(true);
            a.searchInput.setFocusableInTouchMode(true);
            a.searchInput.requestFocus();

        }
    }
}
