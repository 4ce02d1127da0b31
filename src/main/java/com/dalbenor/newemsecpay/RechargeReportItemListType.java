package com.dalbenor.newemsecpay;

import java.util.List;
import K2.TypeToken;

/**
 * This is a subclass so that List<RechargeReportItem> stays readable at runtime despite erasure.
 */
class RechargeReportItemListType extends TypeToken<List<RechargeReportItem>> {
    public RechargeReportItemListType() {}
}
