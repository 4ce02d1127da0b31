package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/**
 * The plan list (a Fragment, hosted by PlanActivity): loads the plans of the operator and circle
 * in its arguments ("operator", "circle"); a plan's button (ActionClickListener2 action 20) hands
 * the plan back to the recharge screen as "result".
 */
public final class ResultActivity extends Fragment {
    public final List<PlanReportItem> plans = new ArrayList<>();
    public RecyclerView list;
    public TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        statusText = view.findViewById(R.id.plan_status);
        list = view.findViewById(R.id.plan_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new ReportAdapter2(this, requireContext(), plans, 1));
        BaseActivity host = (BaseActivity) requireActivity();
        HashMap<String, String> params = ViewUtils.mapOf("username", host.credentials.userName, "password", host.credentials.password);
        params.put("androidid", host.androidId);
        params.put("operatorname", requireArguments().getString("operator", ""));
        params.put("circlename", requireArguments().getString("circle", ""));
        host.setLoading(true);
        ResponseCallback callback = new ResponseCallback(this, 5);
        host.send(new FormPostRequest(host.url("api/Plans"), params, callback, callback));
        return view;
    }

    public void showPlans(List<PlanReportItem> found) {
        plans.clear();
        plans.addAll(found);
        list.getAdapter().notifyDataSetChanged();
        statusText.setText("");
    }
}
