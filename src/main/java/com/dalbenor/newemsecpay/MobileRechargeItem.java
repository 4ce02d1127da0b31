package com.dalbenor.newemsecpay;

import android.view.View;

/** A mobile recharge row (ReportAdapter2 view type 7). */
public final class MobileRechargeItem extends RechargeRowHolder {
    public MobileRechargeItem(ReportAdapter2 adapter, View itemView) {
        super(itemView);
    }
}
