package com.dalbenor.newemsecpay;

/**
 * One recharge as the server lists it (RechargesList, parsed by Gson; the field names are the
 * JSON keys). Every recharge row of ReportAdapter2 and the recharge report read it.
 */
public final class RechargeReportItem {
    private String ID;
    private String SDate;
    private String STime;
    private String RTime;
    private String MobileNumber;
    private String OperatorTransactionID;
    private String Status;
    private String Amount;
    private String UserBalance;
    private boolean DMR;
    private String OperatorName;
    private String Field1;
    private String Field3;
    private String OperatorImageURL;

    public String getID() {
        return ID;
    }

    /** Send date, dd/MM/yyyy. */
    public String getSDate() {
        return SDate;
    }

    /** Send time, HH:mm:ss. */
    public String getSTime() {
        return STime;
    }

    /** Response time, HH:mm:ss. */
    public String getRTime() {
        return RTime;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getOperatorTransactionID() {
        return OperatorTransactionID;
    }

    public String getStatus() {
        return Status;
    }

    public String getAmount() {
        return Amount;
    }

    /** The wallet balance after this recharge. */
    public String getUserBalance() {
        return UserBalance;
    }

    /** Whether it was paid from the DMR wallet rather than the main one. */
    public boolean isDMR() {
        return DMR;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getField1() {
        return Field1;
    }

    public String getField3() {
        return Field3;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }
}
