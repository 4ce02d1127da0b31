package com.dalbenor.newemsecpay;

import android.os.Bundle;

/** Hosts the plan list (ResultActivity) for the operator and circle it was started with. */
public final class PlanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        loadSession();
        progressBar = findViewById(R.id.plan_progress);
        if (savedInstanceState == null) {
            ResultActivity plans = new ResultActivity();
            plans.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.plan_container, plans).commit();
        }
    }
}
