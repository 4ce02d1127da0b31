/*
 * Turns the server's reply to an add-user request into a status dialog on AddUserActivity and then
 * clears the activity's loading state. onResponse reads the Status, StatusDescription and
 * StatusType keys of a JSON reply. onErrorResponse covers requests that fail before any reply text
 * arrives.
 */
package com.dalbenor.newemsecpay;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddUserCallback implements Response.Listener<String>, Response.ErrorListener {

    public final AddUserActivity activity;

    public AddUserCallback(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try{

            // This will throw a JSONException if the response is not a valid JSON object
            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("Status");
            String msg = jsonObject.getString("StatusDescription");
            String type =  jsonObject.getString("StatusType");

            // A dialog appears with the flag false only for status "SUCCESS" with type "ADDUSER".
            // A success of any other type shows nothing. Every other status shows the server's own
            // message with the flag true.
            if(status.equals("SUCCESS")){

                if(type.equals("ADDUSER")) {

                    activity.showStatusDialog(status, msg, false);
                }
            }else{
                activity.showStatusDialog(status, msg, true);

            }
        } catch (Exception e) {
            // getString throws on a missing key, so a reply that lacks any of the three keys ends
            // up here, just like text that is not JSON.
            activity.showStatusDialog("ERROR", "Error Occurred EX003",true);
        }
        // This sits after the try/catch, so the loading state is cleared on every path, including
        // a success that shows no dialog.
        activity.setLoading(false);
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        // Volley calls this instead of onResponse on a network or server failure. It shows fixed
        // code EX004 and clears the loading state in the same way.
        activity.showStatusDialog("ERROR", "Error Occurred EX004",true);
        activity.setLoading(false);
    }
}
