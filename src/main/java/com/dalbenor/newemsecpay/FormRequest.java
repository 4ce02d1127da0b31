/*
 * Builds a form POST whose body fields depend on kind, and sends the same referenceId as orderid,
 * mobilenumber or requesttype according to kind. The fields are assembled in getParams, so
 * activity state such as the token used by kind 3 is read when Volley builds the body, not when
 * the request is made.
 */
package com.dalbenor.newemsecpay;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import util.ViewUtils;

import java.util.HashMap;

public final class FormRequest extends StringRequest {

    /**
     * 0 and any unlisted kind send orderid; 1 and 2 send identical DTH fields; 3 sends the
     * main-page fields; 4 sends the MOBILE fields.
     */
    public final int kind;
    public final AppCompatActivity activity;
    public final String username;
    public final String password;
    public final String androidId;
    /**
     * Its meaning follows kind: an order id for 0 and the default, a mobile number for 1, 2 and 4,
     * and a request type for 3.
     */
    public final String referenceId;

    @Override
    public final HashMap getParams() {
        int kind = this.kind;
        String referenceId = this.referenceId;
        String androidId = this.androidId;
        String password = this.password;
        String username = this.username;
        switch (kind) {
            case 0: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("orderid", referenceId);
                return params;
            }
            case 1: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", referenceId);
                params.put("operatortype", "DTH");
                return params;
            }
            case 2: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", referenceId);
                params.put("operatortype", "DTH");
                return params;
            }
            case 3: {
                HashMap params = new HashMap();
                // Only kind 3 reads activity, and it must then be a MainActivity or the cast
                // throws. Other kinds accept any AppCompatActivity.
                MainActivity mainActivity = (MainActivity) this.activity;
                // The version value is read from the app's string resources on every call and is
                // not stored in the request.
                params.put("version", mainActivity.getResources().getString(2131820574));
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("fcmtoken", mainActivity.fcmToken);
                params.put("requesttype", referenceId);
                // pagename is fixed to MAIN; unlike the other kinds, this branch adds no
                // operatortype or orderid field.
                params.put("pagename", "MAIN");
                return params;
            }
            case 4: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("mobilenumber", referenceId);
                params.put("operatortype", "MOBILE");
                return params;
            }
            default: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("orderid", referenceId);
                return params;
            }
        }
    }

    public FormRequest(AppCompatActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String password, String androidId, String referenceId, int kind) {
        // Method 1 is Volley's POST, which is why getParams supplies the body instead of a query
        // string.
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.referenceId = referenceId;
    }
}
