/*
 * Holds one payment request as Gson fills it from server JSON. Each field name matches its JSON
 * key exactly, capitals included, so renaming a field stops it from being filled. A missing key
 * leaves its field null, or DMR false.
 */
package com.dalbenor.newemsecpay;

/** A balance or payment request (PaymentRequestList, Gson). */
public final class PaymentRequestReportItem {
    /**
     * Amount and the dates stay the strings the server sent; nothing here parses or formats them.
     */
    private String ID, PDate, PTime, FUserID, TUserID, Status, ModesOfPayment, FBankDetails, Amount, TBankDetails, ReferenceNumber, Remarks;
    private boolean DMR;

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
