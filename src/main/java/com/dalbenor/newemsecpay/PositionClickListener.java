package com.dalbenor.newemsecpay;

import android.view.View;

/** Row buttons 1 (check status) and 2 (complaint) of a broadband payment row. */
public final class PositionClickListener implements View.OnClickListener {
    public final ReportAdapter2 adapter;
    public final Integer position;
    public final int which;

    public PositionClickListener(ReportAdapter2 adapter, Integer position, int which) {
        this.adapter = adapter;
        this.position = position;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        BroadbandRechargeActivity screen = (BroadbandRechargeActivity) adapter.activity;
        if (which == 0) {
            screen.checkStatus(screen.historyItems.get(position));
        } else {
            screen.complain(screen.historyItems.get(position));
        }
    }
}
