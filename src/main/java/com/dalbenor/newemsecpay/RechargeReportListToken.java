package com.dalbenor.newemsecpay;

import java.util.List;

/**
 * Its b field is the list type Gson parses RechargesList into.
 */
class RechargeReportListToken extends K2.a_2<List<RechargeReportItem>> {
    public RechargeReportListToken() {
    }
}
