/*
 * Builds a Volley POST request whose form body carries the username, password and device id, plus
 * fields chosen by the type given at construction. Type 0 sends the full recharge field set,
 * mostly blank. Any other type sends just a form name. Volley calls getParams when it encodes the
 * body, so the map is rebuilt on each call.
 */
package com.dalbenor.newemsecpay;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

import util.ViewUtils;

public final class RechargeRequest extends StringRequest {

    // selects the parameter set built in h()
    public final int type;
    /**
     * These three values are sent as the username, password and androidid fields in both body
     * layouts.
     */
    public final String username;
    public final String password;
    public final String androidId;

    public RechargeRequest(String url, ResponseCallback listener, ResponseCallback errorListener, String username, String password, String androidId,int num) {
        // A method of 1 is Volley's Request.Method.POST, so the map from getParams is sent
        // form-encoded in the request body.
        super(1, url, listener, errorListener);
        this.type=num;
        this.username=username;
        this.password=password;
        this.androidId=androidId;
    }


    @Override
    public final HashMap getParams() {


        HashMap<String, String> body;

        // Only 0 selects the long body. Every other value, negative ones included, gives the
        // four-field body.
        switch (this.type){
            case 0:
                // CREATE A HASHMAP AND SET PARAMETERS
                body = ViewUtils.mapOf("username", this.username, "password", this.password);
                body.put("androidid",this.androidId);
                //INSERT DEFAULT VALUES
                body.put("mobilenumber", "");
                body.put("landlinenumber", "");
                body.put("customermobilenumber", "");
                body.put("amount", "");
                body.put("pinnumber", "");
                body.put("operatorname", "");
                body.put("circlename", "");
                body.put("operatortype", "DTH");
                body.put("rechargetype", "");
                body.put("requesttype", "");
                body.put("customername", "");
                body.put("billnumber", "");
                body.put("billdate", "");
                body.put("billperiod", "");
                body.put("duedate", "");
                body.put("dueamount", "");
                body.put("referenceid", "");
                body.put("billid", "");
                body.put("beneficiaryid", "");
                body.put("ifsc", "");
                body.put("mode", "");
                body.put("fromdate", "");
                body.put("todate", "");
                body.put("status", "");
                body.put("userid", "");
                body.put("reporttype", "SHORT");
                body.put("lastrecordid","");
                body.put("rechargeid", "");
                body.put("compliantmessage", "");

                return body;
            default:
                // CREATE A HASHMAP AND SET PARAMETERS
                body = ViewUtils.mapOf("username", this.username, "password", this.password);
                body.put("androidid",this.androidId);
                // The short body has four keys: username, password, androidid and formname, where
                // formname is set to "DTH".
                body.put("formname", "DTH");

                return body;
        }
    }
}
