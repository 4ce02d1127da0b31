package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

/**
 * A form POST of the recharge screens (recharge, mobile history, status check, complaint, plans):
 * the caller builds the body with ViewUtils.mapOf and the request sends it as it is.
 */
public final class RechargeFormRequest extends StringRequest {
    public final HashMap<String, String> params;

    public RechargeFormRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(1, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public final HashMap getParams() {
        return params;
    }
}
