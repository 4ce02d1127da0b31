/*
 * Holds one transaction row as Gson fills it from the TransactionsList reply. The private field
 * names match the reply's keys, and the getters only read them. nextPage uses getID as the paging
 * key.
 */
package com.dalbenor.newemsecpay;

/** A wallet transaction (TransactionsList, Gson). */
public final class TransactionReportItem {
    /**
     * Stays 0 when the reply omits it, and nextPage would then send "0" as the last record id.
     */
    private int ID;
    private String TDate, TTime, Type, Status, Service, Amount, Charge, Balance, Remarks, Reference;

    public int getID() {
        return ID;
    }

    public String getTDate() {
        return TDate;
    }

    public String getTTime() {
        return TTime;
    }

    public String getType() {
        return Type;
    }

    public String getStatus() {
        return Status;
    }

    public String getService() {
        return Service;
    }

    public String getAmount() {
        return Amount;
    }

    public String getCharge() {
        return Charge;
    }

    public String getBalance() {
        return Balance;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getReference() {
        return Reference;
    }
}
