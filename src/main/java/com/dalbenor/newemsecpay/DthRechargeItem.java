package com.dalbenor.newemsecpay;

import android.view.View;

/** A DTH recharge row (ReportAdapter2 view type 4). */
public final class DthRechargeItem extends RechargeRowHolder {
    public DthRechargeItem(ReportAdapter2 adapter, View itemView) {
        super(itemView);
    }
}
