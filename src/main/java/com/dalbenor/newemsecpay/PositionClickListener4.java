package com.dalbenor.newemsecpay;

import android.view.View;

import java.util.List;

/** The two position buttons of a mobile history row: 0 checks the recharge's status, 1 files a complaint. */
public final class PositionClickListener4 implements View.OnClickListener {
    public final ReportAdapter2 adapter;
    public final Integer position;
    public final int which;

    public PositionClickListener4(ReportAdapter2 adapter, Integer position, int which) {
        this.adapter = adapter;
        this.position = position;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        MobileRechargeActivity activity = (MobileRechargeActivity) adapter.activity;
        RechargeReportItem item = (RechargeReportItem) ((List) adapter.items).get(position);
        if (which == 0) {
            activity.checkStatus(item);
        } else {
            activity.complain(item);
        }
    }
}
