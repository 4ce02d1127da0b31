package com.dalbenor.newemsecpay;

/**
 * One balance request or payment request as the server lists it (Gson reads the JSON keys into
 * these fields); the rows of ReportAdapter2 view types 2 and 10.
 */
public final class PaymentRequestReportItem {
    private String ID;
    private String PDate;
    private String PTime;
    private String FUserID;
    private String TUserID;
    private String Status;
    private String ModesOfPayment;
    private boolean DMR;
    private String FBankDetails;
    private String Amount;
    private String TBankDetails;
    private String ReferenceNumber;
    private String Remarks;

    public String getID() {
        return ID;
    }

    public String getPDate() {
        return PDate;
    }

    public String getPTime() {
        return PTime;
    }

    public String getFUserID() {
        return FUserID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public String getStatus() {
        return Status;
    }

    public String getModesOfPayment() {
        return ModesOfPayment;
    }

    public boolean isDMR() {
        return DMR;
    }

    public String getFBankDetails() {
        return FBankDetails;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTBankDetails() {
        return TBankDetails;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getRemarks() {
        return Remarks;
    }
}
