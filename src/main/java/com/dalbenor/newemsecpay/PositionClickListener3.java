package com.dalbenor.newemsecpay;

/** PositionClickListener of the electricity history rows. */
public final class PositionClickListener3 extends PositionClickListener {
    public PositionClickListener3(ReportAdapter2 adapter, Integer position, int which) {
        super(adapter, position, which);
    }
}
