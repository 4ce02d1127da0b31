package com.dalbenor.newemsecpay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * The replies of the recharge screens' requests; kind says which. 0 short history, 1 DTH form
 * setup (target DTHRechargeActivity), 2 recharge, 3 customer info, 4 status check or complaint
 * (target a RechargeScreen), 5 plans (target ResultActivity). A request error shows EX004.
 */
public final class ResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (kind == 5) {
            plans((ResultActivity) target, response);
            return;
        }
        RechargeScreen screen = (RechargeScreen) target;
        screen.setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("Status");
            String message = json.getString("StatusDescription");
            boolean success = status.equals("SUCCESS");
            switch (kind) {
                case 0:
                    if (success) {
                        List<RechargeReportItem> rows = new Gson().fromJson(json.getJSONArray("RechargesList").toString(), new RechargeReportListToken().getType());
                        screen.historyItems.clear();
                        screen.historyItems.addAll(rows);
                        screen.historyAdapter.notifyDataSetChanged();
                    }
                    return;
                case 1:
                    if (success) {
                        ((DTHRechargeActivity) screen).pinRequired = json.getBoolean("PinRequired");
                    }
                    return;
                case 2:
                    screen.showMessage(status, message, !success);
                    screen.loadHistory();
                    return;
                case 3:
                    if (success) {
                        screen.showCustomerInfo(new Gson().fromJson(json.getJSONObject("CustomerInfo").toString(), CustomerInfoReportItem.class));
                    } else {
                        screen.showMessage(status, message, true);
                    }
                    return;
                default:
                    screen.showReply(status, message);
            }
        } catch (Exception e) {
            screen.showMessage("ERROR", "Error Occurred EX003", true);
        }
    }

    private static void plans(ResultActivity fragment, String response) {
        ((BaseActivity) fragment.requireActivity()).setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("Status").equals("SUCCESS")) {
                List<PlanReportItem> plans = new Gson().fromJson(json.getJSONArray("PlansList").toString(), new TypeToken<List<PlanReportItem>>() {
                }.getType());
                fragment.showPlans(plans);
            } else {
                fragment.statusText.setText(json.getString("StatusDescription"));
            }
        } catch (Exception e) {
            fragment.statusText.setText("Error Occurred EX003");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 5) {
            ResultActivity fragment = (ResultActivity) target;
            ((BaseActivity) fragment.requireActivity()).setLoading(false);
            fragment.statusText.setText("Error Occurred EX004");
            return;
        }
        RechargeScreen screen = (RechargeScreen) target;
        screen.setLoading(false);
        screen.showMessage("ERROR", "Error Occurred EX004", true);
    }
}
