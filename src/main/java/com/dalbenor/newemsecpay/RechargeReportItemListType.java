/*
 * Captures List<RechargeReportItem> so Gson can read the element type at runtime.
 */
package com.dalbenor.newemsecpay;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class RechargeReportItemListType extends TypeToken<List<RechargeReportItem>> {
    public RechargeReportItemListType() {}
}
