/*
 * One money-transfer beneficiary, filled by Gson and read through getters.
 */
package com.dalbenor.newemsecpay;

/** A money-transfer beneficiary (Gson). */
public final class InstantPayBeneficiaryReportItem {
    /**
     * Gson matches field names exactly, so these capitalised names must equal the reply's keys.
     */
    private String ID;
    private String Name;
    private String AccountNumber;
    private String IFSC;
    private String BankName;

    public String getId() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getIFSC() {
        return IFSC;
    }

    public String getBankName() {
        return BankName;
    }
}
