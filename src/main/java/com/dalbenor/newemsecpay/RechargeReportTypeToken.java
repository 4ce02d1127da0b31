package com.dalbenor.newemsecpay;

import java.util.List;

/**
 * Declares the same List<RechargeReportItem> type as RechargeReportListToken.
 */
class RechargeReportTypeToken extends K2.a_2<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}
