package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import util.ViewUtils;

import java.util.HashMap;

/**
 * The add-user request: a form POST of the new user's fields under the stored login (pos is the
 * login's user name, parentId its user id).
 */
public final class AddUserRequest extends StringRequest {
    public final int kind;
    public final AddUserActivity activity;
    public final String password, pos, parentId, userName, name, emailId, shopName, address, userType;

    public AddUserRequest(AddUserActivity activity, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String password, String pos, String parentId,
                          String userName, String name, String emailId, String shopName, String address,
                          String userType, int kind) {
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.activity = activity;
        this.password = password;
        this.pos = pos;
        this.parentId = parentId;
        this.userName = userName;
        this.name = name;
        this.emailId = emailId;
        this.shopName = shopName;
        this.address = address;
        this.userType = userType;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = ViewUtils.mapOf("username", pos, "password", password);
        params.put("androidid", activity.androidId);
        params.put("parentid", parentId);
        params.put("newusername", userName);
        params.put("name", name);
        params.put("emailid", emailId);
        params.put("shopname", shopName);
        params.put("address", address);
        params.put("usertype", userType);
        return params;
    }
}
