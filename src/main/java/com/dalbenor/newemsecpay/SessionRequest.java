package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import util.ViewUtils;

import java.util.HashMap;

/** A form POST that carries only the stored login: the user lists and the user settings. */
public final class SessionRequest extends StringRequest {
    public final String username;
    public final String password;
    public final String androidId;

    public SessionRequest(String url, ListReplyCallback callback, String username, String password, String androidId) {
        super(1, url, callback, callback);
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final HashMap getParams() {
        HashMap params = ViewUtils.mapOf("username", username, "password", password);
        params.put("androidid", androidId);
        return params;
    }
}
