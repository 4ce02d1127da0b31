/*
 * Captures the generic type List<SalesOrderReportItem> for Gson deserialization.
 */
package com.dalbenor.newemsecpay;

import java.util.List;

class SalesOrderReportTypeToken extends com.google.gson.reflect.TypeToken<List<SalesOrderReportItem>> {
    public SalesOrderReportTypeToken() {
    }
}
