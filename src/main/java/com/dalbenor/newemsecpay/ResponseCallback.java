/*
 * One listener class serves several Volley request types of a recharge screen, choosing by kind
 * how a JSON reply updates that screen. Both paths first clear the loading state; any parse
 * failure or exception while applying the reply becomes an EX003 message, and a network failure an
 * EX004 message.
 */
package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

/** Replies of the recharge screens: kind 0 history, 1 DTH setup, 2 recharge, 3 customer info, 4 status check or complaint. */
public final class ResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    public final RechargeScreen screen;
    public final int kind;

    public ResponseCallback(RechargeScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        screen.setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            String message = json.getString("StatusDescription");
            boolean success = status.equals("SUCCESS");
            switch (kind) {
                case 0:
                    if (success) {
                        // On success the history list is replaced in place and the adapter
                        // notified; a failed status leaves the old history.
                        List<RechargeReportItem> rows = new Gson().fromJson(json.getJSONArray("RechargesList").toString(), new RechargeReportListToken().getType());
                        screen.historyItems.clear();
                        screen.historyItems.addAll(rows);
                        screen.historyAdapter.notifyDataSetChanged();
                    }
                    return;
                // Only valid when the screen is a DTHRechargeActivity; the cast fails otherwise
                // and lands in the EX003 catch.
                case 1:
                    if (success) {
                        ((DTHRechargeActivity) screen).pinRequired = json.getBoolean("PinRequired");
                    }
                    return;
                case 2:
                    // The message is flagged as an error whenever the status is not SUCCESS, and
                    // history is reloaded either way.
                    screen.showMessage(status, message, !success);
                    screen.loadHistory();
                    return;
                case 3:
                    if (success) {
                        screen.showCustomerInfo(new Gson().fromJson(json.getJSONObject("CustomerInfo").toString(), CustomerInfoReportItem.class));
                    } else {
                        screen.showMessage(status, message, true);
                    }
                    return;
                // Kind 4 and every other value end here.
                default:
                    screen.showReply(status, message);
            }
        } catch (Exception e) {
            screen.showMessage("ERROR", "Error Occurred EX003", true);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        screen.setLoading(false);
        screen.showMessage("ERROR", "Error Occurred EX004", true);
    }
}
