package com.dalbenor.newemsecpay;

import java.util.List;

/**
 * Subclassing keeps List<SalesOrderReportItem> as the generic superclass type argument, despite
 * erasure.
 */
class SalesOrderReportTypeToken extends K2.a_2<List<SalesOrderReportItem>> {
    public SalesOrderReportTypeToken() {
    }
}
