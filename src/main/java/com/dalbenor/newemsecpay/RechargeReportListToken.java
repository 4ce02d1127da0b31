/*
 * Captures List<RechargeReportItem> so that Gson can build typed lists at run time.
 */
package com.dalbenor.newemsecpay;

import java.util.List;

class RechargeReportListToken extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListToken() {
    }
}
