package com.dalbenor.newemsecpay;

import android.view.View;

/** Holder of a payment history row (ReportAdapter2 view type 9): the same row as EmsPaymentItem. */
public final class PaymentItem extends EmsPaymentItem {
    public PaymentItem(ReportAdapter2 adapter, View itemView) {
        super(adapter, itemView);
    }
}
