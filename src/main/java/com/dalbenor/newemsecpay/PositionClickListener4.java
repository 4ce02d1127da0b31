package com.dalbenor.newemsecpay;

/** PositionClickListener of the mobile history rows. */
public final class PositionClickListener4 extends PositionClickListener {
    public PositionClickListener4(ReportAdapter2 adapter, Integer position, int which) {
        super(adapter, position, which);
    }
}
