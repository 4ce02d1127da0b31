/*
 * Handles the replies to money transfer requests sent through Volley, acting as both the success
 * listener and the error listener. A successful reply is parsed as JSON. When its Status is
 * SUCCESS, the activity's status label shows the notification in the colours the reply supplies,
 * and the loading state is then cleared.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Color;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoneyTransferCallback implements Response.ErrorListener, Response.Listener<String> {
    public final int mode;
    public final MoneyTransferActivity activity;

    public MoneyTransferCallback(MoneyTransferActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        String tag = MoneyTransferActivity.TAG;
        MoneyTransferActivity moneyTransferActivity = this.activity;
        moneyTransferActivity.getClass();
        // getString throws JSONException when a key is missing, so a reply that lacks Status,
        // StatusDescription or StatusType goes to the catch block.
        try {
            JSONObject json = new JSONObject(response);
            String optString = json.getString("Status");
            json.getString("StatusDescription");
            json.getString("StatusType");
            // The comparison is exact and case-sensitive. Any other status leaves the label
            // unchanged.
            if (optString.equals("SUCCESS")) {
                moneyTransferActivity.statusLabel.setText(json.getString("Notification"));
                // Color.parseColor throws IllegalArgumentException for text it cannot read, such
                // as "ff0000" without a leading hash, and that exception is also caught below.
                moneyTransferActivity.statusLabel.setTextColor(Color.parseColor(json.getString("FontColor")));
                moneyTransferActivity.statusLabel.setBackgroundColor(Color.parseColor(json.getString("BackgroundColor")));
                moneyTransferActivity.statusLabel.setSelected(true);
            }
        } catch (Exception e) {
            Toast.makeText(moneyTransferActivity.context, "Error: " + e.getMessage().toString(), 1).show();
        }
        moneyTransferActivity.setLoading(false);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        MoneyTransferActivity moneyTransferActivity = this.activity;
        // Every mode value takes the same path. It shows the error message in a long toast, which
        // reads "null" when the error has no message, and then clears loading.
        switch (mode) {
            case 0:
                Toast.makeText(moneyTransferActivity.context, String.valueOf(error.getMessage()), 1).show();
                moneyTransferActivity.setLoading(false);
                return;
            case 2:
                Toast.makeText(moneyTransferActivity.context, String.valueOf(error.getMessage()), 1).show();
                moneyTransferActivity.setLoading(false);
                return;
            default:
                Toast.makeText(moneyTransferActivity.context, String.valueOf(error.getMessage()), 1).show();
                moneyTransferActivity.setLoading(false);
                return;
        }
    }
}
