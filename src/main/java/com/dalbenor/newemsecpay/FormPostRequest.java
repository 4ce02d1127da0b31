/*
 * A Volley string POST whose form body is the given field map.
 */
package com.dalbenor.newemsecpay;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** A form POST of the given fields. */
public class FormPostRequest extends StringRequest {
    public final HashMap<String, String> params;

    public FormPostRequest(String url, HashMap<String, String> params, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as the form body; the map is returned as it is, so later changes
        // to it before sending are included.
        return params;
    }
}
