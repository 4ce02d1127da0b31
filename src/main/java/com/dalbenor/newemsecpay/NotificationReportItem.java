package com.dalbenor.newemsecpay;

/** A notification (NotificationsList, Gson). */
public final class NotificationReportItem {
    public int ID;
    public String Title, Message, Date, Time;
}
