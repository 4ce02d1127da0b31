/*
 * Builds the add-user form POST. The stored login (pos, password, and parentId as the parent)
 * comes first, with the activity's device id, followed by the new user's details: user name, name,
 * e-mail, shop name, address and user type. kind is not used in the shown body.
 */
package com.dalbenor.newemsecpay;

import com.android.volley.Response;

import util.ViewUtils;

/** The add-user form POST under the stored login (pos: its user name, parentId: its user id). */
public final class AddUserRequest extends FormPostRequest {
    public AddUserRequest(AddUserActivity activity, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String password, String pos, String parentId,
                          String userName, String name, String emailId, String shopName, String address,
                          String userType, int kind) {
        // put reads the arguments after the login as key, value pairs in order, so each key must
        // be followed by its value.
        super(url, BaseActivity.put(ViewUtils.mapOf("username", pos, "password", password), "androidid", activity.androidId,
                "parentid", parentId, "newusername", userName, "name", name, "emailid", emailId, "shopname", shopName,
                "address", address, "usertype", userType), listener, errorListener);
    }
}
