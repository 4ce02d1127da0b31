package com.dalbenor.newemsecpay;

/** PositionClickListener of the DTH history rows. */
public final class PositionClickListener2 extends PositionClickListener {
    public PositionClickListener2(ReportAdapter2 adapter, Integer position, int which) {
        super(adapter, position, which);
    }
}
