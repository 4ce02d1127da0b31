package com.dalbenor.newemsecpay;

/** One complaint of the complaint report, as the server's ComplaintsList gives it (Gson). */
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
