/*
 * Posts a paged report query with credentials, a date range and a user id, and adds the host
 * activity's lastRecordId as lastrecordid. kind picks the class host is cast to: 0
 * CompliantReportActivity, 1 DayReportActivity, 2 NotificationReportActivity, and any other value
 * SalesOrderReportActivity, which also sends reporttype FULL.
 */
package com.dalbenor.newemsecpay;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import util.ViewUtils;

import java.util.HashMap;

public final class ReportRequest extends StringRequest {

    public final int kind;
    /**
     * Must be the activity class that kind names, or getParams throws ClassCastException when
     * Volley builds the body.
     */
    public final AppCompatActivity host;
    public final String username;
    public final String password;
    public final String androidId;
    /**
     * The date range is fixed when the request is made, while lastRecordId is read from the host
     * each time getParams runs.
     */
    public final String fromDate;
    public final String toDate;
    public final String userId;

    @Override
    public final HashMap getParams() {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        String userId = this.userId;
        String toDate = this.toDate;
        String fromDate = this.fromDate;
        String androidId = this.androidId;
        String password = this.password;
        String username = this.username;
        switch (kind) {
            case 0: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                // Reading lastRecordId here rather than in the constructor means the body carries
                // whatever value the host holds when Volley asks for the parameters.
                params.put("lastrecordid", ((CompliantReportActivity) host).lastRecordId);
                return params;
            }
            case 1: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                params.put("lastrecordid", ((DayReportActivity) host).lastRecordId);
                return params;
            }
            case 2: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                params.put("lastrecordid", ((NotificationReportActivity) host).lastRecordId);
                return params;
            }
            // Reached by kind 3 and by any other value that is not 0, 1 or 2.
            default: {
                HashMap params = ViewUtils.mapOf("username", username, "password", password);
                params.put("androidid", androidId);
                params.put("fromdate", fromDate);
                params.put("todate", toDate);
                params.put("userid", userId);
                // Only this branch adds reporttype, and its value is always FULL; the other kinds
                // send no reporttype.
                params.put("reporttype", "FULL");
                params.put("lastrecordid", ((SalesOrderReportActivity) host).lastRecordId);
                return params;
            }
        }
    }

    public ReportRequest(AppCompatActivity host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String password, String androidId, String fromDate, String toDate, String userId, int kind) {
        // Method 1 is Volley's POST, so these parameters go in the request body.
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.host = host;
        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.userId = userId;
    }
}
