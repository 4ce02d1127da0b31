package com.dalbenor.newemsecpay;

/** PositionClickListener of the postpaid history rows. */
public final class PositionClickListener6 extends PositionClickListener {
    public PositionClickListener6(ReportAdapter2 adapter, Integer position, int which) {
        super(adapter, position, which);
    }
}
