package com.dalbenor.newemsecpay;

/** PositionClickListener of the money-transfer history rows. */
public final class PositionClickListener5 extends PositionClickListener {
    public PositionClickListener5(ReportAdapter2 adapter, Integer position, int which) {
        super(adapter, position, which);
    }
}
