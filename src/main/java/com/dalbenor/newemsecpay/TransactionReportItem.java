package com.dalbenor.newemsecpay;

/**
 * One wallet transaction as the server lists it (Gson reads the JSON keys into these fields): a
 * row of the transaction report.
 */
public final class TransactionReportItem {
    private int ID;
    private String TDate;
    private String TTime;
    private String Type;
    private String Status;
    private String Service;
    private String Amount;
    private String Charge;
    private String Balance;
    private String Remarks;
    private String Reference;

    public int getID() {
        return ID;
    }

    public String getTDate() {
        return TDate;
    }

    public String getTTime() {
        return TTime;
    }

    /** CREDIT or DEBIT. */
    public String getType() {
        return Type;
    }

    public String getStatus() {
        return Status;
    }

    /** What made it: MOBILE, DTH, PAYMENT, EMSPAY... */
    public String getService() {
        return Service;
    }

    public String getAmount() {
        return Amount;
    }

    public String getCharge() {
        return Charge;
    }

    /** The wallet balance after it. */
    public String getBalance() {
        return Balance;
    }

    public String getRemarks() {
        return Remarks;
    }

    /** The operator's or the payment's reference. */
    public String getReference() {
        return Reference;
    }
}
