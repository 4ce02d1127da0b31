package com.dalbenor.newemsecpay;

import android.view.View;

/** An electricity bill payment row (ReportAdapter2 view type 6). */
public final class ElectricityRechargeItem extends RechargeRowHolder {
    public ElectricityRechargeItem(ReportAdapter2 adapter, View itemView) {
        super(itemView);
    }
}
