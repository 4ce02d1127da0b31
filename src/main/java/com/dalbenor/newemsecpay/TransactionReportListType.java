package com.dalbenor.newemsecpay;

import java.util.List;

import K2.a_2;

/**
 * An empty subclass whose only role is fixing the type argument to List<TransactionReportItem>.
 */
class TransactionReportListType extends a_2<List<TransactionReportItem>> {
   public TransactionReportListType() {
   }
}
