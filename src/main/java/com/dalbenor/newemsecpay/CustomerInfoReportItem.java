/*
 * Holds one customer-details record that Gson fills by reflection from JSON keys matching the
 * private field names. Every value, balance and dates included, is kept as text, and any key
 * missing from the reply reads as null through its getter.
 */
package com.dalbenor.newemsecpay;

/** A mobile or DTH customer's details (Gson). */
public final class CustomerInfoReportItem {
    private String OperatorName;
    private String MobileNumber;
    private String CustomerName;
    private String Balance;
    private String Status;
    private String RechargeDate;
    private String MonthlyRecharge;
    private String PlanName;

    public String getOperatorName() {
        return OperatorName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getBalance() {
        return Balance;
    }

    public String getStatus() {
        return Status;
    }

    public String getRechargeDate() {
        return RechargeDate;
    }

    public String getMonthlyRecharge() {
        return MonthlyRecharge;
    }

    public String getPlanName() {
        return PlanName;
    }
}
