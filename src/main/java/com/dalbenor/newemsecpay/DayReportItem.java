package com.dalbenor.newemsecpay;

/** A day of the day report (Gson); ID is the day as yyyyMMdd. */
public final class DayReportItem {
    public int ID;
    public String Date;
    public int Recharges;
    public String SuccessAmount;
    public String FailureAmount;
    public String PaidAmount;
    public String ReceivedAmount;
}
