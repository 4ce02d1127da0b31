/*
 * Handles a history row's button by taking the item at the stored position from the
 * RechargeScreen's historyItems. It then checks that item's status or opens a complaint for it.
 * The adapter's activity must be a RechargeScreen, or the cast throws.
 */
package com.dalbenor.newemsecpay;

import android.view.View;

/** A history row's position buttons: 0 checks the recharge's status, 1 files a complaint. */
public class PositionClickListener implements View.OnClickListener {
    public final ReportAdapter2 adapter;
    public final Integer position;
    /**
     * Only 0 means status check; every other value, not just 1, opens the complaint dialog.
     */
    public final int which;

    public PositionClickListener(ReportAdapter2 adapter, Integer position, int which) {
        this.adapter = adapter;
        this.position = position;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        RechargeScreen screen = (RechargeScreen) adapter.activity;
        if (which == 0) {
            screen.checkStatus(screen.historyItems.get(position));
        } else {
            screen.complain(screen.historyItems.get(position));
        }
    }
}
