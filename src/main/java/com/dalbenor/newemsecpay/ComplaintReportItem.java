package com.dalbenor.newemsecpay;

/** A complaint of the complaint report (Gson). */
public final class ComplaintReportItem {
    public int ID;
    public String RechargeID;
    public String MobileNumber;
    public String OperatorName;
    public String Amount;
    public String Message;
    public String Status;
    public String CDate;
    public String CTime;
}
