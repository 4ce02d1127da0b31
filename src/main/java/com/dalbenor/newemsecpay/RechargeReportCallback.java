package com.dalbenor.newemsecpay;

import android.app.AlertDialog;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the recharge-list response for RechargeReportActivity. Whatever the outcome, both
 * callbacks end by clearing the loading state and dismissing the dialog if there is one.
 */
public final class RechargeReportCallback implements Response.Listener<String>, Response.ErrorListener {
    public final RechargeReportActivity activity;
    public final AlertDialog dialog;

    public RechargeReportCallback(RechargeReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        // A body that does not parse, or lacks Status, StatusDescription or StatusType, lands in
        // the outer catch as EX003.
        try {
            // This will throw a JSONException if the response is not a valid JSON object
            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("Status");
            String msg = jsonObject.getString("StatusDescription");
            String type =  jsonObject.getString("StatusType");

            if(status.equals("SUCCESS")){

                // On SUCCESS with a StatusType other than RECHARGELIST or COMPLIANT, no dialog is
                // shown and only the loading state is cleared.
                if(type.equals("RECHARGELIST")) {

                    try {
                        // A missing RechargesList key or a Gson failure is caught here as EX002,
                        // so it never reaches the outer EX003 handler.
                        JSONArray myjsonArray = jsonObject.getJSONArray("RechargesList");
                        //CONVERT JSON TO JAVA LIST USING GSON
                        Gson gson = new Gson();
                        List<RechargeReportItem> returnedList = gson.fromJson(myjsonArray.toString(), new RechargeReportListToken().getType());

                        //CHECK IF RETURNED LIST LENGTH IS ZERO I.E NO NEW RECORDS FOUND
                        if(returnedList.size() != 0){

                            //MORE RECORDS MAY FOLLOW
                            activity.allRecordsLoaded = false;
                            //ADD TO THE CURRENT LIST
                            activity.reportItems.addAll(returnedList);
                            //REFRESH THE DATA SET
                            activity.reportAdapter.notifyDataSetChanged();
                            //RESET TEXTVIEW
                            activity.statusText.setText("");

                        }else{
                            //CHECK IF PREVIOUS DATA EXISTS
                            if(activity.previousData.isEmpty()){
                                //CLEAR THE SET AND DISPLAY ERROR MESSAGE
                                activity.reportItems.clear();
                                // Reached only when previousData is empty. Otherwise the rows
                                // already shown are kept, and only allRecordsLoaded changes.
                                activity.statusText.setText("No records found");
                            }

                            //REFRESH THE DATA SET
                            activity.reportAdapter.notifyDataSetChanged();
                            //NO MORE RECORDS TO LOAD
                            activity.allRecordsLoaded = true;


                        }

                    } catch (Exception e) {
                        activity.showStatusDialog("ERROR", "Error Occurred EX002",true);
                    }
                }else if(type.equals("COMPLIANT")){
                    activity.showStatusDialog(status,msg,false);
                }
            }else {
                activity.showStatusDialog(status,msg,true);
            }
        } catch (Exception e) {
            activity.showStatusDialog("ERROR", "Error Occurred EX003",true);
        }
        //HIDE THE LOADING STATE
        activity.setLoading(false);
        //DISMISS THE DIALOG
        try{
            // Runs after every outcome, including EX002 and EX003. Any exception from dismiss is
            // swallowed so it cannot escape the callback.
            if (this.dialog != null){
                this.dialog.dismiss();
            }
        }catch (Exception ignored){

        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors delivered through g show EX004, which keeps them apart from response parsing
        // failures.
        activity.showStatusDialog("ERROR", "Error Occurred EX004",true);
        //HIDE THE LOADING STATE
        activity.setLoading(false);
        //DISMISS THE DIALOG
        try{
            if (this.dialog != null){
                this.dialog.dismiss();
            }
        }catch (Exception ignored){

        }
    }
}
