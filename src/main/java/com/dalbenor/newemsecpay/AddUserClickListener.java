/*
 * Checks the add-user form and either sends an add-user request or resets the form, depending on
 * the action code given at construction. On submit it reads the four fields from AddUserActivity
 * and marks each invalid one with an error. Only when none failed does it turn on loading and
 * queue an AddUserRequest. That request carries the activity's stored password, userName and
 * userId, and AddUserCallback handles its result.
 */
package com.dalbenor.newemsecpay;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;
import util.ViewUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Click listener for AddUserActivity buttons.
 *
 * - action=0 (SUBMIT): validate the form fields, show errors, and send the add-user request if valid
 * - any other action (CLEAR): reset all form fields and clear error states
 */
public final class AddUserClickListener implements View.OnClickListener {
    /**
     * Any other action value takes the clear branch of onClick.
     */
    static final int ACTION_SUBMIT = 0;

    public final int action;
    public final AddUserActivity activity;

    public AddUserClickListener(AddUserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddUserActivity activity = this.activity;
        if (action == ACTION_SUBMIT) {
            String userName = ViewUtils.textOf(activity.i0);
            String name = ViewUtils.textOf(activity.j0);
            String userEmailID = ViewUtils.textOf(activity.k0);
            String userType = activity.l0.getText().toString();

            boolean flag = false;
            // Any length other than exactly 10 fails, including empty: 9 or 11 characters both set
            // this error.
            if (userName.length() != 10) {
                activity.i0.setError("UserName Required");
                flag = true;
            }
            if (name.isEmpty()) {
                activity.j0.setError("Name Required");
                flag = true;
            }
            if (userEmailID.isEmpty()) {
                activity.k0.setError("EMailID Required");
                flag = true;
            }
            // An empty email fails both checks, so this second setError replaces the "Required"
            // message on k0.
            if (!Patterns.EMAIL_ADDRESS.matcher(userEmailID).matches()) {
                activity.k0.setError("EMailID Not Valid");
                flag = true;
            }
            // An empty user type only shows a toast and leaves flag untouched, but the else-if
            // still blocks sending.
            if (userType.isEmpty()) {
                Toast.makeText(activity.context, "Invalid UserType", Toast.LENGTH_LONG).show();
            } else if (!flag) {
                String password = activity.password;
                String pos = activity.userName;
                String parentid = activity.userId;
                String tag = AddUserActivity.addUserUrl;
                activity.setLoading(true);
                // One callback class is given as both the success and error listener of the
                // request.
                Request request = new AddUserRequest(activity, tag, new AddUserCallback(activity), new AddUserCallback(activity),
                        password, pos, parentid, userName, name, userEmailID, "", "", userType, 0);
                // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
                // multiplier.
                DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                // A new request queue is created for every submission that passes.
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                request.setRetryPolicy(defaultRetryPolicy);
                requestQueue.add(request);
            }
        } else {
            // l0 gets no setError(null) because validation never puts an error on it.
            activity.i0.setText("");
            activity.j0.setText("");
            activity.k0.setText("");
            activity.l0.setText("");
            activity.i0.setError(null);
            activity.j0.setError(null);
            activity.k0.setError(null);
        }
    }
}
