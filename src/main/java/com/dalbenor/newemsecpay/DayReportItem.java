package com.dalbenor.newemsecpay;

/**
 * One day of the day report, as the server's DayReportList gives it (Gson): that day's recharges
 * by outcome and the payments made and received. ID is the day as yyyyMMdd (newer days first).
 */
public final class DayReportItem {
    public int ID;
    public String Date;
    public int Recharges;
    public String SuccessAmount;
    public String FailureAmount;
    public String PaidAmount;
    public String ReceivedAmount;
}
