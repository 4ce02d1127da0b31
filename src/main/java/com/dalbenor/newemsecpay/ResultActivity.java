/*
 * Fragment that, each time its view is created, posts the session plus its operator and circle
 * arguments to api/Plans and shows the returned PlansList rows in a list. Replies land in the
 * shared plans list the adapter reads, and the status line shows the server's description or a
 * local error code instead.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/** The plan list fragment (in PlanActivity) for its operator and circle; a plan button (action 20) hands the plan back. */
public final class ResultActivity extends Fragment {
    public final List<PlanReportItem> plans = new ArrayList<>();
    public RecyclerView list;
    public TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        statusText = view.findViewById(R.id.plan_status);
        BaseActivity host = (BaseActivity) requireActivity();
        // The adapter reads this same plans list, so replies refill it in place rather than
        // replacing it.
        list = host.bindList(view.findViewById(R.id.plan_list), new ReportAdapter2(this, requireContext(), plans, 1));
        // Missing operator or circle arguments are sent as empty strings; requireArguments throws
        // if the fragment has no arguments at all.
        HashMap<String, String> params = BaseActivity.put(ViewUtils.session(host), "operatorname", requireArguments().getString("operator", ""),
                "circlename", requireArguments().getString("circle", ""));
        host.setLoading(true);
        host.send(new FormPostRequest(host.url("api/Plans"), params, response -> {
            host.setLoading(false);
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("Status").equals("SUCCESS")) {
                    plans.clear();
                    plans.addAll(Arrays.asList(new Gson().fromJson(json.getJSONArray("PlansList").toString(), PlanReportItem[].class)));
                    list.getAdapter().notifyDataSetChanged();
                    // Clearing the status line removes any earlier error once plans arrive.
                    statusText.setText("");
                } else {
                    statusText.setText(json.getString("StatusDescription"));
                }
            } catch (Exception e) {
                // Any parse failure, including a missing PlansList, shows EX003 in the status
                // line.
                statusText.setText("Error Occurred EX003");
            }
        }, error -> {
            host.setLoading(false);
            statusText.setText("Error Occurred EX004");
        }));
        return view;
    }
}
