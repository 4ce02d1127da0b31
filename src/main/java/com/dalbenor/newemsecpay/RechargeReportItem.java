/*
 * One recharge as Gson fills it from RechargesList JSON. Fields are named exactly as their keys,
 * so renaming one leaves it null. Dates, times, amount and balance stay the strings the server
 * sent; DMR defaults to false.
 */
package com.dalbenor.newemsecpay;

/** A recharge (RechargesList, Gson). */
public final class RechargeReportItem {
    private String ID, SDate, STime, RTime, MobileNumber, OperatorTransactionID, Status, Amount, UserBalance, OperatorName, Field1, Field3,
            OperatorImageURL;
    private boolean DMR;

    public String getID() {
        return ID;
    }

    public String getSDate() {
        return SDate;
    }

    public String getSTime() {
        return STime;
    }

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

    public String getUserBalance() {
        return UserBalance;
    }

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
