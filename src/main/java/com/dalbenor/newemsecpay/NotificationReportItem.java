package com.dalbenor.newemsecpay;

/** One notification of the notification report, as the server's NotificationsList gives it (Gson). */
public final class NotificationReportItem {
    public int ID;
    public String Title;
    public String Message;
    public String Date;
    public String Time;
}
