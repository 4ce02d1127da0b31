/*
 * Captures the generic type List<TransactionReportItem> so Gson can build that list from a JSON
 * array.
 */
package com.dalbenor.newemsecpay;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TransactionReportListType extends TypeToken<List<TransactionReportItem>> {
   public TransactionReportListType() {
   }
}
