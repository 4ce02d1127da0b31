package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;

/** A form POST of the login, password, registration, profile and dashboard screens. */
public final class AccountRequest extends StringRequest {
    public final HashMap<String, String> params;

    public AccountRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(1, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public final HashMap getParams() {
        return params;
    }

    /** A form screen's reply: its Status and StatusDescription in the screen's status dialog. */
    public static Response.Listener<String> statusReply(BaseActivity screen) {
        return response -> {
            screen.setLoading(false);
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("Status");
                screen.showStatusDialog(status, json.getString("StatusDescription"), !status.equals("SUCCESS"));
            } catch (Exception e) {
                screen.showStatusDialog("ERROR", "Error Occurred " + e.getMessage(), true);
            }
        };
    }

    /** A form screen's request error, in the screen's status dialog. */
    public static Response.ErrorListener statusError(BaseActivity screen) {
        return error -> {
            screen.setLoading(false);
            screen.showStatusDialog("ERROR", "Error Occurred " + error.getMessage(), true);
        };
    }
}
