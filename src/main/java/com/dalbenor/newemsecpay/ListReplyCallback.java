/*
 * Handles both the success and the error replies of a report list request. A success reply is
 * parsed and its Status checked. On SUCCESS, the array under listKey is parsed with Gson into
 * itemListType and handed to rowsSink. Any other status, a parse failure or a network error shows
 * a status dialog instead.
 */
package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.function.Consumer;

/** Reads a report list reply: a SUCCESS reply's named list goes to rowsSink, else a status dialog. */
public final class ListReplyCallback implements Response.Listener<String>, Response.ErrorListener {
    public final BaseActivity screen;
    public final String listKey;
    public final Type itemListType;
    public final Consumer<List> rowsSink;

    public ListReplyCallback(BaseActivity screen, String listKey, Type itemListType, Consumer<List> rowsSink) {
        this.screen = screen;
        this.listKey = listKey;
        this.itemListType = itemListType;
        this.rowsSink = rowsSink;
    }

    @Override
    public void onResponse(String response) {
        // Cleared first on every reply, so the loading state ends on every path.
        screen.setLoading(false);
        List rows;
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            if (!status.equals("SUCCESS")) {
                screen.showStatusDialog(status, json.getString("StatusDescription"), true);
                return;
            }
            rows = new Gson().fromJson(json.getJSONArray(listKey).toString(), itemListType);
        } catch (Exception e) {
            screen.showStatusDialog("ERROR", "Error Occurred EX003", true);
            return;
        }
        // Called outside the try, so an exception thrown by the sink is not reported as EX003.
        rowsSink.accept(rows);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        screen.setLoading(false);
        // Network or server errors never reach rowsSink.
        screen.showStatusDialog("ERROR", "Error Occurred EX004", true);
    }
}
