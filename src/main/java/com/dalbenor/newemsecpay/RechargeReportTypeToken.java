/*
 * A second token holding the same List<RechargeReportItem> type for Gson.
 */
package com.dalbenor.newemsecpay;

import java.util.List;

class RechargeReportTypeToken extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}
